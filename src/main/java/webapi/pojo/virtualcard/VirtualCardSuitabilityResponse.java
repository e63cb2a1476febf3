/*
 * Maps a suitability reply onto one nested Result. Gson fills it from upper-case JSON keys such as
 * DURUM and KARTTIPIID, plus the mixed-case keys Photograph and UserName. Unlike the parameters
 * and types replies, every numeric field here is an Integer and the flag is a boxed Boolean, so
 * any key may come back null. Result implements Serializable, and reply-wide fields come from
 * BaseApiResponse.
 */
package webapi.pojo.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import webapi.pojo.tripplanner.BaseApiResponse;

public class VirtualCardSuitabilityResponse extends BaseApiResponse {

    /**
     * This is null when the Result key is absent or null, so read it through getResult and check
     * it before use.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result implements Serializable {

        /**
         * As a boxed Boolean this field has three states: true, false, or null when DURUM is
         * missing. Unboxing a null in an if test throws NullPointerException.
         */
        @SerializedName("DURUM")
        @Expose
        private Boolean durum;
        /**
         * Both strings are stored as the raw JSON text with no parsing.
         */
        @SerializedName("GECERLILIKBASTAR")
        @Expose
        private String gecerlilikbastar;
        @SerializedName("GECERLILIKBITTAR")
        @Expose
        private String gecerlilikbittar;
        /**
         * This is an Integer, not a Double as in VirtualCardParametersResponse. A whole number
         * such as 12 is read, but a value like 12.5 makes Gson throw JsonSyntaxException for the
         * whole reply. The same rule holds for every Integer field below.
         */
        @SerializedName("ILKBASVURUDOLUMTUTARI")
        @Expose
        private Integer ilkbasvurudolumtutari;
        @SerializedName("ILKBASVURUUCRETI")
        @Expose
        private Integer ilkbasvuruucreti;
        @SerializedName("KARTGECERLILIKSURESI")
        @Expose
        private Integer kartgecerliliksuresi;
        /**
         * This is a boxed id, so comparing it with an int unboxes it and throws
         * NullPointerException if the key was absent.
         */
        @SerializedName("KARTTIPIID")
        @Expose
        private Integer karttipiid;
        /**
         * maxbakiye, maxyuklemetutari and minyuklemetutari follow the same Integer rule, and no
         * ordering between them is enforced here.
         */
        @SerializedName("MAXBAKIYE")
        @Expose
        private Integer maxbakiye;
        @SerializedName("MAXYUKLEMETUTARI")
        @Expose
        private Integer maxyuklemetutari;
        @SerializedName("MINYUKLEMETUTARI")
        @Expose
        private Integer minyuklemetutari;
        @SerializedName("Photograph")
        @Expose
        private String photograph;
        @SerializedName("UserName")
        @Expose
        private String userName;

        public Boolean getDurum() {
            return durum;
        }

        public String getGecerlilikbastar() {
            return gecerlilikbastar;
        }

        public String getGecerlilikbittar() {
            return gecerlilikbittar;
        }

        public Integer getIlkbasvurudolumtutari() {
            return ilkbasvurudolumtutari;
        }

        public Integer getIlkbasvuruucreti() {
            return ilkbasvuruucreti;
        }

        public Integer getKartgecerliliksuresi() {
            return kartgecerliliksuresi;
        }

        public Integer getKarttipiid() {
            return karttipiid;
        }

        public Integer getMaxbakiye() {
            return maxbakiye;
        }

        public Integer getMaxyuklemetutari() {
            return maxyuklemetutari;
        }

        public Integer getMinyuklemetutari() {
            return minyuklemetutari;
        }

        public String getPhotograph() {
            return photograph;
        }

        public String getUserName() {
            return userName;
        }

        public void setDurum(Boolean durum) {
            this.durum = durum;
        }

        public void setGecerlilikbastar(String gecerlilikbastar) {
            this.gecerlilikbastar = gecerlilikbastar;
        }

        public void setGecerlilikbittar(String gecerlilikbittar) {
            this.gecerlilikbittar = gecerlilikbittar;
        }

        public void setIlkbasvurudolumtutari(Integer ilkbasvurudolumtutari) {
            this.ilkbasvurudolumtutari = ilkbasvurudolumtutari;
        }

        public void setIlkbasvuruucreti(Integer ilkbasvuruucreti) {
            this.ilkbasvuruucreti = ilkbasvuruucreti;
        }

        public void setKartgecerliliksuresi(Integer kartgecerliliksuresi) {
            this.kartgecerliliksuresi = kartgecerliliksuresi;
        }

        public void setKarttipiid(Integer karttipiid) {
            this.karttipiid = karttipiid;
        }

        public void setMaxbakiye(Integer maxbakiye) {
            this.maxbakiye = maxbakiye;
        }

        public void setMaxyuklemetutari(Integer maxyuklemetutari) {
            this.maxyuklemetutari = maxyuklemetutari;
        }

        public void setMinyuklemetutari(Integer minyuklemetutari) {
            this.minyuklemetutari = minyuklemetutari;
        }

        public void setPhotograph(String photograph) {
            this.photograph = photograph;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
