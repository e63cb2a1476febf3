/*
 * Gson-mapped response to a card sale order, extending BaseModel, with the "Result" object holding
 * orderNumber and recId. It also defines an enum of three numeric error codes and a static lookup
 * that turns an int into one of them. The lookup needs no response instance and reads no field of
 * one.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class SellVirtualCardOrderResponse extends BaseModel {

	public class SellVirtualCardOrderResult {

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

	/**
	 * The three codes 406, 400 and 404 are distinct, so each int matches at most one constant.
	 */
	public static enum ApiErrorCodes {
		NOT_AVAILABLE_CARD_TYPE(406), PRIVATE_ERROR(400), SERVICE_ERROR(404);

		private final int mCode;

		ApiErrorCodes(int errorCode) {
			mCode = errorCode;
		}

		public int getCode() {
			return mCode;
		}

	}

	/**
	 * Scans values() in declaration order and returns the first constant whose code equals
	 * errorCode. For example, 400 returns PRIVATE_ERROR on the second step and 404 returns
	 * SERVICE_ERROR on the third.
	 */
	public static SellVirtualCardOrderResponse.ApiErrorCodes getSellVirtualCardWebApiError(int errorCode) {
		for (SellVirtualCardOrderResponse.ApiErrorCodes erro : SellVirtualCardOrderResponse.ApiErrorCodes.values()) {
			if (erro.getCode() == errorCode) {
				return erro;
			}
		}

		// Any unmatched code, such as 500 or 0, falls back to SERVICE_ERROR, so the result alone
		// cannot tell an unknown code from a real 404.
		return SellVirtualCardOrderResponse.ApiErrorCodes.SERVICE_ERROR;
	}

	@Expose
	@SerializedName("Result")
	private SellVirtualCardOrderResult result;

	public SellVirtualCardOrderResult getResult() {
		return result;
	}

	public void setResult(SellVirtualCardOrderResult result) {
		this.result = result;
	}
}
