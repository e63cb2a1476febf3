/*
 * Record of seven String fields bound from JSON by Gson, with getters and setters that only read
 * and assign. Every value, including boylamFStr and enlemFStr, is kept as text, so any conversion
 * to a number happens in callers, where an empty or malformed string makes parsing such as
 * Double.parseDouble throw.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerModel {


    @SerializedName("aciklama")
    @Expose
    private String aciklama;

    @SerializedName("adres")
    @Expose
    private String adres;

    @SerializedName("bayiT2Kodu")
    @Expose
    private String bayiT2Kodu;

    /**
     * Stored exactly as received, with no trimming or locale handling, so a decimal comma in the
     * JSON string would remain and Double.parseDouble would reject it.
     */
    @SerializedName("boylamFStr")
    @Expose
    private String boylamFStr;

    @SerializedName("enlemFStr")
    @Expose
    private String enlemFStr;

    @SerializedName("telefon")
    @Expose
    private String telefon;

    @SerializedName("tip")
    @Expose
    private String tip;

    public String getAciklama() {
        return aciklama;
    }

    public String getAdres() {
        return adres;
    }

    public String getBayiT2Kodu() {
        return bayiT2Kodu;
    }

    public String getBoylamFStr() {
        return boylamFStr;
    }

    public String getEnlemFStr() {
        return enlemFStr;
    }

    public String getTelefon() {
        return telefon;
    }

    public String getTip() {
        return tip;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public void setAdres(String adres) {
        this.adres = adres;
    }

    public void setBayiT2Kodu(String bayiT2Kodu) {
        this.bayiT2Kodu = bayiT2Kodu;
    }

    public void setBoylamFStr(String boylamFStr) {
        this.boylamFStr = boylamFStr;
    }

    public void setEnlemFStr(String enlemFStr) {
        this.enlemFStr = enlemFStr;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
