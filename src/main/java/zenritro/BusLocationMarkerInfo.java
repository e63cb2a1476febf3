/*
 * Holds the four values shown for one vehicle marker: plate, speed, an integer status code and a
 * last-update string, all supplied at construction and replaceable through setters.
 */
package zenritro;

public class BusLocationMarkerInfo {
    private String plate;
    /**
     * Speed is kept as a String, so callers that compare or compute with it must parse it first.
     */
    private String speed;
    private int acStatus;
    private String lastUpdate;

    /**
     * The only constructor takes all four values, so every instance starts with them set, though
     * the Strings may still be null if a caller passes null.
     */
    public BusLocationMarkerInfo(String plate, String speed, int acStatus, String lastUpdate) {
        this.plate = plate;
        this.speed = speed;
        this.acStatus = acStatus;
        this.lastUpdate = lastUpdate;
    }

    public int getAcStatus() {
        return acStatus;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getPlate() {
        return plate;
    }

    public String getSpeed() {
        return speed;
    }

    public void setAcStatus(int acStatus) {
        this.acStatus = acStatus;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
