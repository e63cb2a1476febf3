/*
 * Parses a list of routes from the "Result" array. Each element becomes a Route whose fields map
 * the JSON keys named in its annotations. The list starts as an empty ArrayList and the setter
 * replaces null with a new one, so code that only goes through these paths never sees null.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouteCodeResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<Route> result = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding or removing through it changes this model.
     */
    public List<Route> getResult() {
        return result;
    }

    /**
     * A null argument becomes a new empty list; for example, setResult(null) followed by
     * getResult().size() gives 0.
     */
    public void setResult(List<Route> result) {
        this.result = result != null ? result : new ArrayList<Route>();
    }

    /**
     * Static nested class, so it can be created and deserialized without an enclosing
     * RouteCodeResult; Serializable lets a Route be written with Java object serialization.
     */
    public static class Route implements Serializable {

        @SerializedName("aciklama")
        @Expose
        private String description;
        @SerializedName("kod")
        @Expose
        private String routeCode;
        @SerializedName("hatKodAciklama")
        @Expose
        private String routeCodeDescription;
        /**
         * Primitive ints: a missing "hatNo" or "hattipi" key leaves 0, which cannot be told apart
         * from a real 0.
         */
        @SerializedName("hatNo")
        @Expose
        private int routeNo;
        @SerializedName("hattipi")
        @Expose
        private int routeType;

        public String getDescription() {
            return description;
        }

        public String getRouteCode() {
            return routeCode;
        }

        public String getRouteCodeDescription() {
            return routeCodeDescription;
        }

        public int getRouteNo() {
            return routeNo;
        }

        public int getRouteType() {
            return routeType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setRouteCode(String routeCode) {
            this.routeCode = routeCode;
        }

        public void setRouteCodeDescription(String routeCodeDescription) {
            this.routeCodeDescription = routeCodeDescription;
        }

        public void setRouteNo(int routeNo) {
            this.routeNo = routeNo;
        }

        public void setRouteType(int routeType) {
            this.routeType = routeType;
        }

    }

}
