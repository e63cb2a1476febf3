/*
 * Holds the parsed reply of a virtual-card parameters call. Gson fills the outer object's result
 * from the JSON key Result, and that inner object carries eight values read from the keys named in
 * its annotations. Two are kept as the raw strings the service sends, with no parsing. Four are
 * doubles and two are ints, so callers must convert or compare them themselves. The setters let
 * code or tests build the same shape by hand.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class VirtualCardParametersResponse extends BaseModel {

    /**
     * Stays null if the reply has no Result key, so callers should check getResult() before
     * reading any value.
     */
    @SerializedName("Result")
    @Expose
    private VirtualCardParametersResponse.VirtualCardParametersResult result;

    public VirtualCardParametersResponse.VirtualCardParametersResult getResult() {
        return result;
    }

    public void setResult(VirtualCardParametersResponse.VirtualCardParametersResult result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so code outside the response needs an enclosing
     * VirtualCardParametersResponse instance to create one with new. Each value keeps its default
     * of 0 or null when its key is missing from the JSON.
     */
    public class VirtualCardParametersResult {

        @SerializedName("gecerlilikBasTar")
        @Expose
        private String gecerlilikBasTar;
        @SerializedName("gecerlilikBitTar")
        @Expose
        private String gecerlilikBitTar;
        @SerializedName("minYuklemeTutari")
        @Expose
        private double minYuklemeTutari;
        @SerializedName("maxYuklemeTutari")
        @Expose
        private double maxYuklemeTutari;
        @SerializedName("ilkBasvuruUcreti")
        @Expose
        private double ilkBasvuruUcreti;
        @SerializedName("ilkBasvuruDolumTutari")
        @Expose
        private double ilkBasvuruDolumTutari;
        /**
         * These two are ints, unlike the four doubles above, so a JSON value with a fractional
         * part fails to parse instead of being rounded.
         */
        @SerializedName("kartGecerlilikSuresi")
        @Expose
        private int kartGecerlilikSuresi;
        @SerializedName("maxBakiye")
        @Expose
        private int maxBakiye;

        public String getGecerlilikBasTar() {
            return gecerlilikBasTar;
        }

        public String getGecerlilikBitTar() {
            return gecerlilikBitTar;
        }

        public double getIlkBasvuruDolumTutari() {
            return ilkBasvuruDolumTutari;
        }

        public double getIlkBasvuruUcreti() {
            return ilkBasvuruUcreti;
        }

        public int getKartGecerlilikSuresi() {
            return kartGecerlilikSuresi;
        }

        public int getMaxBakiye() {
            return maxBakiye;
        }

        public double getMaxYuklemeTutari() {
            return maxYuklemeTutari;
        }

        public double getMinYuklemeTutari() {
            return minYuklemeTutari;
        }

        public void setGecerlilikBasTar(String gecerlilikBasTar) {
            this.gecerlilikBasTar = gecerlilikBasTar;
        }

        public void setGecerlilikBitTar(String gecerlilikBitTar) {
            this.gecerlilikBitTar = gecerlilikBitTar;
        }

        public void setIlkBasvuruDolumTutari(double ilkBasvuruDolumTutari) {
            this.ilkBasvuruDolumTutari = ilkBasvuruDolumTutari;
        }

        public void setIlkBasvuruUcreti(double ilkBasvuruUcreti) {
            this.ilkBasvuruUcreti = ilkBasvuruUcreti;
        }

        public void setKartGecerlilikSuresi(int kartGecerlilikSuresi) {
            this.kartGecerlilikSuresi = kartGecerlilikSuresi;
        }

        public void setMaxBakiye(int maxBakiye) {
            this.maxBakiye = maxBakiye;
        }

        public void setMaxYuklemeTutari(double maxYuklemeTutari) {
            this.maxYuklemeTutari = maxYuklemeTutari;
        }

        public void setMinYuklemeTutari(double minYuklemeTutari) {
            this.minYuklemeTutari = minYuklemeTutari;
        }

    }
}
