/*
 * Maps a virtual-card parameter reply onto a single nested Result, read through getResult. The
 * Result carries two strings and several numeric fields whose JSON keys are in lower camel case
 * and match the field names one to one. Amounts are Double and kartGecerlilikSuresi is an Integer,
 * so absent keys stay null instead of defaulting to zero. Reply-wide fields come from
 * BaseApiResponse rather than BaseModel.
 */
package webapi.pojo.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.tripplanner.BaseApiResponse;

public class VirtualCardParametersResponse extends BaseApiResponse {

    /**
     * This is left null when the reply has no Result key or the key maps to JSON null.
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

    public class Result {

        /**
         * Both strings are kept as raw JSON text with no parsing here, so any format check or
         * conversion falls to the caller.
         */
        @SerializedName("gecerlilikBasTar")
        @Expose
        private String gecerlilikBasTar;
        @SerializedName("gecerlilikBitTar")
        @Expose
        private String gecerlilikBitTar;
        /**
         * This is a boxed Double, so a JSON number such as 25 or 25.5 is accepted. A missing key
         * leaves null, and unboxing that null in arithmetic throws NullPointerException.
         */
        @SerializedName("ilkBasvuruDolumTutari")
        @Expose
        private Double ilkBasvuruDolumTutari;
        @SerializedName("ilkBasvuruUcreti")
        @Expose
        private Double ilkBasvuruUcreti;
        /**
         * This is an Integer rather than a Double, so a fractional JSON value here makes Gson
         * throw JsonSyntaxException during parsing.
         */
        @SerializedName("kartGecerlilikSuresi")
        @Expose
        private Integer kartGecerlilikSuresi;
        /**
         * maxBakiye, maxYuklemeTutari and minYuklemeTutari are also boxed Double, so each one may
         * be null on its own.
         */
        @SerializedName("maxBakiye")
        @Expose
        private Double maxBakiye;
        @SerializedName("maxYuklemeTutari")
        @Expose
        private Double maxYuklemeTutari;
        @SerializedName("minYuklemeTutari")
        @Expose
        private Double minYuklemeTutari;

        public String getGecerlilikBasTar() {
            return gecerlilikBasTar;
        }

        public String getGecerlilikBitTar() {
            return gecerlilikBitTar;
        }

        public Double getIlkBasvuruDolumTutari() {
            return ilkBasvuruDolumTutari;
        }

        public Double getIlkBasvuruUcreti() {
            return ilkBasvuruUcreti;
        }

        public Integer getKartGecerlilikSuresi() {
            return kartGecerlilikSuresi;
        }

        public Double getMaxBakiye() {
            return maxBakiye;
        }

        public Double getMaxYuklemeTutari() {
            return maxYuklemeTutari;
        }

        public Double getMinYuklemeTutari() {
            return minYuklemeTutari;
        }

        public void setGecerlilikBasTar(String gecerlilikBasTar) {
            this.gecerlilikBasTar = gecerlilikBasTar;
        }

        public void setGecerlilikBitTar(String gecerlilikBitTar) {
            this.gecerlilikBitTar = gecerlilikBitTar;
        }

        public void setIlkBasvuruDolumTutari(Double ilkBasvuruDolumTutari) {
            this.ilkBasvuruDolumTutari = ilkBasvuruDolumTutari;
        }

        public void setIlkBasvuruUcreti(Double ilkBasvuruUcreti) {
            this.ilkBasvuruUcreti = ilkBasvuruUcreti;
        }

        public void setKartGecerlilikSuresi(Integer kartGecerlilikSuresi) {
            this.kartGecerlilikSuresi = kartGecerlilikSuresi;
        }

        public void setMaxBakiye(Double maxBakiye) {
            this.maxBakiye = maxBakiye;
        }

        public void setMaxYuklemeTutari(Double maxYuklemeTutari) {
            this.maxYuklemeTutari = maxYuklemeTutari;
        }

        public void setMinYuklemeTutari(Double minYuklemeTutari) {
            this.minYuklemeTutari = minYuklemeTutari;
        }
    }
}
