/*
 * Holds the JSON body of a trip-planning POST. Gson writes each field under its capitalised
 * @SerializedName key, and the origin and destination are nested objects that each hold a latitude
 * and a longitude. OtpApiDeclaration.getOtpResult takes an instance as its @Body, and the Gson
 * converter built in OtpApiService serialises it. The class has no logic: values set through the
 * constructor or setters are sent as given, with no range or null checks. A field left null is
 * dropped from the JSON, because that Gson instance does not turn on null serialisation.
 */
package otp.model.bursa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripPlannerRequest implements Serializable {

    @Expose
    @SerializedName("From")
    private From from;
    @Expose
    @SerializedName("To")
    private To to;
    /**
     * Kept as a String rather than a boolean, so whatever text is set goes out verbatim under
     * "IsArriveBy"; this code fixes no format for it.
     */
    @Expose
    @SerializedName("IsArriveBy")
    private String isArriveBy;
    @Expose
    @SerializedName("NumItineraries")
    private Integer numItineraries;
    @Expose
    @SerializedName("Mode")
    private String mode;
    /**
     * The time is also free text; no date type or date format applies to it, so the Gson date
     * pattern in OtpApiService never touches it.
     */
    @Expose
    @SerializedName("Time")
    private String time;
    @Expose
    @SerializedName("IsOrderBy")
    private Integer isOrderBy;
    @Expose
    @SerializedName("CardTypeId")
    private Integer cardTypeId;
    @Expose
    @SerializedName("MaxWalkDistance")
    private Double maxWalkDistance;


    /**
     * Takes all nine values in field order and stores them without checks. Passing null for from
     * or to leaves the "From" or "To" key out of the body entirely.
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
   * Serialises as an object with "Latitude" and "Longitude" keys. From has the same shape, but
   * because the two are separate types, passing a To where a From is expected fails to compile.
   */
  public static class To {

    @Expose
    @SerializedName("Latitude")
    private Double latitude;
    @Expose
    @SerializedName("Longitude")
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
   * Matches To field for field and produces the same two JSON keys under "From".
   */
  public static class From {

    @Expose
    @SerializedName("Latitude")
    private Double latitude;
    @Expose
    @SerializedName("Longitude")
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
