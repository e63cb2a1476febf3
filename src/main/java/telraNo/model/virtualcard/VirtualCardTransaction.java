package telraNo.model.virtualcard;

/**
 * One payment made with the virtual card at a validator (NFC or QR): a row of the local
 * VirtualCardTransaction table, whose columns DBHelper fills from these getters.
 */
public class VirtualCardTransaction {

	/**
	 * Row id in the local table; 0 for a transaction not stored yet.
	 */
	private int recId;

	/**
	 * Id of the one-time payment token this transaction used.
	 */
	private int tokenId;

	private int validatorNo;

	/**
	 * Amounts are in lira (the validator's kurus values divided by 100).
	 */
	private double amount;

	/**
	 * Card balance after this transaction.
	 */
	private double balance;

	private int cardCounter;

	private int paymentCounter;

	private int loadCounter;

	private int tripCount;

	private int busLine;

	private int station;

	/**
	 * Validator time of the transaction, as formatted text.
	 */
	private String lastDate;

	private int transferCount;

	private int transferCode;

	/**
	 * 0 until the server has the transaction, then 1.
	 */
	private int syncStatus;

	/**
	 * Phone time when the row was made, as formatted text.
	 */
	private String insertDate;

	private int transferFlag;

	private int zoneId;

	private long lastPaidTransTime;

	/**
	 * 0 is a ride.
	 */
	private int transactionType;

	private double fixedPrice;

	private double additPrice;

	private int additDiscountRate;

	private int duForcesStdFare;

	private int isTourniquetDevice;

	private int refundMode;

	/**
	 * Arguments follow the field order above. Most are int, so swapping two still compiles and
	 * stores the values in the wrong columns.
	 */
	public VirtualCardTransaction(int recId, int tokenId, int validatorNo, double amount, double balance, int cardCounter, int paymentCounter, int loadCounter, int tripCount, int busLine, int station, String lastDate, int transferCount, int transferCode, int syncStatus, String insertDate, int transferFlag, int zoneId, long lastPaidTransTime, int transactionType, double fixedPrice, double additPrice, int additDiscountRate, int duForcesStdFare, int isTourniquetDevice, int refundMode) {
		this.recId = recId;
		this.tokenId = tokenId;
		this.validatorNo = validatorNo;
		this.amount = amount;
		this.balance = balance;
		this.cardCounter = cardCounter;
		this.paymentCounter = paymentCounter;
		this.loadCounter = loadCounter;
		this.tripCount = tripCount;
		this.busLine = busLine;
		this.station = station;
		this.lastDate = lastDate;
		this.transferCount = transferCount;
		this.transferCode = transferCode;
		this.syncStatus = syncStatus;
		this.insertDate = insertDate;
		this.transferFlag = transferFlag;
		this.zoneId = zoneId;
		this.lastPaidTransTime = lastPaidTransTime;
		this.transactionType = transactionType;
		this.fixedPrice = fixedPrice;
		this.additPrice = additPrice;
		this.additDiscountRate = additDiscountRate;
		this.duForcesStdFare = duForcesStdFare;
		this.isTourniquetDevice = isTourniquetDevice;
		this.refundMode = refundMode;
	}

	public int getAdditDiscountRate() {
		return additDiscountRate;
	}

	public double getAdditPrice() {
		return additPrice;
	}

	public double getAmount() {
		return amount;
	}

	public double getBalance() {
		return balance;
	}

	public int getBusLine() {
		return busLine;
	}

	public int getCardCounter() {
		return cardCounter;
	}

	public int getDuForcesStdFare() {
		return duForcesStdFare;
	}

	public double getFixedPrice() {
		return fixedPrice;
	}

	public String getInsertDate() {
		return insertDate;
	}

	public int getIsTourniquetDevice() {
		return isTourniquetDevice;
	}

	public String getLastDate() {
		return lastDate;
	}

	public long getLastPaidTransTime() {
		return lastPaidTransTime;
	}

	public int getLoadCounter() {
		return loadCounter;
	}

	public int getPaymentCounter() {
		return paymentCounter;
	}

	public int getRefundMode() {
		return refundMode;
	}

	public int getStation() {
		return station;
	}

	public int getSyncStatus() {
		return syncStatus;
	}

	public int getTokenId() {
		return tokenId;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public int getTransferCode() {
		return transferCode;
	}

	public int getTransferCount() {
		return transferCount;
	}

	public int getTransferFlag() {
		return transferFlag;
	}

	public int getTripCount() {
		return tripCount;
	}

	public int getValidatorNo() {
		return validatorNo;
	}

	public int getZoneId() {
		return zoneId;
	}
}
