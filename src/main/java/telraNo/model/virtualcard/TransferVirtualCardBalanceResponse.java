/*
 * Gson-mapped response to a balance transfer, extending BaseModel. The "Result" object carries two
 * string keys, TransferFromCard and TransferToCard, read through the inner Result class. The outer
 * accessors are named getTransferResult and setTransferResult, yet they back the same "Result"
 * key.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class TransferVirtualCardBalanceResponse extends BaseModel {

	@Expose
	@SerializedName("Result")
	private Result result;

	public Result getTransferResult() {
		return result;
	}

	public void setTransferResult(Result result) {
		this.result = result;
	}

	public class Result {

		/**
		 * @return the transferFromCard
		 */
		public String getTransferFromCard() {
			return transferFromCard;
		}

		/**
		 * @return the transferToCard
		 */
		public String getTransferToCard() {
			return transferToCard;
		}

		/**
		 * @param transferFromCard
		 *            the transferFromCard to set
		 */
		public void setTransferFromCard(String transferFromCard) {
			this.transferFromCard = transferFromCard;
		}

		/**
		 * @param transferToCard
		 *            the transferToCard to set
		 */
		public void setTransferToCard(String transferToCard) {
			this.transferToCard = transferToCard;
		}

		/**
		 * These fields sit after the accessors. Gson maps by field and annotation, so their
		 * position in the class has no effect.
		 */
		@Expose
		@SerializedName("TransferFromCard")
		private String transferFromCard;

		@Expose
		@SerializedName("TransferToCard")
		private String transferToCard;

	}
}
