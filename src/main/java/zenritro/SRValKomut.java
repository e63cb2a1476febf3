package zenritro;

/**
 * Holder with no checks; Strings stay null and status stays 0 until set.
 */
public class SRValKomut {
    
    private int status;
    /**
     * sira_no is a String, so sorting by it is textual: "10" sorts before "2". status (int) is
     * separate from komut_durum. val_no is plain text and is not checked against any SRValInfo.
     */
    private String sira_no, val_no, ekleyen, islem_tarihi, komut_adi, komut_durum;

    /**
     * @return the ekleyen
     */
    public String get_ekleyen() {
        return ekleyen;
    }

    /**
     * @return the islem_tarihi
     */
    public String get_islem_tarihi() {
        return islem_tarihi;
    }

    /**
     * @return the komut_adi
     */
    public String get_komut_adi() {
        return komut_adi;
    }

    /**
     * @return the komut_durum
     */
    public String get_komut_durum() {
        return komut_durum;
    }

    /**
     * @return the sira_no
     */
    public String get_sira_no() {
        return sira_no;
    }

    /**
     * @return the status
     */
    public int get_status() {
        return status;
    }

    /**
     * @return the val_no
     */
    public String get_val_no() {
        return val_no;
    }

    /**
     * @param ekleyen the ekleyen to set
     */
    public void set_ekleyen(String ekleyen) {
        this.ekleyen = ekleyen;
    }

    /**
     * @param islem_tarihi the islem_tarihi to set
     */
    public void set_islem_tarihi(String islem_tarihi) {
        this.islem_tarihi = islem_tarihi;
    }

    /**
     * @param komut_adi the komut_adi to set
     */
    public void set_komut_adi(String komut_adi) {
        this.komut_adi = komut_adi;
    }

    /**
     * @param komut_durum the komut_durum to set
     */
    public void set_komut_durum(String komut_durum) {
        this.komut_durum = komut_durum;
    }

    /**
     * @param sira_no the sira_no to set
     */
    public void set_sira_no(String sira_no) {
        this.sira_no = sira_no;
    }

    /**
     * @param status the status to set
     */
    public void set_status(int status) {
        this.status = status;
    }

    /**
     * @param val_no the val_no to set
     */
    public void set_val_no(String val_no) {
        this.val_no = val_no;
    }
    
}
