/*
 * Top of a trip-planning result: Gson fills the date, the origin and destination, and the list of
 * Itinerary alternatives, each of which carries its own Leg list.
 */
package webapi.pojo.tripplanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Plan implements Serializable {

    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("from")
    @Expose
    private From from;
    /**
     * Null when the reply has no itineraries key, so check it before reading any alternative.
     */
    @SerializedName("itineraries")
    @Expose
    private List<Itinerary> itineraries = null;
    @SerializedName("to")
    @Expose
    private To to;

    public long getDate() {
        return date;
    }

    public From getFrom() {
        return from;
    }

    public List<Itinerary> getItineraries() {
        return itineraries;
    }

    public To getTo() {
        return to;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public void setItineraries(List<Itinerary> itineraries) {
        this.itineraries = itineraries;
    }

    public void setTo(To to) {
        this.to = to;
    }

}
