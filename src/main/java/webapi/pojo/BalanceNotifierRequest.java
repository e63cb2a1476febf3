/*
 * Request body of nine values, filled either by the all-arguments constructor or by the
 * no-argument constructor and then the setters, and turned into JSON under the annotated keys.
 * Every number is a boxed Integer, so a value left unset stays null. Under Gson's default settings
 * such a null is left out of the JSON instead of being sent as 0.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceNotifierRequest {

    /**
     * refNo and userId hold numbers no larger than Integer.MAX_VALUE (2147483647), while mifareId
     * is kept as text.
     */
    @SerializedName("refNo")
    @Expose
    private Integer refNo;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("mifareId")
    @Expose
    private String mifareId;
    @SerializedName("firebaseToken")
    @Expose
    private String firebaseToken;
    /**
     * Boxed, so the limit can be null and must be checked before it is unboxed into an int.
     */
    @SerializedName("balanceLimit")
    @Expose
    private Integer balanceLimit;
    @SerializedName("clientType")
    @Expose
    private Integer clientType;
    /**
     * Free text with no check here; whatever string is set is sent as it is.
     */
    @SerializedName("actionType")
    @Expose
    private String actionType;
    @SerializedName("appVersionCode")
    @Expose
    private Integer appVersionCode;
    @SerializedName("projectId")
    @Expose
    private String projectId;

    /**
     * No args constructor for use in serialization
     *
     */
    public BalanceNotifierRequest() {
    }

    /**
     * Arguments follow the field order. refNo and userId are adjacent Integers, as are
     * balanceLimit and clientType, so a swapped pair still compiles.
     */
    public BalanceNotifierRequest(Integer refNo, Integer userId, String mifareId, String firebaseToken, Integer balanceLimit, Integer clientType, String actionType, Integer appVersionCode, String projectId) {
        super();
        this.refNo = refNo;
        this.userId = userId;
        this.mifareId = mifareId;
        this.firebaseToken = firebaseToken;
        this.balanceLimit = balanceLimit;
        this.clientType = clientType;
        this.actionType = actionType;
        this.appVersionCode = appVersionCode;
        this.projectId = projectId;
    }

    public String getActionType() {
        return actionType;
    }

    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public Integer getBalanceLimit() {
        return balanceLimit;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getMifareId() {
        return mifareId;
    }

    public String getProjectId() {
        return projectId;
    }

    public Integer getRefNo() {
        return refNo;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setBalanceLimit(Integer balanceLimit) {
        this.balanceLimit = balanceLimit;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setMifareId(String mifareId) {
        this.mifareId = mifareId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
