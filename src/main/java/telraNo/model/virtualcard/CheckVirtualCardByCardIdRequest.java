/*
 * Request body carrying a single card identifier, serialized by Gson under the "mifareId" key. The
 * value is set in the constructor and can be replaced later through the setter.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVirtualCardByCardIdRequest {

	@Expose
	@SerializedName("mifareId")
	private String mifareId;

	public CheckVirtualCardByCardIdRequest(String mifareId) {
		super();
		this.mifareId = mifareId;
	}

	public String getMifareId() {
		return mifareId;
	}

	public void setMifareId(String mifareId) {
		this.mifareId = mifareId;
	}
}
