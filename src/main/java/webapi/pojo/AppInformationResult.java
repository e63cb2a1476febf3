/*
 * Maps a "Result" object holding an application version, a client name and innovations text in the
 * BaseModel envelope, keeping every value as the String received.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInformationResult extends BaseModel {

    /**
     * Null when the response has no "Result" key.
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



    /**
     * A non-static inner class whose keys start with capitals. Gson matches keys case-sensitively,
     * so lower-case keys from the server would leave these fields null.
     */
    public class Result {

        @SerializedName("ApplicationVersion")
        @Expose
        private String applicationVersion;
        @SerializedName("ClientName")
        @Expose
        private String clientName;
        @SerializedName("Innovations")
        @Expose
        private String innovations;

        public String getApplicationVersion() {
            return applicationVersion;
        }

        public String getClientName() {
            return clientName;
        }

        public String getInnovations() {
            return innovations;
        }

        public void setApplicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setInnovations(String innovations) {
            this.innovations = innovations;
        }
    }

}
