/*
 * Gson-mapped response to a cancel call: the outer class extends BaseModel and holds the JSON
 * "Result" object, whose two boolean keys, CancelStatus and CancelDate, are read through the inner
 * Result class.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class CancelVirtualCardResponse extends BaseModel {

	public class Result {

		@Expose
		@SerializedName("CancelStatus")
		private boolean cancelStatus;

		@Expose
		@SerializedName("CancelDate")
		private boolean cancelDate;

		public boolean isCancelDate() {
			return cancelDate;
		}

		/**
		 * Returns the value read from the "CancelStatus" key. No getter is named after that key.
		 */
		public boolean isCanceledDone() {
			return cancelStatus;
		}

		public void setCancelDate(boolean cancelDate) {
			this.cancelDate = cancelDate;
		}

		public void setCancelStatus(boolean cancelStatus) {
			this.cancelStatus = cancelStatus;
		}
	}

	@Expose
	@SerializedName("Result")
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
