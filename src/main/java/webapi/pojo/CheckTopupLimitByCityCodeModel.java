/*
 * One element of the Result list in CheckTopupLimitByCityCodeResult, with a description, a numeric
 * Limit and an Integer Result code, all nullable.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckTopupLimitByCityCodeModel {

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * Float keeps about seven significant digits: 1234567.5 is stored exactly, but 12345678.5
     * becomes 12345678.0; unboxing a null value throws.
     */
    @SerializedName("Limit")
    @Expose
    private Float limit;

    @SerializedName("Result")
    @Expose
    private Integer result;

    public String getDescription() {
        return description;
    }

    public Float getLimit() {
        return limit;
    }

    public Integer getResult() {
        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLimit(Float limit) {
        this.limit = limit;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
