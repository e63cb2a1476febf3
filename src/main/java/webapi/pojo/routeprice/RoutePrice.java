/*
 * One price entry as Gson reads it: a card type, description, price and route code from the
 * same-named capitalised JSON keys.
 */
package webapi.pojo.routeprice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutePrice {
    @SerializedName("CardType")
    @Expose
    private String cardType;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * Boxed Float, so a missing or null Price arrives as null rather than 0, and unboxing it into
     * a float without a check throws NullPointerException.
     */
    @SerializedName("Price")
    @Expose
    private Float price;

    @SerializedName("RouteCode")
    @Expose
    private String routeCode;

    public String getCardType() {
        return cardType;
    }

    public String getDescription() {
        return description;
    }

    public Float getPrice() {
        return price;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }
}
