/*
 * Pairs a station name with a speed string, both given to the constructor and replaceable later
 * through the setters.
 */
package zenritro;

public class StationLocationMarkerInfo {

    private String stationName,speed;

    public StationLocationMarkerInfo(String stationName, String speed) {
        this.stationName = stationName;
        this.speed=speed;
    }

    /**
     * Returns the value last given to the constructor or setSpeed.
     */
    public String getSpd() {
        return speed;
    }

    public String getStationName() {
        return stationName;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
