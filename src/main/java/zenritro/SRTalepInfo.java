package zenritro;

/**
 * Flat holder with no checks; Strings stay null and status stays 0 until set. Each id (departman,
 * proje, statu, talep_tipi) has its display name stored separately, so changing an id never
 * updates its name.
 */
public class SRTalepInfo {
    
    /**
     * status is an int and is separate from statu_id and statu_adi; writing one leaves the others
     * as they were.
     */
    private int status;
    private String talep_id, baslik, departman_id, departman_adi, talep_acan;
    /**
     * oncelik is held as a String, so sorting on it compares text: "10" comes before "9". Ids are
     * Strings too and must be compared with equals, not ==.
     */
    private String proje_id, proje_adi, statu_id, statu_adi, oncelik, talep_tipi_id;
    /**
     * plaka is stored exactly as given, with no trimming or format check.
     */
    private String talep_tipi_adi, plaka;

    /**
     * @return the baslik
     */
    public String get_baslik() {
        return baslik;
    }

    /**
     * @return the departman_adi
     */
    public String get_departman_adi() {
        return departman_adi;
    }

    /**
     * @return the departman_id
     */
    public String get_departman_id() {
        return departman_id;
    }

    /**
     * @return the oncelik
     */
    public String get_oncelik() {
        return oncelik;
    }

    /**
     * @return the plaka
     */
    public String get_plaka() {
        return plaka;
    }

    /**
     * @return the proje_adi
     */
    public String get_proje_adi() {
        return proje_adi;
    }

    /**
     * @return the proje_id
     */
    public String get_proje_id() {
        return proje_id;
    }

    /**
     * @return the statu_adi
     */
    public String get_statu_adi() {
        return statu_adi;
    }

    /**
     * @return the statu_id
     */
    public String get_statu_id() {
        return statu_id;
    }

    /**
     * @return the status
     */
    public int get_status() {
        return status;
    }

    /**
     * @return the talep_acan
     */
    public String get_talep_acan() {
        return talep_acan;
    }

    /**
     * @return the talep_id
     */
    public String get_talep_id() {
        return talep_id;
    }

    /**
     * @return the talep_tipi_adi
     */
    public String get_talep_tipi_adi() {
        return talep_tipi_adi;
    }

    /**
     * @return the talep_tipi_id
     */
    public String get_talep_tipi_id() {
        return talep_tipi_id;
    }

    /**
     * @param baslik the baslik to set
     */
    public void set_baslik(String baslik) {
        this.baslik = baslik;
    }

    /**
     * @param departman_adi the departman_adi to set
     */
    public void set_departman_adi(String departman_adi) {
        this.departman_adi = departman_adi;
    }

    /**
     * @param departman_id the departman_id to set
     */
    public void set_departman_id(String departman_id) {
        this.departman_id = departman_id;
    }

    /**
     * @param oncelik the oncelik to set
     */
    public void set_oncelik(String oncelik) {
        this.oncelik = oncelik;
    }

    /**
     * @param plaka the plaka to set
     */
    public void set_plaka(String plaka) {
        this.plaka = plaka;
    }

    /**
     * @param proje_adi the proje_adi to set
     */
    public void set_proje_adi(String proje_adi) {
        this.proje_adi = proje_adi;
    }

    /**
     * @param proje_id the proje_id to set
     */
    public void set_proje_id(String proje_id) {
        this.proje_id = proje_id;
    }

    /**
     * @param statu_adi the statu_adi to set
     */
    public void set_statu_adi(String statu_adi) {
        this.statu_adi = statu_adi;
    }

    /**
     * @param statu_id the statu_id to set
     */
    public void set_statu_id(String statu_id) {
        this.statu_id = statu_id;
    }

    /**
     * @param status the status to set
     */
    public void set_status(int status) {
        this.status = status;
    }

    /**
     * @param talep_acan the talep_acan to set
     */
    public void set_talep_acan(String talep_acan) {
        this.talep_acan = talep_acan;
    }

    /**
     * @param talep_id the talep_id to set
     */
    public void set_talep_id(String talep_id) {
        this.talep_id = talep_id;
    }

    /**
     * @param talep_tipi_adi the talep_tipi_adi to set
     */
    public void set_talep_tipi_adi(String talep_tipi_adi) {
        this.talep_tipi_adi = talep_tipi_adi;
    }

    /**
     * @param talep_tipi_id the talep_tipi_id to set
     */
    public void set_talep_tipi_id(String talep_tipi_id) {
        this.talep_tipi_id = talep_tipi_id;
    }
    
}
