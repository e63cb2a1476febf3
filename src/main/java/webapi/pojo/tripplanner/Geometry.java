/*
 * Carries a leg's path as Gson decodes it: a length plus the levels and points strings, stored
 * exactly as received with no decoding here.
 */
package webapi.pojo.tripplanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry implements java.io.Serializable {

    @SerializedName("Length")
    @Expose
    private int length;
    @SerializedName("Levels")
    @Expose
    private String levels;
    /**
     * The keys mix case (Length, Levels, points), and Gson matches names exactly, so each
     * SerializedName value must keep its case.
     */
    @SerializedName("points")
    @Expose
    private String points;

    public int getLength() {
        return length;
    }

    public String getLevels() {
        return levels;
    }

    public String getPoints() {
        return points;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public void setPoints(String points) {
        this.points = points;
    }

}
