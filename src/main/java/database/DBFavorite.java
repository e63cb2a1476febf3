/*
 * Mutable holder for one favorite entry, grouping station, line and card fields with a type
 * string, an update date and an integer record id. No constructor is declared, so a new instance
 * has every String null and rec_id 0 until the setters run.
 */
package database;

public class DBFavorite {
	
	public static final String HatAdi = null;
	private int rec_id;
	/**
	 * type is free text here; nothing in this class ties it to which of the station, line or card
	 * groups is filled.
	 */
	private String type;
	private String station_id;
	private String station_name;
	private String line_code;
	private String line_name;
	private String card_id;
	private String card_type;
	private String card_owner;
	/**
	 * update_date is stored exactly as given; no date parsing or formatting happens in this class.
	 */
	private String update_date;
	
	public String get_card_id() {
		return card_id;
	}
	public String get_card_owner() {
		return card_owner;
	}
	public String get_card_type() {
		return card_type;
	}
	public String get_line_code() {
		return line_code;
	}
	public String get_line_name() {
		return line_name;
	}
	public int get_rec_id() {
		return rec_id;
	}
	public String get_station_id() {
		return station_id;
	}
	public String get_station_name() {
		return station_name;
	}
	public String get_type() {
		return type;
	}
	public String get_update_date() {
		return update_date;
	}
	public void set_card_id(String card_id) {
		this.card_id = card_id;
	}
	public void set_card_owner(String card_owner) {
		this.card_owner = card_owner;
	}
	public void set_card_type(String card_type) {
		this.card_type = card_type;
	}
	public void set_line_code(String line_code) {
		this.line_code = line_code;
	}
	public void set_line_name(String line_name) {
		this.line_name = line_name;
	}
	public void set_rec_id(int rec_id) {
		this.rec_id = rec_id;
	}
	
	public Object getItemAtPosition(int position) {
		return null;
	}
	public void set_station_id(String station_id) {
		this.station_id = station_id;
	}
	public void set_station_name(String station_name) {
		this.station_name = station_name;
	}
	public void set_type(String type) {
		this.type = type;
	}
	public void set_update_date(String update_date) {
		this.update_date = update_date;
	}
 
}
