/*
 * A Gson data object for one tariff entry, holding an id, a name, a sales price, a commission and
 * two line strings. The Java names busLineList and busLineDetails differ from their JSON keys
 * "lineList" and "lineDetails". Searching the code for a key therefore will not find the field
 * name.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NfcTariff {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tariffName")
    @Expose
    private String tariffName;
    /**
     * Price and commission are separate Doubles, and nothing here adds or compares them.
     */
    @SerializedName("salesPrice")
    @Expose
    private Double salesPrice;
    @SerializedName("commission")
    @Expose
    private Double commission;
    /**
     * Kept as a single String; any list structure inside it is not parsed by this class.
     */
    @SerializedName("lineList")
    @Expose
    private String busLineList;
    @SerializedName("lineDetails")
    @Expose
    private String busLineDetails;

    public String getBusLineDetails() {
        return busLineDetails;
    }

    public String getBusLineList() {
        return busLineList;
    }

    public Double getCommission() {
        return commission;
    }

    public Integer getId() {
        return id;
    }

    public Double getSalesPrice() {
        return salesPrice;
    }

    public String getTariffName() {
        return tariffName;
    }

    public void setBusLineDetails(String busLineDetails) {
        this.busLineDetails = busLineDetails;
    }

    public void setBusLineList(String busLineList) {
        this.busLineList = busLineList;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSalesPrice(Double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }

}
