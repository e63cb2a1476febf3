/*
 * Mutable record for one activity-log entry: a user and session, channel and transaction codes, an
 * error code and description, a time, an IP address and a city code, plus an integer record id.
 * Values go in and come out only through paired get_/set_ accessors, which store and return
 * exactly what they are given with no validation or conversion.
 */
package database;

public class ActvLog {
	private int rec_id;
	private String user_uid;
	private String session_nbr;
	private String channel_cd;
	private String error_cd;
	private String trans_cd;
	private String trans_page_nbr;
	private String actv_log;
	private String error_desc;
	/**
	 * actv_time is held as a String, and nothing here parses or formats it, so its layout is
	 * whatever the caller supplies.
	 */
	private String actv_time;
	private String ipAdress;
	private String cityCode;
	
	/**
	 * Presets trans_page_nbr to "00" and error_desc to the empty string, so these two read as
	 * non-null before any setter runs; every other String field starts null and rec_id starts at
	 * 0.
	 */
	public ActvLog() {
		set_trans_page_nbr("00");
		set_error_desc("");
	}
	
	public String get_actv_log() {
		return actv_log;
	}
	public String get_actv_time() {
		return actv_time;
	}
	public String get_channel_cd() {
		return channel_cd;
	}
	public String get_cityCode() {
		return cityCode;
	}
	public String get_error_cd() {
		return error_cd;
	}
	public String get_error_desc() {
		return error_desc;
	}
	public String get_ipAdress() {
		return ipAdress;
	}
	public int get_rec_id() {
		return rec_id;
	}
	public String get_session_nbr() {
		return session_nbr;
	}
	public String get_trans_cd() {
		return trans_cd;
	}
	public String get_trans_page_nbr() {
		return trans_page_nbr;
	}
	public String get_user_uid() {
		return user_uid;
	}
	public void set_actv_log(String actv_log) {
		this.actv_log = actv_log;
	}
	public void set_actv_time(String actv_time) {
		this.actv_time = actv_time;
	}
	public void set_channel_cd(String channel_cd) {
		this.channel_cd = channel_cd;
	}
	public void set_cityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void set_error_cd(String error_cd) {
		this.error_cd = error_cd;
	}
	public void set_error_desc(String error_desc) {
		this.error_desc = error_desc;
	}
	public void set_ipAdress(String ipAdress) {
		this.ipAdress = ipAdress;
	}
	public void set_rec_id(int rec_id) {
		this.rec_id = rec_id;
	}
	public void set_session_nbr(String session_nbr) {
		this.session_nbr = session_nbr;
	}
	public void set_trans_cd(String trans_cd) {
		this.trans_cd = trans_cd;
	}
	public void set_trans_page_nbr(String trans_page_nbr) {
		this.trans_page_nbr = trans_page_nbr;
	}
	public void set_user_uid(String user_uid) {
		this.user_uid = user_uid;
	}

	
}
