/*
 * Holds the new and old password for a password-change request, and Gson maps each public field to
 * the JSON key of the same name.
 */
package webapi.pojo.updatePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRequest {

	@SerializedName("newPassword")
	@Expose
	public String newPassword;
	@SerializedName("oldPassword")
	@Expose
	public String oldPassword;
	/**
	 * 
	 * @param newPassword
	 * 			  New Password
	 * @param oldPassword
	 *            Old Password
	 * 
	 */
	public UpdatePasswordRequest(String newPassword, String oldPassword) {
		// Both values are stored without any check, so null or empty strings pass through as
		// given.
		this.newPassword = newPassword;
		this.oldPassword = oldPassword;
	}

}
