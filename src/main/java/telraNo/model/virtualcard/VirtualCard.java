/*
 * Serializable value holder for a card's state: record id, balance, mifare id, city number, three
 * counters, card type, trip counter and limit, subscription start and end as longs, and
 * subscription type. It has no Gson annotations and no BaseModel parent. The no-arg constructor
 * leaves every field at its declared default, zero or an empty mifareId. The full constructor
 * overwrites all thirteen fields, and each field also has its own getter and setter.
 */
package telraNo.model.virtualcard;

import java.io.Serializable;

public class VirtualCard implements Serializable {

	private int recId = 0;

	private double balance = 0.0;

	/**
	 * Starts as an empty string rather than null, so a card built with the no-arg constructor can
	 * be read without a null check. The full constructor or the setter can still store null.
	 */
	private String mifareId = "";

	private int cityNo = 0;

	private int cardCounter = 0;

	private int paymentCounter = 0;

	private int loadCounter = 0;

	private int cardType = 0;

	private int tripCounter = 0;

	private int tripLimit = 0;

	/**
	 * Stored as a long with 0 as the unset default. This class fixes no unit or epoch for the
	 * start and end values.
	 */
	private long subscriberStartDate = 0;

	private long subscriberEndDate = 0;

	private int subsType = 0;

	/**
	 * Declared explicitly because adding the full constructor removes Java's implicit no-arg
	 * constructor.
	 */
	public VirtualCard() {
	}

	public double getBalance() {
		return balance;
	}

	public int getCardCounter() {
		return cardCounter;
	}

	public int getCardType() {
		return cardType;
	}

	public int getCityNo() {
		return cityNo;
	}

	public int getLoadCounter() {
		return loadCounter;
	}

	public String getMifareId() {
		return mifareId;
	}

	public int getPaymentCounter() {
		return paymentCounter;
	}

	public int getRecId() {
		return recId;
	}

	public int getSubsType() {
		return subsType;
	}

	public long getSubscriberEndDate() {
		return subscriberEndDate;
	}

	public long getSubscriberStartDate() {
		return subscriberStartDate;
	}

	public int getTripCounter() {
		return tripCounter;
	}

	public int getTripLimit() {
		return tripLimit;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setCardCounter(int cardCounter) {
		this.cardCounter = cardCounter;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public void setCityNo(int cityNo) {
		this.cityNo = cityNo;
	}

	public void setLoadCounter(int loadCounter) {
		this.loadCounter = loadCounter;
	}

	public void setMifareId(String mifareId) {
		this.mifareId = mifareId;
	}

	public void setPaymentCounter(int paymentCounter) {
		this.paymentCounter = paymentCounter;
	}

	public void setRecId(int recId) {
		this.recId = recId;
	}

	public void setSubsType(int subsType) {
		this.subsType = subsType;
	}

	public void setSubscriberEndDate(long subscriberEndDate) {
		this.subscriberEndDate = subscriberEndDate;
	}

	public void setSubscriberStartDate(long subscriberStartDate) {
		this.subscriberStartDate = subscriberStartDate;
	}

	public void setTripCounter(int tripCounter) {
		this.tripCounter = tripCounter;
	}

	public void setTripLimit(int tripLimit) {
		this.tripLimit = tripLimit;
	}

	/**
	 * Assigns the arguments in field declaration order without validation. A balance of -5.0, or a
	 * tripCounter of 12 with a tripLimit of 10, is stored unchanged.
	 */
	public VirtualCard(int recId, double balance, String mifareId, int cityNo, int cardCounter, int paymentCounter, int loadCounter, int cardType, int tripCounter, int tripLimit, long subscriberStartDate, long subscriberEndDate,
			int subsType) {
		super();
		this.recId = recId;
		this.balance = balance;
		this.mifareId = mifareId;
		this.cityNo = cityNo;
		this.cardCounter = cardCounter;
		this.paymentCounter = paymentCounter;
		this.loadCounter = loadCounter;
		this.cardType = cardType;
		this.tripCounter = tripCounter;
		this.tripLimit = tripLimit;
		this.subscriberStartDate = subscriberStartDate;
		this.subscriberEndDate = subscriberEndDate;
		this.subsType = subsType;
	}

}
