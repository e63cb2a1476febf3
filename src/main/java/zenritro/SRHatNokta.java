/*
 * One route point bound from JSON by Gson. The Route, Sequence, Latitude, Logitude and
 * RouteDirection keys fill the matching fields, while state carries no annotation and is set
 * through set_state.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Hattın güzergah noktalarını (koordinat, sıra, yön) tutan surragate sınıfıdır

public class SRHatNokta {
    /// Alınan Değer durumları yönetmek için
    private int state;

    @SerializedName("Route")
    @Expose
    private String hatKodu;

    /**
     * Primitive int, so a missing Sequence key leaves 0, indistinguishable from an explicit 0.
     */
    @SerializedName("Sequence")
    @Expose
    private int sequence;

    @SerializedName("Latitude")
    @Expose
    private String enlem;

    /**
     * Bound only to the key spelled exactly Logitude; JSON with any other spelling leaves boylam
     * null.
     */
    @SerializedName("Logitude")
    @Expose
    private String boylam;

    /**
     * Defaults to "", and set_routeDirection turns null into "". Gson writes fields directly
     * without calling the setter, so a JSON null under this key can still store null.
     */
    @SerializedName("RouteDirection")
    @Expose
    private String routeDirection = "";


    public String get_boylam() {
        return boylam;
    }

    public String get_enlem() {
        return enlem;
    }

    public String get_hat_kodu() {
        return hatKodu;
    }

    public int get_sequence() {
        return sequence;
    }

    public int get_state() {
        return state;
    }

    public String get_routeDirection() {
        return routeDirection;
    }

    public void set_boylam(String boylam) {
        this.boylam = boylam;
    }

    public void set_enlem(String enlem) {
        this.enlem = enlem;
    }

    public void set_hat_kodu(String hat_kodu) {
        this.hatKodu = hat_kodu;
    }

    public void set_routeDirection(String routeDirection) {
        this.routeDirection = routeDirection == null ? "" : routeDirection;
    }

    public void set_sequence(int sequence) {
        this.sequence = sequence;
    }

    public void set_state(int state) {
        this.state = state;
    }
}
