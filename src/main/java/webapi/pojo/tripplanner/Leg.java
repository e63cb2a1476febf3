/*
 * One segment of an itinerary as Gson decodes it: timing, distance, price, travel mode and route,
 * endpoints as From_ and To_ objects, and a Geometry for the path. Steps are kept as a raw
 * List<Object>, so Gson fills that list with generic maps, lists, strings and numbers rather than
 * typed objects.
 */
package webapi.pojo.tripplanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leg implements java.io.Serializable {

    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("duration")
    @Expose
    private long duration;
    @SerializedName("endTime")
    @Expose
    private long endTime;
    /**
     * From_ and To_ are distinct identifiers from the From and To used by Plan, so the two pairs
     * are separate types and cannot be assigned to each other.
     */
    @SerializedName("from")
    @Expose
    private From_ from;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("route")
    @Expose
    private String route;
    @SerializedName("startTime")
    @Expose
    private long startTime;
    /**
     * With element type Object, Gson turns each JSON object into a map and each number into a
     * Double, so callers must cast each element by what it actually holds.
     */
    @SerializedName("steps")
    @Expose
    private List<Object> steps = null;
    @SerializedName("to")
    @Expose
    private To_ to;
    /**
     * Held as a long code whose values this class does not interpret; an absent key leaves 0.
     */
    @SerializedName("type")
    @Expose
    private long type;
    /**
     * Like the other primitive fields, it reads as 0 when the reply omits the key.
     */
    @SerializedName("waitingDuration")
    @Expose
    private long waitingDuration;

    public double getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public From_ getFrom() {
        return from;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getMode() {
        return mode;
    }

    public double getPrice() {
        return price;
    }

    public String getRoute() {
        return route;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Object> getSteps() {
        return steps;
    }

    public To_ getTo() {
        return to;
    }

    public long getType() {
        return type;
    }

    public long getWaitingDuration() {
        return waitingDuration;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFrom(From_ from) {
        this.from = from;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSteps(List<Object> steps) {
        this.steps = steps;
    }

    public void setTo(To_ to) {
        this.to = to;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setWaitingDuration(long waitingDuration) {
        this.waitingDuration = waitingDuration;
    }

}
