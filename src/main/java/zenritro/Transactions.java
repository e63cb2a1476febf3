/*
 * Groups four entry lists under the JSON keys deduction, topup, subscriptionTopUp and
 * subscriptionDeduction, as mapped by Gson. Both top-up lists hold Topup and both deduction lists
 * hold Deduction, so the list an entry sits in, not its element type, tells plain entries from
 * subscription ones.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Transactions implements Serializable {

    /**
     * Starts null and stays null when the JSON lacks the key, as do the other three lists, so
     * callers must check before iterating.
     */
    @SerializedName("deduction")
    @Expose
    private List<Deduction> deduction = null;

    @SerializedName("topup")
    @Expose
    private List<Topup> topup = null;

    @SerializedName("subscriptionTopUp")
    @Expose
    private List<Topup> subscriptionTopUp = null;

    @SerializedName("subscriptionDeduction")
    @Expose
    private List<Deduction> subscriptionDeduction = null;


    public List<Deduction> getDeduction() {
        return deduction;
    }

    public List<Deduction> getSubscriptionDeduction() {
        return subscriptionDeduction;
    }

    public List<Topup> getSubscriptionTopUp() {
        return subscriptionTopUp;
    }

    public List<Topup> getTopup() {
        return topup;
    }

    public void setDeduction(List<Deduction> deduction) {
        this.deduction = deduction;
    }

    public void setSubscriptionDeduction(List<Deduction> subscriptionDeduction) {
        this.subscriptionDeduction = subscriptionDeduction;
    }

    public void setSubscriptionTopUp(List<Topup> subscriptionTopUp) {
        this.subscriptionTopUp = subscriptionTopUp;
    }

    public void setTopup(List<Topup> topup) {
        this.topup = topup;
    }

}
