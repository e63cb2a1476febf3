package zenritro;

/**
 * Holder with no checks; Strings stay null and status stays 0 until set. It repeats the fields of
 * SRTalepMember but shares no type with it, so neither can stand in for the other.
 */
public class SRTalepMemberInfo {
    
    private int status;
    /**
     * yetki is kept as text and nothing here interprets it. departman_id and departman_adi are set
     * separately and can disagree.
     */
    private String kullanici_id, kullanici_adi, yetki, departman_id, departman_adi;
    /**
     * yonetici_id and yonetici_adi are likewise independent of each other.
     */
    private String yonetici_id, yonetici_adi;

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
     * @return the kullanici_adi
     */
    public String get_kullanici_adi() {
        return kullanici_adi;
    }

    /**
     * @return the kullanici_id
     */
    public String get_kullanici_id() {
        return kullanici_id;
    }

    /**
     * @return the status
     */
    public int get_status() {
        return status;
    }

    /**
     * @return the yetki
     */
    public String get_yetki() {
        return yetki;
    }

    /**
     * @return the yonetici_adi
     */
    public String get_yonetici_adi() {
        return yonetici_adi;
    }

    /**
     * @return the yonetici_id
     */
    public String get_yonetici_id() {
        return yonetici_id;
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
     * @param kullanici_adi the kullanici_adi to set
     */
    public void set_kullanici_adi(String kullanici_adi) {
        this.kullanici_adi = kullanici_adi;
    }

    /**
     * @param kullanici_id the kullanici_id to set
     */
    public void set_kullanici_id(String kullanici_id) {
        this.kullanici_id = kullanici_id;
    }

    /**
     * @param status the status to set
     */
    public void set_status(int status) {
        this.status = status;
    }

    /**
     * @param yetki the yetki to set
     */
    public void set_yetki(String yetki) {
        this.yetki = yetki;
    }

    /**
     * @param yonetici_adi the yonetici_adi to set
     */
    public void set_yonetici_adi(String yonetici_adi) {
        this.yonetici_adi = yonetici_adi;
    }

    /**
     * @param yonetici_id the yonetici_id to set
     */
    public void set_yonetici_id(String yonetici_id) {
        this.yonetici_id = yonetici_id;
    }
    
}
