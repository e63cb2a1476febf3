package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fare payment record. Most keys are PascalCase, but "shortLineName" is camelCase, and Gson
 * matches keys case-sensitively.
 */
public class PaymentTransaction {

	@Expose
	@SerializedName("Id")
	private int id;

	@Expose
	@SerializedName("TokenId")
	private int tokenId;

	/**
	 * Amount and CardAmount are separate values. Neither is derived from the other in this class.
	 */
	@Expose
	@SerializedName("Amount")
	private double amount;

	@Expose
	@SerializedName("CardAmount")
	private double cardAmount;

	/**
	 * TripCount, SeqNumber and TransferCount are copied as sent.
	 */
	@Expose
	@SerializedName("TripCount")
	private int tripCount;

	@Expose
	@SerializedName("SeqNumber")
	private int seqNumber;

	@Expose
	@SerializedName("BusLineId")
	private int busLineId;

	@Expose
	@SerializedName("StationId")
	private int stationId;

	@Expose
	@SerializedName("TransferCount")
	private int transferCount;

	/**
	 * These three counters use the same names as in CheckBalanceRequest and
	 * TransferVirtualCardBalanceRequest, so they can be passed between them field for field.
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
	 * Dates stay as unparsed strings.
	 */
	@Expose
	@SerializedName("InsertDate")
	private String insertDate;

	@Expose
	@SerializedName("TransactionDate")
	private String transactionDate;

	/**
	 * A string here, while card types elsewhere are integer ids such as cardTypeId.
	 */
	@Expose
	@SerializedName("VirtualCardType")
	private String virtualCardType;

	/**
	 * The only camelCase key in this class. Renaming the Java field is harmless, but the
	 * annotation value must stay as written.
	 */
	@Expose
	@SerializedName("shortLineName")
	private String shortLineName;

	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * @return the busLineId
	 */
	public int getBusLineId() {
		return busLineId;
	}

	/**
	 * @return the cardAmount
	 */
	public double getCardAmount() {
		return cardAmount;
	}

	/**
	 * @return the cardCounter
	 */
	public int getCardCounter() {
		return cardCounter;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the insertDate
	 */
	public String getInsertDate() {
		return insertDate;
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
	 * @return the seqNumber
	 */
	public int getSeqNumber() {
		return seqNumber;
	}

	/**
	 * @return the shortLineName
	 */
	public String getShortLineName() {
		return shortLineName;
	}

	/**
	 * @return the stationId
	 */
	public int getStationId() {
		return stationId;
	}

	/**
	 * @return the tokenId
	 */
	public int getTokenId() {
		return tokenId;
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
	 * @return the virtualCardType
	 */
	public String getVirtualCardType() {
		return virtualCardType;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * @param busLineId
	 *            the busLineId to set
	 */
	public void setBusLineId(int busLineId) {
		this.busLineId = busLineId;
	}

	/**
	 * @param cardAmount
	 *            the cardAmount to set
	 */
	public void setCardAmount(double cardAmount) {
		this.cardAmount = cardAmount;
	}

	/**
	 * @param cardCounter
	 *            the cardCounter to set
	 */
	public void setCardCounter(int cardCounter) {
		this.cardCounter = cardCounter;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param insertDate
	 *            the insertDate to set
	 */
	public void setInsertDate(String insertDate) {
		this.insertDate = insertDate;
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
	 * @param seqNumber
	 *            the seqNumber to set
	 */
	public void setSeqNumber(int seqNumber) {
		this.seqNumber = seqNumber;
	}

	/**
	 * @param shortLineName
	 *            the shortLineName to set
	 */
	public void setShortLineName(String shortLineName) {
		this.shortLineName = shortLineName;
	}

	/**
	 * @param stationId
	 *            the stationId to set
	 */
	public void setStationId(int stationId) {
		this.stationId = stationId;
	}

	/**
	 * @param tokenId
	 *            the tokenId to set
	 */
	public void setTokenId(int tokenId) {
		this.tokenId = tokenId;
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

	/**
	 * @param virtualCardType
	 *            the virtualCardType to set
	 */
	public void setVirtualCardType(String virtualCardType) {
		this.virtualCardType = virtualCardType;
	}
}
