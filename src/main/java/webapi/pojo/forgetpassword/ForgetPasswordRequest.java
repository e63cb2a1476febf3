package webapi.pojo.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {

    /**
     * Either a phone number or an e-mail address, sent as typed; the reply's responseType says
     * which one the server used.
     */
    @SerializedName("phoneOrEmail")
    @Expose
    public String phoneOrEmail;

    public void setPhoneOrEmail(String phoneOrEmail) {
        this.phoneOrEmail = phoneOrEmail;
    }
}
