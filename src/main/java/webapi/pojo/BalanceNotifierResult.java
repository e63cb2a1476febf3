package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceNotifierResult extends BaseModel {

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
         * Primitive, so a missing "refNo" reads as 0, which the caller treats as not registered.
         */
        @SerializedName("refNo")
        @Expose
        private int refNo;

        public int getRefNo() {
            return refNo;
        }

        public void setRefNo(int refNo) {
            this.refNo = refNo;
        }
    }
}
