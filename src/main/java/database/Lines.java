/*
 * Mutable holder for one line row: record id, line code, name and number, city code and expiration
 * date, with every value except the id kept as a string.
 */
package database;

public class Lines {

	private int rec_id;
	private String line_code;
	private String line_name;
	private String line_no;
	private String city_code;
	private String expiration_date;
	
	/**
	 * The no-argument form presets line_no to "0", so it is non-null before any setter runs.
	 */
	public Lines() {
		set_line_no("0");
	}

	public String get_city_code() {
		return city_code;
	}

	public String get_expiration_date() {
		return expiration_date;
	}
	
	public String get_line_code() {
		return line_code;
	}

	public String get_line_name() {
		return line_name;
	}

	public String get_line_no() {
		return line_no;
	}

	public int get_rec_id() {
		return rec_id;
	}

	public void set_city_code(String city_code) {
		this.city_code = city_code;
	}

	public void set_expiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}

	public void set_line_code(String line_code) {
		this.line_code = line_code;
	}
	
	public void set_line_name(String line_name) {
		this.line_name = line_name;
	}

	public void set_line_no(String line_no) {
		this.line_no = line_no;
	}

	public void set_rec_id(int rec_id) {
		this.rec_id = rec_id;
	}
    
	/**
	 * Sets all six fields through the setters. This form does not chain to the no-argument one, so
	 * passing null for line_no leaves it null rather than "0".
	 */
	public Lines(int rec_id, String line_code, String line_name,
			String line_no, String city_code, String expiration_date) {
		set_rec_id(rec_id);
		set_line_code(line_code);
		set_line_name(line_name);
		set_line_no(line_no);
		set_city_code(city_code);
		set_expiration_date(expiration_date);
	}
}
