package zenritro;

/**
 * Holder with no checks; Strings stay null and status stays 0 until set. talep_id is a plain
 * String, so nothing here ties an instance to a loaded SRTalep.
 */
public class SRTalepIslem {
    
    /**
     * status (int) and statu (String) are separate fields, so get_status and get_statu return
     * different things and are easy to swap by mistake.
     */
    private int status;
    /**
     * gonderen_id and gonderen_adi are filled independently and can disagree.
     */
    private String islem_id, talep_id, gonderen_id, gonderen_adi, yonetici_adi;
    /**
     * atanan_adi is stored apart from atanan_id, so changing atanan_id leaves atanan_adi as it
     * was. islem_tarihi and onay are raw text with no parsing.
     */
    private String atanan_id, atanan_adi, statu, reason, islem_tarihi, onay;

    /**
     * @return the atanan_adi
     */
    public String get_atanan_adi() {
        return atanan_adi;
    }

    /**
     * @return the atanan_id
     */
    public String get_atanan_id() {
        return atanan_id;
    }

    /**
     * @return the gonderen_adi
     */
    public String get_gonderen_adi() {
        return gonderen_adi;
    }

    /**
     * @return the gonderen_id
     */
    public String get_gonderen_id() {
        return gonderen_id;
    }

    /**
     * @return the islem_id
     */
    public String get_islem_id() {
        return islem_id;
    }

    /**
     * @return the islem_tarihi
     */
    public String get_islem_tarihi() {
        return islem_tarihi;
    }

    /**
     * @return the onay
     */
    public String get_onay() {
        return onay;
    }

    /**
     * @return the reason
     */
    public String get_reason() {
        return reason;
    }

    /**
     * @return the statu
     */
    public String get_statu() {
        return statu;
    }

    /**
     * @return the status
     */
    public int get_status() {
        return status;
    }

    /**
     * @return the talep_id
     */
    public String get_talep_id() {
        return talep_id;
    }

    /**
     * @return the yonetici_adi
     */
    public String get_yonetici_adi() {
        return yonetici_adi;
    }

    /**
     * @param atanan_adi the atanan_adi to set
     */
    public void set_atanan_adi(String atanan_adi) {
        this.atanan_adi = atanan_adi;
    }

    /**
     * @param atanan_id the atanan_id to set
     */
    public void set_atanan_id(String atanan_id) {
        this.atanan_id = atanan_id;
    }

    /**
     * @param gonderen_adi the gonderen_adi to set
     */
    public void set_gonderen_adi(String gonderen_adi) {
        this.gonderen_adi = gonderen_adi;
    }

    /**
     * @param gonderen_id the gonderen_id to set
     */
    public void set_gonderen_id(String gonderen_id) {
        this.gonderen_id = gonderen_id;
    }

    /**
     * @param islem_id the islem_id to set
     */
    public void set_islem_id(String islem_id) {
        this.islem_id = islem_id;
    }

    /**
     * @param islem_tarihi the islem_tarihi to set
     */
    public void set_islem_tarihi(String islem_tarihi) {
        this.islem_tarihi = islem_tarihi;
    }

    /**
     * @param onay the onay to set
     */
    public void set_onay(String onay) {
        this.onay = onay;
    }

    /**
     * @param reason the reason to set
     */
    public void set_reason(String reason) {
        this.reason = reason;
    }

    /**
     * @param statu the statu to set
     */
    public void set_statu(String statu) {
        this.statu = statu;
    }

    /**
     * @param status the status to set
     */
    public void set_status(int status) {
        this.status = status;
    }

    /**
     * @param talep_id the talep_id to set
     */
    public void set_talep_id(String talep_id) {
        this.talep_id = talep_id;
    }

    /**
     * @param yonetici_adi the yonetici_adi to set
     */
    public void set_yonetici_adi(String yonetici_adi) {
        this.yonetici_adi = yonetici_adi;
    }
    
}
