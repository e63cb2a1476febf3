/*
 * Deserialized reply with one Result object holding a message string and a tranGuid string. Unlike
 * the other response wrappers, its result field is public, so callers can reach it directly as
 * well as through getResult, and it is null when the reply carries no Result.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateNewUserResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    public Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("tranGuid")
        @Expose
        private String tranGuid;

        public String getMessage() {
            return message;
        }

        public String getTranGuid() {
            return tranGuid;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTranGuid(String tranGuid) {
            this.tranGuid = tranGuid;
        }
    }
}
