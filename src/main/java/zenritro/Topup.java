/*
 * Holds one top-up entry read by Gson: transactionPoint maps to topUpPoint, with date and amount
 * starting at an empty string and 0.0 so absent keys keep those values.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topup implements Serializable {

    @SerializedName("transactionPoint")
    @Expose
    private String topUpPoint = "";

    @SerializedName("date")
    @Expose
    private String date = "";

    @SerializedName("amount")
    @Expose
    private double amount = 0.0;

    private boolean	subscription = false;

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTopUpPoint() {
        return topUpPoint;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public void setTopUpPoint(String topUpPoint) {
        this.topUpPoint = topUpPoint;
    }
}
