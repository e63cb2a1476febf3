package webapi.pojo.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to setting a new password with the SMS code. The status code is boxed: a reply without
 * "StatusCode" reads as null, so check it before unboxing.
 */
public class ChangeUserPasswordBySmsCodeResponse {

    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Null when the response has no "Result" object.
     */
    @SerializedName("Result")
    @Expose
    private Result result = null;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public class Result {

        /**
         * Primitive, so a missing key reads as false.
         */
        @SerializedName("successChangePassword")
        @Expose
        private boolean successChangePassword;

        public boolean getSuccessChangePassword() {
            return successChangePassword;
        }

        public void setSuccessChangePassword(boolean successChangePassword) {
            this.successChangePassword = successChangePassword;
        }
    }
}
