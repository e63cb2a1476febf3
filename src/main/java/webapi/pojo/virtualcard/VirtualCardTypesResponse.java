/*
 * Maps a card-types reply whose Result is a JSON array onto a List of nested Result items. Each
 * item repeats the keys of VirtualCardParametersResponse.Result and adds kartTipiAdi and
 * kartTipiId. Here, however, maxBakiye is an Integer rather than a Double. Reply-wide fields come
 * from BaseApiResponse.
 */
package webapi.pojo.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import webapi.pojo.tripplanner.BaseApiResponse;

public class VirtualCardTypesResponse extends BaseApiResponse {

    /**
     * This starts null and stays null when Result is absent, while an empty JSON array gives an
     * empty list, so callers should test for null before iterating. Gson builds an ArrayList for
     * this field, and the getter returns that same list, so changes made through it alter this
     * response.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> result = null;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Each array element becomes a separate Result, and the list keeps the order of the JSON
     * array.
     */
    public class Result implements Serializable {

        @SerializedName("gecerlilikBasTar")
        @Expose
        private String gecerlilikBasTar;
        @SerializedName("gecerlilikBitTar")
        @Expose
        private String gecerlilikBitTar;
        @SerializedName("ilkBasvuruDolumTutari")
        @Expose
        private Double ilkBasvuruDolumTutari;
        @SerializedName("ilkBasvuruUcreti")
        @Expose
        private Double ilkBasvuruUcreti;
        @SerializedName("kartGecerlilikSuresi")
        @Expose
        private Integer kartGecerlilikSuresi;
        @SerializedName("kartTipiAdi")
        @Expose
        private String kartTipiAdi;
        /**
         * This is a boxed Integer id, so an absent key gives null and it should be unboxed only
         * after a null check. Compare two ids with equals, because == on Integer objects checks
         * identity outside the small cached range.
         */
        @SerializedName("kartTipiId")
        @Expose
        private Integer kartTipiId;
        /**
         * This is an Integer here, while VirtualCardParametersResponse reads the same maxBakiye
         * key as a Double. A fractional value makes Gson throw JsonSyntaxException for the whole
         * reply.
         */
        @SerializedName("maxBakiye")
        @Expose
        private Integer maxBakiye;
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

        public String getKartTipiAdi() {
            return kartTipiAdi;
        }

        public Integer getKartTipiId() {
            return kartTipiId;
        }

        public Integer getMaxBakiye() {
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

        public void setKartTipiAdi(String kartTipiAdi) {
            this.kartTipiAdi = kartTipiAdi;
        }

        public void setKartTipiId(Integer kartTipiId) {
            this.kartTipiId = kartTipiId;
        }

        public void setMaxBakiye(Integer maxBakiye) {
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
