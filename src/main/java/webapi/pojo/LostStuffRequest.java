/*
 * Request body reporting a lost item, holding nine String fields that the constructor fills in
 * order and Gson writes under capitalized keys such as IdentityNumber and NameSurname. There is no
 * no-arg constructor, so code builds it with the full nine-argument call, then can change single
 * fields through setters.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LostStuffRequest {

    @SerializedName("IdentityNumber")
    @Expose
    private String identityNumber;

    @SerializedName("NameSurname")
    @Expose
    private String nameSurname;

    @SerializedName("Phone")
    @Expose
    private String phone;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("LineNo")
    @Expose
    private String lineNo;

    /**
     * getOnDate is free text as far as this class goes, with no parsing or validation; its getter
     * reads getGetOnDate because the field name already starts with get.
     */
    @SerializedName("GetOnDate")
    @Expose
    private String getOnDate;

    @SerializedName("LeaveStation")
    @Expose
    private String leaveStation;

    @SerializedName("DefinedStuff")
    @Expose
    private String definedStuff;

    /**
     * Nothing here rejects null or empty arguments; each value is stored exactly as passed.
     */
    @SerializedName("Notes")
    @Expose
    private String notes;

    /**
     * Parameter order matches field order, identityNumber first and notes last; since all nine are
     * Strings, swapping two arguments still compiles and sends each value under the other's key.
     */
    public LostStuffRequest(String identityNumber, String nameSurname, String phone, String email, String lineNo, String getOnDate, String leaveStation, String definedStuff, String notes) {
        this.identityNumber = identityNumber;
        this.nameSurname = nameSurname;
        this.phone = phone;
        this.email = email;
        this.lineNo = lineNo;
        this.getOnDate = getOnDate;
        this.leaveStation = leaveStation;
        this.definedStuff = definedStuff;
        this.notes = notes;
    }

    public String getDefinedStuff() {
        return definedStuff;
    }

    public String getEmail() {
        return email;
    }

    public String getGetOnDate() {
        return getOnDate;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getLeaveStation() {
        return leaveStation;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getNameSurname() {
        return nameSurname;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public void setDefinedStuff(String definedStuff) {
        this.definedStuff = definedStuff;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGetOnDate(String getOnDate) {
        this.getOnDate = getOnDate;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setLeaveStation(String leaveStation) {
        this.leaveStation = leaveStation;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setNameSurname(String nameSurname) {
        this.nameSurname = nameSurname;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
