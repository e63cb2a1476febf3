/*
 * One route entry read from JSON, with fields named after their JSON keys ("durum", "hatKodu",
 * "hatNo", "kisahatAdi", "uzunHatAdi"). It is Serializable so instances can be written with Java
 * object serialization, which RouteResult needs for its list elements.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteModel implements Serializable {

    /**
     * Both numeric fields, this one and hatNo, are boxed, so a missing key yields null and
     * unboxing it throws NullPointerException.
     */
    @SerializedName("durum")
    @Expose
    private Integer durum;
    @SerializedName("hatKodu")
    @Expose
    private String hatKodu;
    @SerializedName("hatNo")
    @Expose
    private Integer hatNo;
    @SerializedName("kisahatAdi")
    @Expose
    private String kisahatAdi;
    @SerializedName("uzunHatAdi")
    @Expose
    private String uzunHatAdi;

    public Integer getDurum() {
        return durum;
    }

    public String getHatKodu() {
        return hatKodu;
    }

    public Integer getHatNo() {
        return hatNo;
    }

    public String getKisahatAdi() {
        return kisahatAdi;
    }

    public String getUzunHatAdi() {
        return uzunHatAdi;
    }

    public void setDurum(Integer durum) {
        this.durum = durum;
    }

    public void setHatKodu(String hatKodu) {
        this.hatKodu = hatKodu;
    }

    public void setHatNo(Integer hatNo) {
        this.hatNo = hatNo;
    }

    public void setKisahatAdi(String kisahatAdi) {
        this.kisahatAdi = kisahatAdi;
    }

    public void setUzunHatAdi(String uzunHatAdi) {
        this.uzunHatAdi = uzunHatAdi;
    }

}
