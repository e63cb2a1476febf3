/*
 * Maps a JSON reply whose Result object carries IsSendSuccess and TranGuid onto the nested Result
 * class, which is reached through getResult. Fields shared by all replies come from BaseModel.
 */
package webapi.pojo.userAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

/**
 * Response model for Resend Sms Otp Request
 * 
 */

public class ResendSmsOtpResponse extends BaseModel {

	/**
	 * This stays null when the reply has no Result key, so callers must check it before reading.
	 */
	@SerializedName("Result")
	@Expose
	private Result result = null;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public class Result {

		/**
		 * This is a primitive boolean, so a missing IsSendSuccess key reads as false rather than
		 * null.
		 */
		@SerializedName("IsSendSuccess")
		@Expose
		private boolean isSendSuccess;
		@SerializedName("TranGuid")
		@Expose
		private String tranGuid;

		public String getTranGuid() {
			return tranGuid;
		}

		public boolean isSendSuccess() {
			return isSendSuccess;
		}

		public void setSendSuccess(boolean isSendSuccess) {
			this.isSendSuccess = isSendSuccess;
		}

		public void setTranGuid(String tranGuid) {
			this.tranGuid = tranGuid;
		}
	}
}
