/*
 * Holds one stop entry of a line: durakId, hatKodu, enlem, boylam, yon, siraNo and durakAdi as
 * Strings plus an int state, each read and written through get_ and set_ accessors.
 */
package zenritro;

// Durakların yön, sıra ve koordinat bilgilerini tutan sınıftır

public class SRStationCoordinate {

    private String durakId;
    private String hatKodu;
    private String enlem;
    private String boylam;
    /**
     * yon is the only field with a default, "", but set_yon stores null unchanged, so after
     * set_yon(null) get_yon returns null.
     */
    private String yon = "";
    /**
     * siraNo is a String, so ordering stops by it compares text and puts "12" before "2" unless
     * the caller parses it first.
     */
    private String siraNo;
    private String durakAdi;

    /**
     * Starts at 0, and set_state enforces no range.
     */
    private int state;

    public String get_boylam() {
        return boylam;
    }

    public String get_durak_adi() {
        return durakAdi;
    }

    public String get_durak_id() {
        return durakId;
    }

    public String get_enlem() {
        return enlem;
    }

    public String get_hat_kodu() {
        return hatKodu;
    }

    public String get_sira_no() {
        return siraNo;
    }

    public int get_state() {
        return state;
    }

    public String get_yon() {
        return yon;
    }

    public void set_boylam(String boylam) {
        this.boylam = boylam;
    }

    public void set_durak_adi(String durak_adi) {
        this.durakAdi = durak_adi;
    }

    public void set_durak_id(String durak_id) {
        this.durakId = durak_id;
    }

    public void set_enlem(String enlem) {
        this.enlem = enlem;
    }

    public void set_hat_kodu(String hat_kodu) {
        this.hatKodu = hat_kodu;
    }

    public void set_sira_no(String sira_no) {
        this.siraNo = sira_no;
    }

    public void set_state(int state) {
        this.state = state;
    }

    public void set_yon(String yon) {
        this.yon = yon;
    }
}
