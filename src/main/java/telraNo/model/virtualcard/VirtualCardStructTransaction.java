package telraNo.model.virtualcard;

/**
 * The last ride, kept for the validator's transfer check: a row of the local
 * VirtualCardStructTransaction table. Unlike VirtualCardTransaction it has no token, balance or
 * counters.
 */
public class VirtualCardStructTransaction {

	/**
	 * Row id in the local table; 0 for a ride not stored yet.
	 */
	private int recId;

	private int validatorNo;

	/**
	 * Amounts are in lira (the validator's kurus values divided by 100).
	 */
	private double amount;

	private int busLine;

	private int station;

	/**
	 * Validator time of the ride, as formatted text.
	 */
	private String lastDate;

	private int transferCode;

	private int transferFlag;

	private int zoneId;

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
	public VirtualCardStructTransaction(int recId, int validatorNo, double amount, int busLine, int station, String lastDate, int transferCode, int transferFlag, int zoneId, int transactionType, double fixedPrice, double additPrice, int additDiscountRate, int duForcesStdFare, int isTourniquetDevice, int refundMode) {
		this.recId = recId;
		this.validatorNo = validatorNo;
		this.amount = amount;
		this.busLine = busLine;
		this.station = station;
		this.lastDate = lastDate;
		this.transferCode = transferCode;
		this.transferFlag = transferFlag;
		this.zoneId = zoneId;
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

	public int getBusLine() {
		return busLine;
	}

	public int getDuForcesStdFare() {
		return duForcesStdFare;
	}

	public double getFixedPrice() {
		return fixedPrice;
	}

	public int getIsTourniquetDevice() {
		return isTourniquetDevice;
	}

	public String getLastDate() {
		return lastDate;
	}

	public int getRefundMode() {
		return refundMode;
	}

	public int getStation() {
		return station;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public int getTransferCode() {
		return transferCode;
	}

	public int getTransferFlag() {
		return transferFlag;
	}

	public int getValidatorNo() {
		return validatorNo;
	}

	public int getZoneId() {
		return zoneId;
	}
}
