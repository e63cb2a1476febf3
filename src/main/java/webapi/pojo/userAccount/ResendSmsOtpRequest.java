package webapi.pojo.userAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request model for Resend Sms Otp Request
 * 
 */
public class ResendSmsOtpRequest {

	@SerializedName("Phone")
	@Expose
	public String phone;

	public ResendSmsOtpRequest(String phone) {
		this.phone = phone;
	}
}
