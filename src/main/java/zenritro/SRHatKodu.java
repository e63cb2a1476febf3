/*
 * Holds a line's hatKodu, hatNo and hatAdi as Strings plus an int state, all read and written
 * through get_ and set_ accessors.
 */
package zenritro;

// Hat kodu, numarası ve adı bilgilerini tutan surragate sinifidir

public class SRHatKodu {

    /// Alınan Değer durumları yönetmek için
    private int state;

    /**
     * These three fields have no initializer, so their getters return null until set, while state
     * starts at 0.
     */
    private String hatKodu;
    private String hatNo;
    private String hatAdi;

    public String get_hat_adi() {
        return hatAdi;
    }

    public String get_hat_kodu() {
        return hatKodu;
    }

    public String get_hat_no() {
        return hatNo;
    }

    public int get_state() {
        return state;
    }

    public void set_hat_adi(String hat_adi) {
        this.hatAdi = hat_adi;
    }

    public void set_hat_kodu(String hat_kodu) {
        this.hatKodu = hat_kodu;
    }

    public void set_hat_no(String hat_no) {
        this.hatNo = hat_no;
    }

    public void set_state(int state) {
        this.state = state;
    }

}
