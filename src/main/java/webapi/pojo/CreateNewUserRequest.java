/*
 * Outgoing body of thirteen String fields, built through the only declared constructor, which
 * takes all of them in order. Both pass and passRe go out as separate keys, and nothing here
 * compares them. The key mifareID uses an upper-case ID, unlike the mifareId key in the balance
 * notifier classes, and every key string must match the receiving JSON exactly.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateNewUserRequest {

    @SerializedName("tcKimlikNo")
    @Expose
    private String tcKimlikNo;

    @SerializedName("userCode")
    @Expose
    private String userCode;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    /**
     * May be null; with default Gson settings a null field is left out of the JSON rather than
     * sent as an empty value.
     */
    @SerializedName("secondName")
    @Expose
    private String secondName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * A plain String with no format enforced, so whatever string is passed is sent unchanged.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;

    /**
     * Held and serialized as a plain String next to passRe; the setters can change one without the
     * other.
     */
    @SerializedName("pass")
    @Expose
    private String pass;

    @SerializedName("passRe")
    @Expose
    private String passRe;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("mifareID")
    @Expose
    private String mifareID;

    @SerializedName("applicationId")
    @Expose
    private String applicationId;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    /**
     * All thirteen parameters are Strings, so swapping two adjacent arguments, such as firstName
     * and secondName, compiles and sends values under the wrong keys; keep the order tcKimlikNo,
     * userCode, firstName, secondName, lastName, birthDate, pass, passRe, email, mobile, mifareID,
     * applicationId, deviceId.
     */
    public CreateNewUserRequest(String tcKimlikNo, String userCode, String firstName, String secondName, String lastName, String birthDate, String pass, String passRe, String email, String mobile, String mifareID, String applicationId, String deviceId) {
        this.tcKimlikNo = tcKimlikNo;
        this.userCode = userCode;
        this.firstName = firstName;
        this.secondName = secondName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.pass = pass;
        this.passRe = passRe;
        this.email = email;
        this.mobile = mobile;
        this.mifareID = mifareID;
        this.applicationId = applicationId;
        this.deviceId = deviceId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMifareID() {
        return mifareID;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPass() {
        return pass;
    }

    public String getPassRe() {
        return passRe;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getTcKimlikNo() {
        return tcKimlikNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMifareID(String mifareID) {
        this.mifareID = mifareID;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPassRe(String passRe) {
        this.passRe = passRe;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setTcKimlikNo(String tcKimlikNo) {
        this.tcKimlikNo = tcKimlikNo;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
