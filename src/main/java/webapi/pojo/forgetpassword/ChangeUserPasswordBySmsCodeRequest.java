/*
 * Request body that sets a new password using the SMS code tied to a transaction GUID and device
 * id; each value goes out under the lower camel case key in its annotation.
 */
package webapi.pojo.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeUserPasswordBySmsCodeRequest {


    @SerializedName("smsCode")
    @Expose
    public Integer smsCode;

    @SerializedName("tranGuid")
    @Expose
    public String tranGuid;

    @SerializedName("password")
    @Expose
    public String password;

    /**
     * Sent exactly as given; nothing here checks that it equals password, so any comparison has to
     * happen before this object is built or on the server.
     */
    @SerializedName("rePassword")
    @Expose
    public String rePassword;

    @SerializedName("deviceId")
    @Expose
    public String deviceId;

    /**
     * Stores all five values as given without validation; the argument order must match the
     * parameter list, because several arguments share the type String and a swap would not be
     * caught at compile time.
     */
    public ChangeUserPasswordBySmsCodeRequest(Integer smsCode, String tranGuid, String password, String rePassword, String deviceId) {
        this.smsCode = smsCode;
        this.tranGuid = tranGuid;
        this.password = password;
        this.rePassword = rePassword;
        this.deviceId = deviceId;
    }
}
