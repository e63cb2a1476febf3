/*
 * Holds one load record mapped by Gson from the keys Id, OrderNo, Amount, AmountStatus, InsertDate
 * and TransactionDate. It does not extend BaseModel, and every field has a plain getter and
 * setter. Missing numeric keys leave their fields at 0, and missing string keys leave them null.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoadTransaction {

	@Expose
	@SerializedName("Id")
	private int id;

	@Expose
	@SerializedName("OrderNo")
	private String orderNo;

	@Expose
	@SerializedName("Amount")
	private double amount;

	/**
	 * Kept as a plain int; this class gives its values no names or meaning.
	 */
	@Expose
	@SerializedName("AmountStatus")
	private int amountStatus;

	/**
	 * Both dates stay as the raw strings received. No parsing or format check happens here, so
	 * callers must parse them themselves.
	 */
	@Expose
	@SerializedName("InsertDate")
	private String insertDate;

	@Expose
	@SerializedName("TransactionDate")
	private String transactionDate;

	public double getAmount() {
		return amount;
	}

	public int getAmountStatus() {
		return amountStatus;
	}

	public int getId() {
		return id;
	}

	public String getInsertDate() {
		return insertDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAmountStatus(int amountStatus) {
		this.amountStatus = amountStatus;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInsertDate(String insertDate) {
		this.insertDate = insertDate;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}
}
