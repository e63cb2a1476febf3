package webapi.pojo.tripplanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a leg starts. The coordinates are primitives and read as 0 when missing.
 */
public class From_ implements java.io.Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * The transit stop at this place; null when the place is not a stop (a walking start or end
     * point).
     */
    @SerializedName("stop")
    @Expose
    private String stop;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getStop() {
        return stop;
    }
}
