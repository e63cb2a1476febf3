package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that starts a top-up order for the card given by mifareId.
 */
public class StartVirtualCardTopUpOrderRequest {

	@Expose
	@SerializedName("mifareId")
	private String mifareId;

	/**
	 * Amount and commission are sent as separate doubles. No total is computed here.
	 */
	@Expose
	@SerializedName("amount")
	private double amount;

	/**
	 * The JSON key is "comission" exactly as written. Renaming the Java field does not change it,
	 * but editing the annotation does.
	 */
	@Expose
	@SerializedName("comission")
	private double commission;

	/**
	 * Sent under the same key as in SellVirtualCardRequest.
	 */
	@Expose
	@SerializedName("mpMacroMerchantId")
	private String macroMerchantId;

	public StartVirtualCardTopUpOrderRequest(String mifareId, double amount, double commission, String macroMerchantId) {
		super();
		this.mifareId = mifareId;
		this.amount = amount;
		this.commission = commission;
		this.macroMerchantId = macroMerchantId;
	}

	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * @return the commission
	 */
	public double getCommission() {
		return commission;
	}

	/**
	 * @return the macroMerchantId
	 */
	public String getMacroMerchantId() {
		return macroMerchantId;
	}

	/**
	 * @return the mifareId
	 */
	public String getMifareId() {
		return mifareId;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * @param commission
	 *            the commission to set
	 */
	public void setCommission(double commission) {
		this.commission = commission;
	}

	/**
	 * @param macroMerchantId
	 *            the macroMerchantId to set
	 */
	public void setMacroMerchantId(String macroMerchantId) {
		this.macroMerchantId = macroMerchantId;
	}

	/**
	 * @param mifareId
	 *            the mifareId to set
	 */
	public void setMifareId(String mifareId) {
		this.mifareId = mifareId;
	}

}
