package webapi.pojo.routeprice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class RoutePriceResponse extends BaseModel {

    /**
     * One price per card type of the route. Null, not empty, when "Result" is absent.
     */
    @SerializedName("Result")
    @Expose
    private List<RoutePrice> routePriceList = null;

    public List<RoutePrice> getRoutePriceList() {
        return routePriceList;
    }

    public void setRoutePriceList(List<RoutePrice> routePriceList) {
        this.routePriceList = routePriceList;
    }
}
