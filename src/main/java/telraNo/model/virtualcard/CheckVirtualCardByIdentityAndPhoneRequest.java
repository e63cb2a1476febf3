/*
 * Immutable request body pairing an identity number with a phone number, serialized by Gson under
 * the "identityNumber" and "phoneNumber" keys. Both fields are final and can only be set through
 * the constructor.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVirtualCardByIdentityAndPhoneRequest {

	@Expose
	@SerializedName("identityNumber")
	private final String identityNumber;

	@Expose
	@SerializedName("phoneNumber")
	private final String phoneNumber;

	/**
	 * Stores both strings exactly as given; no format, length or null check is made here.
	 */
	public CheckVirtualCardByIdentityAndPhoneRequest(String identityNumber, String phoneNumber) {
		super();
		this.identityNumber = identityNumber;
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the identityNumber
	 */
	public String getIdentityNumber() {
		return identityNumber;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}
}
