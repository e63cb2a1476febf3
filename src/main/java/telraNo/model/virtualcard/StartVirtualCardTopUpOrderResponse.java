/*
 * Gson-mapped response to starting a top-up order, extending BaseModel. The "Result" object's
 * orderNumber and recId are read through the inner result class. It has the same two keys as the
 * sell order result but no error-code lookup.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class StartVirtualCardTopUpOrderResponse extends BaseModel {

	public class StartVirtualCardTopUpOrderResult {

		@Expose
		@SerializedName("orderNumber")
		private String orderNumber;
		@Expose
		@SerializedName("recId")
		private int recId;

		/**
		 * @return the orderNumber
		 */
		public String getOrderNumber() {
			return orderNumber;
		}

		/**
		 * @return the recId
		 */
		public int getRecId() {
			return recId;
		}

		/**
		 * @param orderNumber
		 *            the orderNumber to set
		 */
		public void setOrderNumber(String orderNumber) {
			this.orderNumber = orderNumber;
		}

		/**
		 * @param recId
		 *            the recId to set
		 */
		public void setRecId(int recId) {
			this.recId = recId;
		}

	}



	@Expose
	@SerializedName("Result")
	private StartVirtualCardTopUpOrderResult result;

	/**
	 * Returns null when "Result" is absent. If the result is present but lacks recId, that field
	 * stays 0 and orderNumber stays null when its key is missing.
	 */
	public StartVirtualCardTopUpOrderResult getResult() {
		return result;
	}

	public void setResult(StartVirtualCardTopUpOrderResult result) {
		this.result = result;
	}

}
