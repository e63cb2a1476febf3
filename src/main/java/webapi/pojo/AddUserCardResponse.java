/*
 * Maps a "Result" array of per-item outcomes, each holding result, resultStatu and status values,
 * in the BaseModel envelope.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddUserCardResponse extends BaseModel {


    /**
     * Starts null and stays null when the JSON has no "Result" key, so getResult can return null
     * rather than an empty list.
     */
    @SerializedName("Result")
    @Expose
    private List<AddUserCardResponseResult> result = null;

    public List<AddUserCardResponseResult> getResult() {
        return result;
    }

    public void setResult(List<AddUserCardResponseResult> result) {
        this.result = result;
    }



    /**
     * A non-static inner class, so Java code that builds one by hand needs an enclosing instance,
     * as in response.new AddUserCardResponseResult().
     */
    public class AddUserCardResponseResult {

        @SerializedName("result")
        @Expose
        private String result;
        @SerializedName("resultStatu")
        @Expose
        private String resultStatu;
        @SerializedName("status")
        @Expose
        private Integer status;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getResultStatu() {
            return resultStatu;
        }

        public void setResultStatu(String resultStatu) {
            this.resultStatu = resultStatu;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }



    }

}
