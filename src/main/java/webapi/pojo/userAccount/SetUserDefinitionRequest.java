package webapi.pojo.userAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request model for SetUserDefinition Request
 * 
 */
public class SetUserDefinitionRequest {

	@SerializedName("IdentityNumber")
	@Expose
	public String identityNumber;

	@SerializedName("Name")
	@Expose
	public String name;

	@SerializedName("SurName")
	@Expose
	public String surName;

	/**
	 * Sent as given; the caller formats it as yyyy-MM-dd'T'HH:mm:ss.
	 */
	@SerializedName("BirthDate")
	@Expose
	public String birthDate;

	@SerializedName("Phone")
	@Expose
	public String phone;

	@SerializedName("ApplicationId")
	@Expose
	public String applicationId;

	@SerializedName("DeviceId")
	@Expose
	public String deviceId;

	/**
	 * Arguments are positional and all String, so swapping two compiles and sends wrong values.
	 */
	public SetUserDefinitionRequest(String identityNumber, String name, String surName, String birthDate, String phone, String applicationId, String deviceId) {
		this.identityNumber = identityNumber;
		this.name = name;
		this.surName = surName;
		this.birthDate = birthDate;
		this.phone = phone;
		this.applicationId = applicationId;
		this.deviceId = deviceId;
	}
}
