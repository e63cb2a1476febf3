/*
 * Immutable request body whose six final fields are set once in the constructor and serialized by
 * Gson under the lowercase keys given in each @SerializedName. It has getters but no setters, so
 * changing any value means building a new instance.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckBalanceRequest {

	/**
	 * Held as a binary double, so a decimal amount such as 0.1 is not stored exactly.
	 */
	@Expose
	@SerializedName("balance")
	private final double balance;

	@Expose
	@SerializedName("cardCounter")
	private final int cardCounter;

	@Expose
	@SerializedName("paymentCounter")
	private final int paymentCounter;

	@Expose
	@SerializedName("loadCounter")
	private final int loadCounter;

	@Expose
	@SerializedName("cardTypeId")
	private final int cardTypeId;

	@Expose
	@SerializedName("uuid")
	private final String uuid;

	/**
	 * Stores every argument as given, with no range or null checks. Negative counters or a null
	 * uuid pass through into the request body unchanged.
	 */
	public CheckBalanceRequest(double balance, int cardCounter, int paymentCounter, int loadCounter, int cardTypeId, String uuid) {
		super();
		this.balance = balance;
		this.cardCounter = cardCounter;
		this.paymentCounter = paymentCounter;
		this.loadCounter = loadCounter;
		this.cardTypeId = cardTypeId;
		this.uuid = uuid;
	}

	/**
	 * @return the balance
	 */
	public double getBalance() {
		return balance;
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
	 * @return the uuid
	 */
	public String getUuid() {
		return uuid;
	}

}
