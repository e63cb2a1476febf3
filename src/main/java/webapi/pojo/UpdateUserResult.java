/*
 * Models the reply to a user update: besides the BaseModel fields, "Result" holds one UpdateResult
 * object with a text under the key "Decription" and an integer code under "UpdateResult".
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserResult extends BaseModel {
    @SerializedName("Result")
    @Expose
    private UpdateResult result;

    public UpdateResult getResult() {
        return result;
    }

    public void setResult(UpdateResult result) {
        this.result = result;
    }

    public class UpdateResult {
        /**
         * The key string must match the server's key character for character; if the spelling
         * changes, Gson leaves the field null.
         */
        @SerializedName("Decription")
        @Expose
        private String decription;
        /**
         * Boxed Integer, so it is null when the key is missing; the meaning of its values is not
         * defined here.
         */
        @SerializedName("UpdateResult")
        @Expose
        private Integer updateResult;

        public String getDecription() {
            return decription;
        }

        public Integer getUpdateResult() {
            return updateResult;
        }

        public void setDecription(String decription) {
            this.decription = decription;
        }

        public void setUpdateResult(Integer updateResult) {
            this.updateResult = updateResult;
        }
    }
}
