package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for moving the card's stored state to the server. All keys are PascalCase, unlike the
 * camelCase "mifareId" in the other requests, and Gson matches them case-sensitively.
 */
public class TransferVirtualCardBalanceRequest {

	@Expose
	@SerializedName("MifareId")
	private String mifareId;

	/**
	 * Sent as the string given. No date format is checked or applied here.
	 */
	@Expose
	@SerializedName("TransactionDate")
	private String transactionDate;

	/**
	 * Amount and CardBalance are independent values. This class does not derive one from the
	 * other.
	 */
	@Expose
	@SerializedName("Amount")
	private double amount;

	@Expose
	@SerializedName("CardBalance")
	private double cardBalance;

	/**
	 * Trip and transfer counts are copied as given. No range is checked, so negative values are
	 * sent unchanged.
	 */
	@Expose
	@SerializedName("TripCount")
	private int tripCount;

	@Expose
	@SerializedName("SeqNumber")
	private int seqNumber;

	@Expose
	@SerializedName("TransferCount")
	private int transferCount;

	/**
	 * The three counters must come from the same card read as cardBalance, since they are sent
	 * together as one state.
	 */
	@Expose
	@SerializedName("CardCounter")
	private int cardCounter;

	@Expose
	@SerializedName("PaymentCounter")
	private int paymentCounter;

	@Expose
	@SerializedName("LoadCounter")
	private int loadCounter;

	/**
	 * The argument order must match the parameter list exactly. Ten positional values with
	 * repeated int types are easy to swap without a compile error.
	 */
	public TransferVirtualCardBalanceRequest(String mifareId, String transactionDate, double amount, double cardBalance,
			int tripCount, int seqNumber, int transferCount, int cardCounter, int paymentCounter, int loadCounter) {
		super();
		this.mifareId = mifareId;
		this.transactionDate = transactionDate;
		this.amount = amount;
		this.cardBalance = cardBalance;
		this.tripCount = tripCount;
		this.seqNumber = seqNumber;
		this.transferCount = transferCount;
		this.cardCounter = cardCounter;
		this.paymentCounter = paymentCounter;
		this.loadCounter = loadCounter;
	}

	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}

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
	 * @return the loadCounter
	 */
	public int getLoadCounter() {
		return loadCounter;
	}

	/**
	 * @return the mifareId
	 */
	public String getMifareId() {
		return mifareId;
	}

	/**
	 * @return the paymentCounter
	 */
	public int getPaymentCounter() {
		return paymentCounter;
	}

	/**
	 * @return the seqNumber
	 */
	public int getSeqNumber() {
		return seqNumber;
	}

	/**
	 * @return the transactionDate
	 */
	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * @return the transferCount
	 */
	public int getTransferCount() {
		return transferCount;
	}

	/**
	 * @return the tripCount
	 */
	public int getTripCount() {
		return tripCount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(double amount) {
		this.amount = amount;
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
	 * @param loadCounter
	 *            the loadCounter to set
	 */
	public void setLoadCounter(int loadCounter) {
		this.loadCounter = loadCounter;
	}

	/**
	 * @param mifareId
	 *            the mifareId to set
	 */
	public void setMifareId(String mifareId) {
		this.mifareId = mifareId;
	}

	/**
	 * @param paymentCounter
	 *            the paymentCounter to set
	 */
	public void setPaymentCounter(int paymentCounter) {
		this.paymentCounter = paymentCounter;
	}

	/**
	 * @param seqNumber
	 *            the seqNumber to set
	 */
	public void setSeqNumber(int seqNumber) {
		this.seqNumber = seqNumber;
	}

	/**
	 * @param transactionDate
	 *            the transactionDate to set
	 */
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	 * @param transferCount
	 *            the transferCount to set
	 */
	public void setTransferCount(int transferCount) {
		this.transferCount = transferCount;
	}

	/**
	 * @param tripCount
	 *            the tripCount to set
	 */
	public void setTripCount(int tripCount) {
		this.tripCount = tripCount;
	}

}
