/*
 * Carries one deduction entry mapped by Gson: the JSON key transactionPoint fills busStopName,
 * alongside date and amount. Implementing Serializable lets the object also pass through Java
 * serialization.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionDeduction implements Serializable {

    /**
     * Field defaults of an empty string and 0.0 stay in place when the JSON lacks the key.
     */
    @SerializedName("transactionPoint")
    @Expose
    private String busStopName = "";

    @SerializedName("date")
    @Expose
    private String date = "";

    @SerializedName("amount")
    @Expose
    private double amount = 0.0;

    public double getAmount() {
        return amount;
    }

    public String getBusStopName() {
        return busStopName;
    }

    public String getDate() {
        return date;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBusStopName(String busStopName) {
        this.busStopName = busStopName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Always returns true; the class has no field for this, so the type alone marks the entry.
     */
    public boolean isSubscription() {
        return true;
    }
}
