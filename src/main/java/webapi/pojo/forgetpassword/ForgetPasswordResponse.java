/*
 * Models the reply to a password reset request: the "Result" object carries a phoneOrEmail string
 * and a responseType string beside the inherited BaseModel fields.
 */
package webapi.pojo.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class ForgetPasswordResponse extends BaseModel {

    /**
     * Null until Gson assigns it, and it stays null when the reply has no "Result" key, so check
     * it before calling getPhoneOrEmail.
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
         * A single string holds either kind of contact; nothing in this class records which kind
         * it is.
         */
        @SerializedName("phoneOrEmail")
        @Expose
        private String phoneOrEmail;
        /**
         * Kept as a raw string; the values it can take are not defined or checked here.
         */
        @SerializedName("responseType")
        @Expose
        private String responseType;

        public String getPhoneOrEmail() {
            return phoneOrEmail;
        }

        public String getResponseType() {
            return responseType;
        }

        public void setPhoneOrEmail(String phoneOrEmail) {
            this.phoneOrEmail = phoneOrEmail;
        }

        public void setResponseType(String responseType) {
            this.responseType = responseType;
        }
    }
}
