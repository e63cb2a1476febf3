/*
 * Mutable holder for one city row: an integer record id plus code, name and card path strings,
 * read and written through get_/set_ accessors.
 */
package database;

public class Cities {

	private int rec_id;
	private String city_code;
	private String city_name;
	private String card_path;

	public Cities() {
	}

	public String get_card_path() {
		return card_path;
	}

	public String get_city_code() {
		return city_code;
	}

	public String get_city_name() {
		return city_name;
	}

	public int get_rec_id() {
		return rec_id;
	}

	public void set_card_path(String card_path) {
		this.card_path = card_path;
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

	/**
	 * Fills the three text fields through the setters but leaves rec_id at its default 0, so a
	 * caller that needs an id must call set_rec_id afterwards.
	 */
	public Cities(String city_code, String city_name, String card_path) {
		set_city_code(city_code);
		set_city_name(city_name);
		set_card_path(card_path);
	}
}
