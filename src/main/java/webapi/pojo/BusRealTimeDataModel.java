/*
 * Maps one element of the "Result" list in BusRealTimeDataResponse and keeps each value as
 * received. Numbers become boxed Float, Integer or BigInteger, and text, including editDate, stays
 * a String with no parsing. Gson fills the fields directly through reflection, so the setters, and
 * the logging in setMesafe, run only when other code calls them.
 */
package webapi.pojo;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class BusRealTimeDataModel {

    /**
     * A Float keeps about seven significant decimal digits, so a JSON value such as 29.0123456 is
     * stored rounded; the same holds for enlem.
     */
    @SerializedName("boylam")
    @Expose
    private Float boylam;
    /**
     * Like every field here this is boxed: a missing key gives null, and unboxing that null into
     * an int throws NullPointerException.
     */
    @SerializedName("durakYolcu")
    @Expose
    private Integer durakYolcu;
    @SerializedName("editDate")
    @Expose
    private String editDate;
    @SerializedName("engelliUygunMu")
    @Expose
    private Integer engelliUygunMu;
    @SerializedName("enlem")
    @Expose
    private Float enlem;
    @SerializedName("gunlukYolcu")
    @Expose
    private Integer gunlukYolcu;
    /**
     * Keys are matched case-sensitively and their casing is mixed, with "Hatkodu" and "ImageUrl"
     * capitalised and the rest lower-case, so each annotation must match the server's spelling
     * exactly.
     */
    @SerializedName("Hatkodu")
    @Expose
    private String hatkodu;
    @SerializedName("hiz")
    @Expose
    private Integer hiz;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("istikamet")
    @Expose
    private String istikamet;
    @SerializedName("klimaVarMi")
    @Expose
    private Integer klimaVarMi;
    @SerializedName("maxHiz")
    @Expose
    private Integer maxHiz;
    /**
     * Gson parses this from the JSON text as a whole number. "1250" reads fine, while a fractional
     * value such as "12.5" makes deserialization fail with a syntax exception.
     */
    @SerializedName("mesafe")
    @Expose
    private BigInteger mesafe;
    @SerializedName("plaka")
    @Expose
    private String plaka;
    @SerializedName("renk")
    @Expose
    private String renk;
    @SerializedName("seferYolcu")
    @Expose
    private Integer seferYolcu;
    @SerializedName("state")
    @Expose
    private Integer state;
    @SerializedName("surucu")
    @Expose
    private String surucu;
    @SerializedName("validatorNo")
    @Expose
    private Integer validatorNo;
    @SerializedName("yon")
    @Expose
    private Integer yon;

    public Float getBoylam() {
        return boylam;
    }

    public Integer getDurakYolcu() {
        return durakYolcu;
    }

    public String getEditDate() {
        return editDate;
    }

    public Integer getEngelliUygunMu() {
        return engelliUygunMu;
    }

    public Float getEnlem() {
        return enlem;
    }

    public Integer getGunlukYolcu() {
        return gunlukYolcu;
    }

    public String getHatkodu() {
        return hatkodu;
    }

    public Integer getHiz() {
        return hiz;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIstikamet() {
        return istikamet;
    }

    public Integer getKlimaVarMi() {
        return klimaVarMi;
    }

    public Integer getMaxHiz() {
        return maxHiz;
    }

    public BigInteger getMesafe() {
        // Each call writes the value to the Android log at error priority under the tag "Mesafe :
        // ". String.valueOf turns a null into the text "null", so this logging does not throw on a
        // missing value.
        Log.e("Mesafe : ",String.valueOf(mesafe));
        return mesafe;
    }

    public String getPlaka() {
        return plaka;
    }

    public String getRenk() {
        return renk;
    }

    public Integer getSeferYolcu() {
        return seferYolcu;
    }

    public Integer getState() {
        return state;
    }

    public String getSurucu() {
        return surucu;
    }

    public Integer getValidatorNo() {
        return validatorNo;
    }

    public Integer getYon() {
        return yon;
    }

    public void setBoylam(Float boylam) {
        this.boylam = boylam;
    }

    public void setDurakYolcu(Integer durakYolcu) {
        this.durakYolcu = durakYolcu;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public void setEngelliUygunMu(Integer engelliUygunMu) {
        this.engelliUygunMu = engelliUygunMu;
    }

    public void setEnlem(Float enlem) {
        this.enlem = enlem;
    }

    public void setGunlukYolcu(Integer gunlukYolcu) {
        this.gunlukYolcu = gunlukYolcu;
    }

    public void setHatkodu(String hatkodu) {
        this.hatkodu = hatkodu;
    }

    public void setHiz(Integer hiz) {
        this.hiz = hiz;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIstikamet(String istikamet) {
        this.istikamet = istikamet;
    }

    public void setKlimaVarMi(Integer klimaVarMi) {
        this.klimaVarMi = klimaVarMi;
    }

    public void setMaxHiz(Integer maxHiz) {
        this.maxHiz = maxHiz;
    }

    public void setMesafe(BigInteger mesafe) {
        // Logs the incoming value the same way getMesafe does before storing it. Gson bypasses
        // this setter, so nothing is logged during deserialization.
        Log.e("Mesafe : ",String.valueOf(mesafe));
        this.mesafe = mesafe;
    }

    public void setPlaka(String plaka) {
        this.plaka = plaka;
    }

    public void setRenk(String renk) {
        this.renk = renk;
    }

    public void setSeferYolcu(Integer seferYolcu) {
        this.seferYolcu = seferYolcu;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSurucu(String surucu) {
        this.surucu = surucu;
    }

    public void setValidatorNo(Integer validatorNo) {
        this.validatorNo = validatorNo;
    }

    public void setYon(Integer yon) {
        this.yon = yon;
    }
}
