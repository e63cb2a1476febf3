/*
 * A plain holder without Gson annotations for a ticket id, validator number, HatNo, disable
 * date-time string, stop id and direction. Apart from the date-time, its fields are primitive
 * ints. Unlike the boxed fields elsewhere in the package, they can never be null, and an unset one
 * reads 0.
 */
package telraNo.model;

public class TelraNoAndValInfoModel {

    private int ticketId;
    private int validatorNo;
    private int hatNo;
    private String disabledDateTime;
    private int stopId;
    private int direction;

    /**
     * Takes all six values at once; five of them are int, so the compiler cannot catch a swap
     * between those.
     */
    public TelraNoAndValInfoModel(int ticketId, int validatorNo, int hatNo, String disabledDateTime, int stopId, int direction) {
        this.ticketId = ticketId;
        this.validatorNo = validatorNo;
        this.hatNo = hatNo;
        this.disabledDateTime = disabledDateTime;
        this.stopId = stopId;
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    public String getDisabledDateTime() {
        return disabledDateTime;
    }

    public int getHatNo() {
        return hatNo;
    }

    public int getStopId() {
        return stopId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public int getValidatorNo() {
        return validatorNo;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDisabledDateTime(String disabledDateTime) {
        this.disabledDateTime = disabledDateTime;
    }

    public void setHatNo(int hatNo) {
        this.hatNo = hatNo;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setValidatorNo(int validatorNo) {
        this.validatorNo = validatorNo;
    }

}
