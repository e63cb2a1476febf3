package webapi.pojo;

/**
 * The selected smart station's marker: position, id and title. Filled on the map screen, not
 * parsed from JSON.
 */
public class SmartStationMarkerModel {

    private double lat;
    private double lng;
    private String stationID;
    private String title;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setStationID(String stationID) {
        this.stationID = stationID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
