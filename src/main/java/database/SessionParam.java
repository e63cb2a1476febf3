/*
 * Mutable holder for a user uid and name and a city code and name, with an integer record id. The
 * same five field names appear in ProgramParam, but the two classes share no code, so copying
 * values between them is left to callers.
 */
package database;

public class SessionParam {

	private int rec_id;
	private String user_uid;
	private String user_name;
	private String city_code;
	private String city_name;
	
	public String get_city_code() {
		return city_code;
	}

	public String get_city_name() {
		return city_name;
	}

	public int get_rec_id() {
		return rec_id;
	}

	public String get_user_name() {
		return user_name;
	}

	public String get_user_uid() {
		return user_uid;
	}

	public void set_city_code(String city_code) {
		this.city_code = city_code;
	}

	public void set_city_name(String city_name) {
		this.city_name = city_name;
	}

	public void set_rec_id(int rec_id) {
		this.rec_id = rec_id;
	}

	public void set_user_name(String user_name) {
		this.user_name = user_name;
	}

	public void set_user_uid(String user_uid) {
		this.user_uid = user_uid;
	}

}
