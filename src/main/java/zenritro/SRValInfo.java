package zenritro;

/**
 * Holder with no checks; Strings stay null and status stays 0 until set.
 */
public class SRValInfo {
    
    private int status;
    /**
     * validator_no, val_version and gsm_no are kept as text, so leading zeros survive: "007" stays
     * "007" instead of becoming 7.
     */
    private String validator_no, val_version, gsm_no, gun_sonu_tarih;
    /**
     * The tarih fields hold dates as unparsed Strings. Comparing them as text orders them
     * correctly only if every value uses the same fixed-width layout.
     */
    private String son_komut_alma_tarih, son_baglanti_tarih;

    /**
     * @return the gsm_no
     */
    public String get_gsm_no() {
        return gsm_no;
    }

    /**
     * @return the gun_sonu_tarih
     */
    public String get_gun_sonu_tarih() {
        return gun_sonu_tarih;
    }

    /**
     * @return the son_baglanti_tarih
     */
    public String get_son_baglanti_tarih() {
        return son_baglanti_tarih;
    }

    /**
     * @return the son_komut_alma_tarih
     */
    public String get_son_komut_alma_tarih() {
        return son_komut_alma_tarih;
    }

    /**
     * @return the status
     */
    public int get_status() {
        return status;
    }

    /**
     * @return the val_version
     */
    public String get_val_version() {
        return val_version;
    }

    /**
     * @return the validator_no
     */
    public String get_validator_no() {
        return validator_no;
    }

    /**
     * @param gsm_no the gsm_no to set
     */
    public void set_gsm_no(String gsm_no) {
        this.gsm_no = gsm_no;
    }

    /**
     * @param gun_sonu_tarih the gun_sonu_tarih to set
     */
    public void set_gun_sonu_tarih(String gun_sonu_tarih) {
        this.gun_sonu_tarih = gun_sonu_tarih;
    }

    /**
     * @param son_baglanti_tarih the son_baglanti_tarih to set
     */
    public void set_son_baglanti_tarih(String son_baglanti_tarih) {
        this.son_baglanti_tarih = son_baglanti_tarih;
    }

    /**
     * @param son_komut_alma_tarih the son_komut_alma_tarih to set
     */
    public void set_son_komut_alma_tarih(String son_komut_alma_tarih) {
        this.son_komut_alma_tarih = son_komut_alma_tarih;
    }

    /**
     * @param status the status to set
     */
    public void set_status(int status) {
        this.status = status;
    }

    /**
     * @param val_version the val_version to set
     */
    public void set_val_version(String val_version) {
        this.val_version = val_version;
    }

    /**
     * @param validator_no the validator_no to set
     */
    public void set_validator_no(String validator_no) {
        this.validator_no = validator_no;
    }
    
}
