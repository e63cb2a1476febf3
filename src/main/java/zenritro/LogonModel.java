/*
 * Login response model bound by Gson from the server's keys (ControlLogon, SessionTicket,
 * user_FName and so on) into fields whose Java names differ from those keys. A process-wide
 * instance is reached through getLogonModel, which creates an empty one on first use. Because
 * INSTANCE is public and static, code can also replace it, and every later getLogonModel call then
 * returns the replacement. Gson skips static fields by default, so INSTANCE is never part of the
 * JSON.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogonModel implements Serializable {
    /**
     * Stays null until getLogonModel or an assignment sets it. Once it is set, getLogonModel never
     * creates another instance.
     */
    public static LogonModel INSTANCE = null;
    /**
     * Boxed Integer, so a response without ControlLogon leaves it null, and comparing
     * getControlLogon() with == against an int unboxes and throws.
     */
    @SerializedName("ControlLogon")
    @Expose
    private Integer controlLogon;
    @SerializedName("UserAlias")
    @Expose
    private String userAlias;
    /**
     * Typed as Object so Gson can bind whatever JSON value arrives (string, number, object or
     * null). Callers of getErrorMessage must check the type before casting, while setErrorMessage
     * stores only Strings.
     */
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("user_FName")
    @Expose
    private String firstName;
    @SerializedName("user_LName")
    @Expose
    private String lastName;
    @SerializedName("user_email")
    @Expose
    private String email;
    @SerializedName("user_mobile")
    @Expose
    private String userMobile;
    @SerializedName("user_TCNO")
    @Expose
    private String identityNumber;
    /**
     * The ticket and its expiry are kept as raw strings; nothing here checks or parses the expiry.
     */
    @SerializedName("SessionTicket")
    @Expose
    private String sessionTicket;
    @SerializedName("SessionTicketExpire")
    @Expose
    private String sessionTicketExpire;
    /**
     * Primitive booleans keep false when their key is missing, so a missing flag reads the same as
     * an explicit false.
     */
    @SerializedName("IsIdentityApproved")
    @Expose
    private boolean identityApproved;
    @SerializedName("IsPhoneApproved")
    @Expose
    private boolean phoneApproved;
    @SerializedName("IsDeviceAuth")
    @Expose
    private boolean deviceAuth;
    @SerializedName("TranGuid")
    @Expose
    private String tranGuid;
    @SerializedName("Photo")
    @Expose
    private String photo;
    /**
     * Starts at 0, and that value remains when the response has no user_UID key.
     */
    @SerializedName("user_UID")
    @Expose
    private Integer userUID = 0;

    /**
     * On the first call with INSTANCE null, this builds a LogonModel whose fields hold their
     * defaults (null, false, userUID 0). Later calls return that same object.
     */
    public static LogonModel getLogonModel() {
        if (INSTANCE == null)
            INSTANCE = new LogonModel();
        return INSTANCE;
    }

    public Integer getControlLogon() {
        return controlLogon;
    }

    public String getEmail() {
        return email;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSessionTicket() {
        return sessionTicket;
    }

    public String getSessionTicketExpire() {
        return sessionTicketExpire;
    }

    public String getTranGuid() {
        return tranGuid;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public Integer getUserUID() {
        return userUID;
    }

    public boolean isDeviceAuth() {
        return deviceAuth;
    }

    public boolean isIdentityApproved() {
        return identityApproved;
    }

    public boolean isPhoneApproved() {
        return phoneApproved;
    }

    public void setControlLogon(Integer controlLogon) {
        this.controlLogon = controlLogon;
    }

    public void setDeviceAuth(boolean deviceAuth) {
        this.deviceAuth = deviceAuth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdentityApproved(boolean identityApproved) {
        this.identityApproved = identityApproved;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneApproved(boolean phoneApproved) {
        this.phoneApproved = phoneApproved;
    }

    public void setSessionTicket(String sessionTicket) {
        this.sessionTicket = sessionTicket;
    }

    public void setSessionTicketExpire(String sessionTicketExpire) {
        this.sessionTicketExpire = sessionTicketExpire;
    }

    public void setTranGuid(String tranGuid) {
        this.tranGuid = tranGuid;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserUID(Integer userUID) {
        this.userUID = userUID;
    }
}
