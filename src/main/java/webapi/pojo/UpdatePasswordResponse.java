package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePasswordResponse extends BaseModel {

    /**
     * A list, of which the caller reads only the first entry. Null when "Result" is absent.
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

    public class Result {

        /**
         * 1 is success; 901 to 904 name why the new password was refused.
         */
        @SerializedName("Result")
        @Expose
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
