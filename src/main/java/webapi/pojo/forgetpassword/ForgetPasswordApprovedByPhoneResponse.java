package webapi.pojo.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class ForgetPasswordApprovedByPhoneResponse extends BaseModel {

    /**
     * Null when the response has no "Result" key, so check it before reading the flag or the
     * transaction guid.
     */
    @SerializedName("Result")
    @Expose
    private Result result = null;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {

        /**
         * Primitive, so a missing key reads as false.
         */
        @SerializedName("isSendSmsSuccess")
        @Expose
        private boolean isSendSmsSuccess;
        /**
         * Identifies the SMS code sent; the code screen sends it back with the code.
         */
        @SerializedName("tranGuid")
        @Expose
        private String tranGuid;

        public boolean getIsSendSmsSuccess() {
            return isSendSmsSuccess;
        }

        public String getTranGuid() {
            return tranGuid;
        }

        public void setIsSendSmsSuccess(boolean isSendSmsSuccess) {
            this.isSendSmsSuccess = isSendSmsSuccess;
        }

        public void setTranGuid(String tranGuid) {
            this.tranGuid = tranGuid;
        }
    }
}
