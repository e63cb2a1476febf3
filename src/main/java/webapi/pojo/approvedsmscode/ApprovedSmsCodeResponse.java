/*
 * Gson reads the reply's "Result" object into the nested Result, whose one flag says whether the
 * server approved; any other fields come from BaseModel.
 */
package webapi.pojo.approvedsmscode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class ApprovedSmsCodeResponse extends BaseModel {

    /**
     * Null when the reply has no "Result" key, so check it before calling getIsApproved on it.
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
         * Primitive, so a missing key reads as not approved.
         */
        @SerializedName("IsApproved")
        @Expose
        private boolean isApproved;

        public boolean getIsApproved() {
            return isApproved;
        }

        public void setIsApproved(boolean isApproved) {
            this.isApproved = isApproved;
        }
    }
}
