/*
 * Mutable holder for one row of parameters: project number, registration id, city code, mifare id
 * and balance limit, plus an integer record id, each read and written through get_/set_ accessors.
 */
package database;

public class GCMParam {
	private int rec_id;
	private String project_number;
	private String registration_id;
	private String city_code;
	private String mifare_id;
	/**
	 * balance_limit is a String, so any numeric comparison needs the caller to parse it; a null or
	 * non-numeric value is stored without complaint.
	 */
	private String balance_limit;
	
	public String get_balance_limit() {
		return balance_limit;
	}
	public String get_city_code() {
		return city_code;
	}
	public String get_mifare_id() {
		return mifare_id;
	}
	public String get_project_number() {
		return project_number;
	}
	public int get_rec_id() {
		return rec_id;
	}
	public String get_registration_id() {
		return registration_id;
	}
	public void set_balance_limit(String balance_limit) {
		this.balance_limit = balance_limit;
	}
	public void set_city_code(String city_code) {
		this.city_code = city_code;
	}
	public void set_mifare_id(String mifare_id) {
		this.mifare_id = mifare_id;
	}
	public void set_project_number(String project_number) {
		this.project_number = project_number;
	}
	public void set_rec_id(int rec_id) {
		this.rec_id = rec_id;
	}
	public void set_registration_id(String registration_id) {
		this.registration_id = registration_id;
	}
	
	
	
}
