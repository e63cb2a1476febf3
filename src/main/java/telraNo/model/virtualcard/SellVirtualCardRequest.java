/*
 * Request body for a card sale, serialized by Gson with the merchant id under "mpMacroMerchantId"
 * and the card type under "kartTipiId". The merchant id's Java field name differs from its JSON
 * key.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellVirtualCardRequest {
	@Expose
	@SerializedName("mpMacroMerchantId")
	private String macroMerchantId;

	/**
	 * Has a getter but no setter, so this value is fixed once the constructor runs, while the
	 * merchant id can still be replaced.
	 */
	@Expose
	@SerializedName("kartTipiId")
	private int kartTipiId;

	public SellVirtualCardRequest(String macroMerchantId, int kartTipiId) {
		super();
		this.macroMerchantId = macroMerchantId;
		this.kartTipiId = kartTipiId;
	}

	/**
	 * @return the kartTipiId
	 */
	public int getKartTipiId() {
		return kartTipiId;
	}

	/**
	 * @return the macroMerchantId
	 */
	public String getMacroMerchantId() {
		return macroMerchantId;
	}

	/**
	 * @param macroMerchantId
	 *            the macroMerchantId to set
	 */
	public void setMacroMerchantId(String macroMerchantId) {
		this.macroMerchantId = macroMerchantId;
	}
}
