package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

/**
 * Adds a "MessageCode" string next to the fields inherited from BaseModel.
 */
public class CheckBalanceResponse extends BaseModel {

	/**
	 * Stays null when the JSON has no "Result" object, so callers must check it before reading the
	 * balance.
	 */
	@Expose
	@SerializedName("Result")
	private CheckBalanceResult result;

	/**
	 * Null when the key is absent. It is kept as a string, so codes are compared as text, not as
	 * numbers.
	 */
	@Expose
	@SerializedName("MessageCode")
	private String messageCode;

	/**
	 * @return the messageCode
	 */
	public String getMessageCode() {
		return messageCode;
	}

	/**
	 * @return the result
	 */
	public CheckBalanceResult getResult() {
		return result;
	}

	/**
	 * @param messageCode
	 *            the messageCode to set
	 */
	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(CheckBalanceResult result) {
		this.result = result;
	}

	/**
	 * Field names match the JSON keys exactly, in camelCase, unlike the PascalCase "Result"
	 * wrapper. Gson matches keys case-sensitively.
	 */
	public class CheckBalanceResult {

		@Expose
		@SerializedName("virtualCardId")
		private String virtualCardId;

		/**
		 * Missing numeric keys leave these fields at 0, which cannot be told apart from a real 0
		 * sent by the server.
		 */
		@Expose
		@SerializedName("cardTypeId")
		private int cardTypeId;

		@Expose
		@SerializedName("cardBalance")
		private double cardBalance;

		/**
		 * The three counters travel together with CheckBalanceRequest and PaymentTransaction,
		 * under the same camelCase keys as the request.
		 */
		@Expose
		@SerializedName("cardCounter")
		private int cardCounter;

		@Expose
		@SerializedName("paymentCounter")
		private int paymentCounter;

		@Expose
		@SerializedName("loadCounter")
		private int loadCounter;

		/**
		 * @return the cardBalance
		 */
		public double getCardBalance() {
			return cardBalance;
		}

		/**
		 * @return the cardCounter
		 */
		public int getCardCounter() {
			return cardCounter;
		}

		/**
		 * @return the cardTypeId
		 */
		public int getCardTypeId() {
			return cardTypeId;
		}

		/**
		 * @return the loadCounter
		 */
		public int getLoadCounter() {
			return loadCounter;
		}

		/**
		 * @return the paymentCounter
		 */
		public int getPaymentCounter() {
			return paymentCounter;
		}

		/**
		 * @return the virtualCardId
		 */
		public String getVirtualCardId() {
			return virtualCardId;
		}

		/**
		 * @param cardBalance
		 *            the cardBalance to set
		 */
		public void setCardBalance(double cardBalance) {
			this.cardBalance = cardBalance;
		}

		/**
		 * @param cardCounter
		 *            the cardCounter to set
		 */
		public void setCardCounter(int cardCounter) {
			this.cardCounter = cardCounter;
		}

		/**
		 * @param cardTypeId
		 *            the cardTypeId to set
		 */
		public void setCardTypeId(int cardTypeId) {
			this.cardTypeId = cardTypeId;
		}

		/**
		 * @param loadCounter
		 *            the loadCounter to set
		 */
		public void setLoadCounter(int loadCounter) {
			this.loadCounter = loadCounter;
		}

		/**
		 * @param paymentCounter
		 *            the paymentCounter to set
		 */
		public void setPaymentCounter(int paymentCounter) {
			this.paymentCounter = paymentCounter;
		}

		/**
		 * @param virtualCardId
		 *            the virtualCardId to set
		 */
		public void setVirtualCardId(String virtualCardId) {
			this.virtualCardId = virtualCardId;
		}
	}
}
