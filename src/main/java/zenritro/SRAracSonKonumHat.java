/*
 * Holds the last reported values for one vehicle of a line: an int state plus twenty String
 * values. Nothing is computed here. Each get_ method returns the camelCase field named after it
 * and each set_ method writes that field, so set_durak_yolcu fills durakYolcu and get_durak_yolcu
 * reads it back.
 */
package zenritro;

// Seçilen hattın araçlarının son konumlarını tutan surragate sınıfıdır

public class SRAracSonKonumHat {
    /**
     * Defaults to 0 until set_state is called; no value range is enforced.
     */
    private int state;

    /**
     * None of the String fields has an initializer, so each getter returns null until its setter
     * has run.
     */
    private String plaka;
    /**
     * enlem and boylam are Strings, so any numeric use needs parsing by the caller, and
     * Double.parseDouble throws NullPointerException on a still-null value.
     */
    private String enlem;
    private String boylam;
    private String renk;
    /**
     * hiz and maxHiz are also text, so comparing them as Strings orders "100" before "90".
     */
    private String hiz;
    private String mesafe;

    private String surucu;
    private String gunlukYolcu;
    private String seferYolcu;
    private String durakYolcu;
    private String toplamHasilat;
    private String maxHiz;
    private String yon;

    /**
     * These two are Strings rather than booleans, and the values written by their setters come
     * back unchanged, with no mapping to true or false.
     */
    private String klimaVarMi;
    private String engelliUygunMu;

    /**
     * editDate is kept as given; no date format is parsed or checked.
     */
    private String editDate;
    private String imageUrl;
    private String hatKodu;
    private String validatorNo;
    private String istikamet;


    /**
     * Accessors use snake case with a get_ or set_ prefix instead of the usual getX form, so code
     * must call them by these exact names.
     */
    public String get_boylam() {
        return boylam;
    }

    public String get_durak_yolcu() {
        return durakYolcu;
    }

    public String get_edit_date() {
        return editDate;
    }

    public String get_engelli_uygun_mu() {
        return engelliUygunMu;
    }

    public String get_enlem() {
        return enlem;
    }

    public String get_gunluk_yolcu() {
        return gunlukYolcu;
    }

    public String get_hat_kodu() {
        return hatKodu;
    }

    public String get_hiz() {
        return hiz;
    }

    public String get_image_url() {
        return imageUrl;
    }

    public String get_istikamet() {
        return istikamet;
    }

    public String get_klima_var_mi() {
        return klimaVarMi;
    }

    public String get_max_hiz() {
        return maxHiz;
    }

    public String get_mesafe() {
        return mesafe;
    }

    public String get_plaka() {
        return plaka;
    }

    public String get_renk() {
        return renk;
    }

    public String get_sefer_yolcu() {
        return seferYolcu;
    }

    public int get_state() {
        return state;
    }

    public String get_surucu() {
        return surucu;
    }

    public String get_toplam_hasilat() {
        return toplamHasilat;
    }

    public String get_validator_no() {
        return validatorNo;
    }

    public String get_yon() {
        return yon;
    }

    public void set_boylam(String boylam) {
        this.boylam = boylam;
    }

    public void set_durak_yolcu(String durak_yolcu) {
        this.durakYolcu = durak_yolcu;
    }

    public void set_edit_date(String edit_date) {
        this.editDate = edit_date;
    }

    public void set_engelli_uygun_mu(String engelli_uygun_mu) {
        this.engelliUygunMu = engelli_uygun_mu;
    }

    public void set_enlem(String enlem) {
        this.enlem = enlem;
    }

    public void set_gunluk_yolcu(String gunluk_yolcu) {
        this.gunlukYolcu = gunluk_yolcu;
    }

    public void set_hat_kodu(String hat_kodu) {
        this.hatKodu = hat_kodu;
    }

    public void set_hiz(String hiz) {
        this.hiz = hiz;
    }

    public void set_image_url(String image_url) {
        this.imageUrl = image_url;
    }

    public void set_istikamet(String istikamet) {
        this.istikamet = istikamet;
    }

    public void set_klima_var_mi(String klima_var_mi) {
        this.klimaVarMi = klima_var_mi;
    }

    public void set_max_hiz(String max_hiz) {
        this.maxHiz = max_hiz;
    }

    public void set_mesafe(String mesafe) {
        this.mesafe = mesafe;
    }

    public void set_plaka(String plaka) {
        this.plaka = plaka;
    }

    public void set_renk(String renk) {
        this.renk = renk;
    }

    public void set_sefer_yolcu(String sefer_yolcu) {
        this.seferYolcu = sefer_yolcu;
    }

    public void set_state(int state) {
        this.state = state;
    }

    public void set_surucu(String surucu) {
        this.surucu = surucu;
    }

    public void set_toplam_hasilat(String toplam_hasilat) {
        this.toplamHasilat = toplam_hasilat;
    }

    public void set_validator_no(String validator_no) {
        this.validatorNo = validator_no;
    }

    public void set_yon(String yon) {
        this.yon = yon;
    }

}
