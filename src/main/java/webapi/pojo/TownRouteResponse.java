/*
 * Models the JSON reply listing the routes of a town: the "Result" array becomes a list of
 * TownRoute items, each with route codes, route id and name, and the town's id and name. The list
 * field is named townRoutes, but it is reached through getResult and setResult, and Gson maps it
 * through its annotation rather than its name.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TownRouteResponse extends BaseModel {

    /**
     * Null until Gson assigns it; it stays null if the reply has no "Result" key.
     */
    @SerializedName("Result")
    @Expose
    private List<TownRoute> townRoutes = null;

    public List<TownRoute> getResult() {
        return townRoutes;
    }

    public void setResult(List<TownRoute> townRoutes) {
        this.townRoutes = townRoutes;
    }

    /**
     * Implements Serializable, so a route object can be passed where that interface is required.
     * As a non-static inner class, each instance also carries a reference to its enclosing
     * response.
     */
    public class TownRoute implements Serializable {

        /**
         * RouteCode and RouteDisplayCode come from separate JSON keys and are stored
         * independently; neither is derived from the other.
         */
        @SerializedName("RouteCode")
        @Expose
        private String routeCode;

        @SerializedName("RouteDisplayCode")
        @Expose
        private String routeDisplayCode;

        /**
         * Boxed Integer fields such as routeId and townId are null when the key is missing, so
         * unboxing them without a check throws NullPointerException.
         */
        @SerializedName("RouteId")
        @Expose
        private Integer routeId;

        @SerializedName("RouteName")
        @Expose
        private String routeName;

        /**
         * Town fields are repeated on every route, so one reply can carry routes for more than one
         * town.
         */
        @SerializedName("TownId")
        @Expose
        private Integer townId;

        @SerializedName("TownName")
        @Expose
        private String townName;

        public String getRouteCode() {
            return routeCode;
        }

        public String getRouteDisplayCode() {
            return routeDisplayCode;
        }

        public Integer getRouteId() {
            return routeId;
        }

        public String getRouteName() {
            return routeName;
        }

        public Integer getTownId() {
            return townId;
        }

        public String getTownName() {
            return townName;
        }

        public void setRouteCode(String routeCode) {
            this.routeCode = routeCode;
        }

        public void setRouteDisplayCode(String routeDisplayCode) {
            this.routeDisplayCode = routeDisplayCode;
        }

        public void setRouteId(Integer routeId) {
            this.routeId = routeId;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public void setTownId(Integer townId) {
            this.townId = townId;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }
    }
}
