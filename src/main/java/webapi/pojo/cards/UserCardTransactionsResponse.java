/*
 * Models the reply listing card transactions: the "Result" array becomes Result items, each with
 * an amount, a date, the card's MifareId, a "Tip" string and a transaction point. Every value
 * except the amount is kept as the string the server sent.
 */
package webapi.pojo.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class UserCardTransactionsResponse extends BaseModel {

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
         * Primitive double, so a missing "Amount" key leaves 0.0 rather than null, and a zero
         * amount cannot be told apart from a missing one.
         */
        @SerializedName("Amount")
        @Expose
        private double amount;
        /**
         * The date is kept as raw text; no parsing or time zone handling is done here.
         */
        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("MifareId")
        @Expose
        private String mifareId;
        @SerializedName("Tip")
        @Expose
        private String tip;
        @SerializedName("TransactionPoint")
        @Expose
        private String transactionPoint;

        public double getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getMifareId() {
            return mifareId;
        }

        public String getTip() {
            return tip;
        }

        public String getTransactionPoint() {
            return transactionPoint;
        }

        /**
         * Takes an Integer that is unboxed and widened to double, so setAmount(15) stores 15.0,
         * fractional amounts cannot be set through this method, and passing null throws
         * NullPointerException.
         */
        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMifareId(String mifareId) {
            this.mifareId = mifareId;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTransactionPoint(String transactionPoint) {
            this.transactionPoint = transactionPoint;
        }
    }


}
