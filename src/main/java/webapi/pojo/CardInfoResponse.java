/*
 * Holds a deserialized reply made of the inherited BaseModel part plus a Result list, where each
 * entry carries one record of card fields. Gson binds JSON keys to fields through @SerializedName,
 * so the key strings, not the Java names, must match the JSON exactly and case-sensitively. Every
 * field uses a wrapper or String type, so a key missing from the JSON leaves its value null rather
 * than zero. Nothing here parses or checks values; date-like fields stay raw strings and numbers
 * stay as sent.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardInfoResponse extends BaseModel {

    /**
     * Stays null when the reply has no Result key or it is JSON null, so callers must check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> result = null;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<Result> getResult() {
        return result;
    }

    /**
     * Keeps the passed reference as is, so later changes to that list show through getResult.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so code outside CardInfoResponse needs an enclosing instance to
     * create one with new, as in response.new Result().
     */
    public class Result {

        @SerializedName("adi")
        @Expose
        private String adi;

        /**
         * Nullable count; unboxing it into an int throws NullPointerException when the key was
         * absent.
         */
        @SerializedName("binisAdedi")
        @Expose
        private Integer binisAdedi;

        /**
         * Kept as the raw JSON string, and the other date-like fields are too; no parsing happens
         * here, so format handling is left to callers.
         */
        @SerializedName("gecerlilikBaslangicTarihi")
        @Expose
        private String gecerlilikBaslangicTarihi;

        @SerializedName("gecerlilikBitisTarihi")
        @Expose
        private String gecerlilikBitisTarihi;

        /**
         * Double, so amounts are binary floating point: a value such as 0.1 is not stored exactly,
         * and sums of several balances can show small rounding errors.
         */
        @SerializedName("guncelBakiye")
        @Expose
        private Double guncelBakiye;

        @SerializedName("kalanBinisHakki")
        @Expose
        private Integer kalanBinisHakki;

        @SerializedName("kartDurumu")
        @Expose
        private String kartDurumu;

        /**
         * Integer code sent next to the kartTipiAciklama string; the two are set independently and
         * nothing here keeps them consistent.
         */
        @SerializedName("kartTipi")
        @Expose
        private Integer kartTipi;

        @SerializedName("kartTipiAciklama")
        @Expose
        private String kartTipiAciklama;

        @SerializedName("sonIslemTarihi")
        @Expose
        private String sonIslemTarihi;

        @SerializedName("soyadi")
        @Expose
        private String soyadi;

        /**
         * Kept as a String, so the value is stored character for character as in the JSON with no
         * numeric conversion.
         */
        @SerializedName("tcKimlikNo")
        @Expose
        private String tcKimlikNo;

        /**
         * Separate from binisAdedi and kalanBinisHakki; no code here derives one from the others,
         * so each holds only what the server sent.
         */
        @SerializedName("toplamBinisHakki")
        @Expose
        private Integer toplamBinisHakki;

        @SerializedName("uretimTarihi")
        @Expose
        private String uretimTarihi;

        public String getAdi() {
            return adi;
        }

        public Integer getBinisAdedi() {
            return binisAdedi;
        }

        public String getGecerlilikBaslangicTarihi() {
            return gecerlilikBaslangicTarihi;
        }

        public String getGecerlilikBitisTarihi() {
            return gecerlilikBitisTarihi;
        }

        public Double getGuncelBakiye() {
            return guncelBakiye;
        }

        public Integer getKalanBinisHakki() {
            return kalanBinisHakki;
        }

        public String getKartDurumu() {
            return kartDurumu;
        }

        public Integer getKartTipi() {
            return kartTipi;
        }

        public String getKartTipiAciklama() {
            return kartTipiAciklama;
        }

        public String getSonIslemTarihi() {
            return sonIslemTarihi;
        }

        public String getSoyadi() {
            return soyadi;
        }

        public String getTcKimlikNo() {
            return tcKimlikNo;
        }

        public Integer getToplamBinisHakki() {
            return toplamBinisHakki;
        }

        public String getUretimTarihi() {
            return uretimTarihi;
        }

        /**
         * Setters only assign, with no range or null checks, so any value including null is
         * accepted.
         */
        public void setAdi(String adi) {
            this.adi = adi;
        }

        public void setBinisAdedi(Integer binisAdedi) {
            this.binisAdedi = binisAdedi;
        }

        public void setGecerlilikBaslangicTarihi(String gecerlilikBaslangicTarihi) {
            this.gecerlilikBaslangicTarihi = gecerlilikBaslangicTarihi;
        }

        public void setGecerlilikBitisTarihi(String gecerlilikBitisTarihi) {
            this.gecerlilikBitisTarihi = gecerlilikBitisTarihi;
        }

        public void setGuncelBakiye(Double guncelBakiye) {
            this.guncelBakiye = guncelBakiye;
        }

        public void setKalanBinisHakki(Integer kalanBinisHakki) {
            this.kalanBinisHakki = kalanBinisHakki;
        }

        public void setKartDurumu(String kartDurumu) {
            this.kartDurumu = kartDurumu;
        }

        public void setKartTipi(Integer kartTipi) {
            this.kartTipi = kartTipi;
        }

        public void setKartTipiAciklama(String kartTipiAciklama) {
            this.kartTipiAciklama = kartTipiAciklama;
        }

        public void setSonIslemTarihi(String sonIslemTarihi) {
            this.sonIslemTarihi = sonIslemTarihi;
        }

        public void setSoyadi(String soyadi) {
            this.soyadi = soyadi;
        }

        public void setTcKimlikNo(String tcKimlikNo) {
            this.tcKimlikNo = tcKimlikNo;
        }

        public void setToplamBinisHakki(Integer toplamBinisHakki) {
            this.toplamBinisHakki = toplamBinisHakki;
        }

        public void setUretimTarihi(String uretimTarihi) {
            this.uretimTarihi = uretimTarihi;
        }
    }
}
