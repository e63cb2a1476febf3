/*
 * Carries one top-up entry mapped by Gson, with transactionPoint stored as busStopName plus date
 * and amount. It implements Serializable, so it can also pass through Java serialization.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionTopUp implements Serializable {

    /**
     * Starts as an empty string, as date does; amount starts at 0.0. A missing key keeps these
     * defaults.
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
     * Returns true every time, with no backing field.
     */
    public boolean isSubscription() {
        return true;
    }

}
