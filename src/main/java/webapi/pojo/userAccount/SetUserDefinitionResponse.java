/*
 * Maps the JSON reply to a SetUserDefinition call onto a nested Result that holds two flags,
 * IsSuccessSave and IsSuccessSendSms, plus a TranGuid string. Fields common to all replies come
 * from BaseModel.
 */
package webapi.pojo.userAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

/**
 * Response model for SetUserDefinition Request
 * 
 */
public class SetUserDefinitionResponse extends BaseModel{

	/**
	 * This stays null until Gson finds a Result key, so an absent key or a JSON null leaves it
	 * null.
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
		 * Both flags are primitives, so an absent key yields false and cannot be told apart from
		 * an explicit false.
		 */
		@SerializedName("IsSuccessSave")
		@Expose
		private boolean isSuccessSave;
		@SerializedName("IsSuccessSendSms")
		@Expose
		private boolean isSuccessSendSms;
		@SerializedName("TranGuid")
		@Expose
		private String tranGuid;

		public String getTranGuid() {
			return tranGuid;
		}

		public boolean isIsSuccessSave() {
			return isSuccessSave;
		}

		public boolean isSuccessSendSms() {
			return isSuccessSendSms;
		}		

		public void setIsSuccessSave(boolean isSuccessSave) {
			this.isSuccessSave = isSuccessSave;
		}

		public void setSuccessSendSms(boolean isSuccessSendSms) {
			this.isSuccessSendSms = isSuccessSendSms;
		}

		public void setTranGuid(String tranGuid) {
			this.tranGuid = tranGuid;
		}
	}

}
