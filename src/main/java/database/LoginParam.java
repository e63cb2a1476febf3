/*
 * Mutable holder for a user name, password and date string with an integer record id; the
 * accessors store and return each value as given, and the date is never parsed.
 */
package database;

public class LoginParam {
	private int rec_id;
	private String user_name;
	private String user_password;
	private String date;
	
	
	public String get_date() {
		return date;
	}
	public int get_rec_id() {
		return rec_id;
	}
	public String get_user_name() {
		return user_name;
	}
	public String get_user_password() {
		return user_password;
	}
	public void set_date(String date) {
		this.date = date;
	}
	public void set_rec_id(int rec_id) {
		this.rec_id = rec_id;
	}
	public void set_user_name(String user_name) {
		this.user_name = user_name;
	}
	public void set_user_password(String user_password) {
		this.user_password = user_password;
	}
	
}
