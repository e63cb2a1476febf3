/*
 * Builds the JSON body for a trip-planning request. The constructor takes every field at once,
 * including the nested From and To coordinate objects, and Gson writes each field under its
 * capitalized key. Boxed types let any option be left null, which Gson's default settings leave
 * out of the output instead of sending null. The nested From and To classes have the same shape
 * but are separate types, so the compiler rejects passing one where the other is expected.
 */
package webapi.pojo.tripplanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripPlannerRequest {

    @SerializedName("From")
    @Expose
    private From from;
    @SerializedName("To")
    @Expose
    private To to;
    /**
     * Kept as a String rather than a boolean, so the exact text passed in is sent, and no value is
     * validated.
     */
    @SerializedName("IsArriveBy")
    @Expose
    private String isArriveBy;
    @SerializedName("NumItineraries")
    @Expose
    private Integer numItineraries;
    @SerializedName("Mode")
    @Expose
    private String mode;
    /**
     * No formatting or parsing happens here; the string is sent exactly as it was passed.
     */
    @SerializedName("Time")
    @Expose
    private String time;
    @SerializedName("IsOrderBy")
    @Expose
    private Integer isOrderBy;
    @SerializedName("CardTypeId")
    @Expose
    private Integer cardTypeId;
    /**
     * No range check is made, so any value, including a negative one, is sent unchanged, and null
     * is left out.
     */
    @SerializedName("MaxWalkDistance")
    @Expose
    private Double maxWalkDistance;

    /**
     * Arguments follow field order. Swapping the adjacent mode and time strings, or the adjacent
     * isOrderBy and cardTypeId integers, still compiles but sends wrong values.
     */
    public TripPlannerRequest(From from, To to, String isArriveBy, Integer numItineraries, String mode, String time, Integer isOrderBy, Integer cardTypeId, Double maxWalkDistance) {
        this.from = from;
        this.to = to;
        this.isArriveBy = isArriveBy;
        this.numItineraries = numItineraries;
        this.mode = mode;
        this.time = time;
        this.isOrderBy = isOrderBy;
        this.cardTypeId = cardTypeId;
        this.maxWalkDistance = maxWalkDistance;
    }

    public Integer getCardTypeId() {
        return cardTypeId;
    }

    public From getFrom() {
        return from;
    }

    public String getIsArriveBy() {
        return isArriveBy;
    }

    public Integer getIsOrderBy() {
        return isOrderBy;
    }

    public Double getMaxWalkDistance() {
        return maxWalkDistance;
    }

    public String getMode() {
        return mode;
    }

    public Integer getNumItineraries() {
        return numItineraries;
    }

    public String getTime() {
        return time;
    }

    public To getTo() {
        return to;
    }

    public void setCardTypeId(Integer cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public void setIsArriveBy(String isArriveBy) {
        this.isArriveBy = isArriveBy;
    }

    public void setIsOrderBy(Integer isOrderBy) {
        this.isOrderBy = isOrderBy;
    }

    public void setMaxWalkDistance(Double maxWalkDistance) {
        this.maxWalkDistance = maxWalkDistance;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNumItineraries(Integer numItineraries) {
        this.numItineraries = numItineraries;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo(To to) {
        this.to = to;
    }

    /**
     * Destination coordinates, written under the Latitude and Longitude keys; the constructor
     * takes latitude first, then longitude.
     */
    public static class To {

        @SerializedName("Latitude")
        @Expose
        private Double latitude;
        @SerializedName("Longitude")
        @Expose
        private Double longitude;

        public To(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

    }

    /**
     * Same layout as To, and it likewise takes latitude before longitude; outside code refers to
     * it as TripPlannerRequest.From.
     */
    public static class From {

        @SerializedName("Latitude")
        @Expose
        private Double latitude;
        @SerializedName("Longitude")
        @Expose
        private Double longitude;

        public From(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

    }

}
