/*
 * Mutable holder for one set of program parameters: user, city, session, channel and IP values,
 * mifare ids, the hat_kodu and hat_kodlari values with their descriptions, duraklar, plakalar,
 * bayi_kodlari, and a version code and name, plus an integer record id. Every value except rec_id
 * is a String, and each get_/set_ pair returns or replaces it with no checks. No constructor is
 * declared, so a fresh instance has all strings null and rec_id 0.
 */
package database;

public class ProgramParam {
	
	private int rec_id;
	private String user_uid;
	private String user_name;
	private String city_code;
	private String city_name;
	private String session_nbr;
	private String channel_cd;
	private String ip_address;
	/**
	 * mifare_id and mifare_id_list are separate fields, and setting one does not change the other,
	 * so callers that keep both must update both.
	 */
	private String mifare_id;
	private String mifare_id_list;
	/**
	 * Each code field and its _desc partner are set independently, so nothing here keeps a
	 * description in step with its code.
	 */
	private String hat_kodu;
	private String hat_kodu_desc;
	private String hat_kodlari;
	private String hat_kodlari_desc;
	/**
	 * duraklar, plakalar and bayi_kodlari are each a single String; any internal format is decided
	 * by callers, because this class never splits or checks them.
	 */
	private String duraklar;
	private String plakalar;
	private String bayi_kodlari;
	/**
	 * version_code is kept as a String, so comparing or ordering versions needs the caller to
	 * parse it first.
	 */
	private String version_code;
	private String version_name;
	
	public String get_bayi_kodlari() {
		return bayi_kodlari;
	}
	public String get_channel_cd() {
		return channel_cd;
	}
	public String get_city_code() {
		return city_code;
	}
	public String get_city_name() {
		return city_name;
	}
	public String get_duraklar() {
		return duraklar;
	}
	public String get_hat_kodlari() {
		return hat_kodlari;
	}
	public String get_hat_kodlari_desc() {
		return hat_kodlari_desc;
	}
	public String get_hat_kodu() {
		return hat_kodu;
	}
	public String get_hat_kodu_desc() {
		return hat_kodu_desc;
	}
	public String get_ip_address() {
		return ip_address;
	}
	public String get_mifare_id() {
		return mifare_id;
	}
	public String get_mifare_id_list() {
		return mifare_id_list;
	}
	public String get_plakalar() {
		return plakalar;
	}
	public int get_rec_id() {
		return rec_id;
	}
	public String get_session_nbr() {
		return session_nbr;
	}
	public String get_user_name() {
		return user_name;
	}
	public String get_user_uid() {
		return user_uid;
	}
	public String get_version_code() {
		return version_code;
	}
	public String get_version_name() {
		return version_name;
	}
	public void set_bayi_kodlari(String bayi_kodlari) {
		this.bayi_kodlari = bayi_kodlari;
	}
	public void set_channel_cd(String channel_cd) {
		this.channel_cd = channel_cd;
	}
	public void set_city_code(String city_code) {
		this.city_code = city_code;
	}
	public void set_city_name(String city_name) {
		this.city_name = city_name;
	}
	public void set_duraklar(String duraklar) {
		this.duraklar = duraklar;
	}
	public void set_hat_kodlari(String hat_kodlari) {
		this.hat_kodlari = hat_kodlari;
	}
	public void set_hat_kodlari_desc(String hat_kodlari_desc) {
		this.hat_kodlari_desc = hat_kodlari_desc;
	}
	public void set_hat_kodu(String hat_kodu) {
		this.hat_kodu = hat_kodu;
	}
	public void set_hat_kodu_desc(String hat_kodu_desc) {
		this.hat_kodu_desc = hat_kodu_desc;
	}
	public void set_ip_address(String ip_address) {
		this.ip_address = ip_address;
	}
	public void set_mifare_id(String mifare_id) {
		this.mifare_id = mifare_id;
	}
	public void set_mifare_id_list(String mifare_id_list) {
		this.mifare_id_list = mifare_id_list;
	}
	public void set_plakalar(String plakalar) {
		this.plakalar = plakalar;
	}
	public void set_rec_id(int rec_id) {
		this.rec_id = rec_id;
	}
	public void set_session_nbr(String session_nbr) {
		this.session_nbr = session_nbr;
	}
	public void set_user_name(String user_name) {
		this.user_name = user_name;
	}
	public void set_user_uid(String user_uid) {
		this.user_uid = user_uid;
	}
	public void set_version_code(String version_code) {
		this.version_code = version_code;
	}
	public void set_version_name(String version_name) {
		this.version_name = version_name;
	}
	
	
	
}
