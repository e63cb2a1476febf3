/*
 * Holds the details returned for one plate as an int status and twelve String values. Its get_ and
 * set_ accessors copy values straight to and from the fields.
 */
package zenritro;

// Plakaya ait sürücü, bağlantı ve yolcu bilgilerini tutan surragate sinifidir

public class SRPlakaInfo {
    /**
     * Named status, not state as in the sibling SR classes, so its accessors are get_status and
     * set_status; it starts at 0.
     */
    private int status;

    /**
     * Every String field starts as null and stays null until its setter runs.
     */
    private String plaka;
    private String kurumKodu;
    private String surucu;
    /**
     * telefon is returned exactly as set, with no formatting or validation.
     */
    private String telefon;
    private String baglantiKodu;
    private String baglantiRenk;
    /**
     * snFark is text, so arithmetic on it needs parsing by the caller, and Integer.parseInt or
     * Double.parseDouble throws NumberFormatException for non-numeric text.
     */
    private String snFark;
    /**
     * baglantiTarihi is stored as given, without parsing or format checks.
     */
    private String baglantiTarihi;
    /**
     * The passenger counts and toplamHasilat are Strings too, so sorting them as text puts "100"
     * before "99".
     */
    private String gunlukYolcu;
    private String seferYolcu;
    private String durakYolcu;
    private String toplamHasilat;

    public String get_baglanti_kodu() {
        return baglantiKodu;
    }

    public String get_baglanti_renk() {
        return baglantiRenk;
    }

    public String get_baglanti_tarihi() {
        return baglantiTarihi;
    }

    public String get_durak_yolcu() {
        return durakYolcu;
    }

    public String get_gunluk_yolcu() {
        return gunlukYolcu;
    }

    public String get_kurum_kodu() {
        return kurumKodu;
    }

    public String get_plaka() {
        return plaka;
    }

    public String get_sefer_yolcu() {
        return seferYolcu;
    }

    public String get_sn_fark() {
        return snFark;
    }

    public int get_status() {
        return status;
    }

    public String get_surucu() {
        return surucu;
    }

    public String get_telefon() {
        return telefon;
    }

    public String get_toplam_hasilat() {
        return toplamHasilat;
    }

    public void set_baglanti_kodu(String baglanti_kodu) {
        this.baglantiKodu = baglanti_kodu;
    }

    public void set_baglanti_renk(String baglanti_renk) {
        this.baglantiRenk = baglanti_renk;
    }

    public void set_baglanti_tarihi(String baglanti_tarihi) {
        this.baglantiTarihi = baglanti_tarihi;
    }

    public void set_durak_yolcu(String durak_yolcu) {
        this.durakYolcu = durak_yolcu;
    }

    public void set_gunluk_yolcu(String gunluk_yolcu) {
        this.gunlukYolcu = gunluk_yolcu;
    }

    public void set_kurum_kodu(String kurum_kodu) {
        this.kurumKodu = kurum_kodu;
    }

    public void set_plaka(String plaka) {
        this.plaka = plaka;
    }

    public void set_sefer_yolcu(String sefer_yolcu) {
        this.seferYolcu = sefer_yolcu;
    }

    public void set_sn_fark(String sn_fark) {
        this.snFark = sn_fark;
    }

    public void set_status(int status) {
        this.status = status;
    }

    public void set_surucu(String surucu) {
        this.surucu = surucu;
    }

    public void set_telefon(String telefon) {
        this.telefon = telefon;
    }

    public void set_toplam_hasilat(String toplam_hasilat) {
        this.toplamHasilat = toplam_hasilat;
    }
}
