/*
 * An immutable value object for one transaction line, with id, amount, description, time and pass
 * type fixed in the constructor. It has no Gson annotations, and the time is kept as a string, so
 * no parsing or formatting happens here.
 */
package telraNo.model.virtualcard;

public class VirtualCardTransactionItem {

    private final int id;
    private final double amount;
    private final String description;
    private final String dateTime;
    private final String passType;

    public VirtualCardTransactionItem(int id, double amount, String description, String dateTime, String passType) {
        this.id = id;
        this.amount = amount;
        this.description = description;
        this.dateTime = dateTime;
        this.passType = passType;
    }

    public double getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getPassType() {
        return passType;
    }

}
