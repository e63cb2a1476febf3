/*
 * Gson reads the photo upload reply's "Result" object into the nested Result, which holds a
 * boolean also keyed "Result", so the JSON nests "Result" inside "Result"; any other fields come
 * from BaseModel.
 */
package webapi.pojo.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class UploadVirtualCardPhotoResponse extends BaseModel {

    /**
     * Null when the outer "Result" is absent, so check it before calling isResult.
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
         * True when the server stored the photo. Primitive, so a missing key reads as false.
         */
        @SerializedName("Result")
        @Expose
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
