/*
 * One candidate trip in the planner's reply. Gson fills the totals for time, distance, price and
 * transfers, along with the list of Leg objects in JSON order. The title field has no JSON mapping
 * and is set only through setTitle. The class implements Serializable.
 */
package webapi.pojo.tripplanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Itinerary implements java.io.Serializable {

    /**
     * Times and durations are longs that the class never converts or cross-checks, so duration is
     * not recomputed from startTime and endTime.
     */
    @SerializedName("duration")
    @Expose
    private long duration;
    @SerializedName("endTime")
    @Expose
    private long endTime;
    /**
     * Null when the reply lacks legs. getLegs and setLegs hand the list over by reference, so
     * changes made through one holder are seen by the other.
     */
    @SerializedName("legs")
    @Expose
    private List<Leg> legs = null;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("startTime")
    @Expose
    private long startTime;
    @SerializedName("transfer")
    @Expose
    private long transfer;
    @SerializedName("transitDistance")
    @Expose
    private double transitDistance;
    @SerializedName("transitTime")
    @Expose
    private long transitTime;
    @SerializedName("waitingTime")
    @Expose
    private long waitingTime;
    @SerializedName("walkDistance")
    @Expose
    private double walkDistance;
    @SerializedName("walkTime")
    @Expose
    private long walkTime;
    private String title;

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<Leg> getLegs() {
        return legs;
    }

    public double getPrice() {
        return price;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public long getTransfer() {
        return transfer;
    }

    public double getTransitDistance() {
        return transitDistance;
    }

    public long getTransitTime() {
        return transitTime;
    }

    public long getWaitingTime() {
        return waitingTime;
    }

    public double getWalkDistance() {
        return walkDistance;
    }

    public long getWalkTime() {
        return walkTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLegs(List<Leg> legs) {
        this.legs = legs;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransfer(long transfer) {
        this.transfer = transfer;
    }

    public void setTransitDistance(double transitDistance) {
        this.transitDistance = transitDistance;
    }

    public void setTransitTime(long transitTime) {
        this.transitTime = transitTime;
    }

    public void setWaitingTime(long waitingTime) {
        this.waitingTime = waitingTime;
    }

    public void setWalkDistance(double walkDistance) {
        this.walkDistance = walkDistance;
    }

    public void setWalkTime(long walkTime) {
        this.walkTime = walkTime;
    }

}
