/*
 * A Gson data object that holds a ticket id with a disable source, validator number, HatNo,
 * date-time string, DurakId and Yon, built whole through the constructor. Its JSON keys are
 * PascalCase ("Id", "DisableSource", "DurakId") rather than the camelCase used by
 * CommitTelraNoRequest. Gson matches keys by exact case, so these spellings must stay as written.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisableTicketRequest {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("DisableSource")
    @Expose
    private String disableSource;
    @SerializedName("ValidatorNo")
    @Expose
    private Integer validatorNo;
    @SerializedName("HatNo")
    @Expose
    private Integer hatNo;
    /**
     * The date-time is a plain String that is passed through as given; no format is applied or
     * checked here.
     */
    @SerializedName("DisableDateTime")
    @Expose
    private String disableDateTime;
    @SerializedName("DurakId")
    @Expose
    private Integer durakId;
    @SerializedName("Yon")
    @Expose
    private Integer yon;

    /**
     * Parameters are id, disableSource, validatorNo, hatNo, disableDateTime, durakId, yon. Because
     * five of them are Integers, swapping two of those compiles without error and writes the
     * values under the wrong keys.
     */
    public DisableTicketRequest(Integer id, String disableSource, Integer validatorNo, Integer hatNo, String disableDateTime, Integer durakId, Integer yon) {
        this.id = id;
        this.disableSource = disableSource;
        this.validatorNo = validatorNo;
        this.hatNo = hatNo;
        this.disableDateTime = disableDateTime;
        this.durakId = durakId;
        this.yon = yon;
    }

    public String getDisableDateTime() {
        return disableDateTime;
    }

    public String getDisableSource() {
        return disableSource;
    }

    public Integer getDurakId() {
        return durakId;
    }

    public Integer getHatNo() {
        return hatNo;
    }

    public Integer getId() {
        return id;
    }

    public Integer getValidatorNo() {
        return validatorNo;
    }

    public Integer getYon() {
        return yon;
    }

    public void setDisableDateTime(String disableDateTime) {
        this.disableDateTime = disableDateTime;
    }

    public void setDisableSource(String disableSource) {
        this.disableSource = disableSource;
    }

    public void setDurakId(Integer durakId) {
        this.durakId = durakId;
    }

    public void setHatNo(Integer hatNo) {
        this.hatNo = hatNo;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setValidatorNo(Integer validatorNo) {
        this.validatorNo = validatorNo;
    }

    public void setYon(Integer yon) {
        this.yon = yon;
    }

}
