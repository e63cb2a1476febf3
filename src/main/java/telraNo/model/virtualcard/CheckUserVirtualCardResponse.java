/*
 * Gson-mapped response to a user card check, extending BaseModel. The "Result" key maps to
 * CheckVirtualCardResult, which holds a status flag, a nested VirtualCard object and an
 * eligibility flag with its EligibleSellCard details. EligibleSellCard pairs an identity flag with
 * an IdentityApprovedModel holding the identity number, and a phone flag with a PhoneApprovedModel
 * holding the phone number. Control only flows downward: callers walk from getResult through the
 * nested getters, null-checking each object level.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class CheckUserVirtualCardResponse extends BaseModel {

	public class ChekVirtualCard {

	}

	public class PhoneApprovedModel {

		@Expose
		@SerializedName("PhoneNumber")
		private String phoneNumber;

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

	}

	public class IdentityApprovedModel {

		@Expose
		@SerializedName("IdentityNumber")
		private String identityNumber;

		public String getIdentityNumber() {
			return identityNumber;
		}

		public void setIdentityNumber(String identityNumber) {
			this.identityNumber = identityNumber;
		}

	}

	/**
	 * Each approval flag and its model come from separate JSON keys. Nothing here ties them
	 * together, so a true flag does not guarantee a non-null model, and callers should null-check
	 * the model before reading it.
	 */
	public class EligibleSellCard {

		@Expose
		@SerializedName("IsIdentityApproved")
		private boolean isIdentityApproved;

		@Expose
		@SerializedName("IdentityApprovedModel")
		private IdentityApprovedModel identityApprovedModel;

		public IdentityApprovedModel getIdentityApprovedModel() {
			return identityApprovedModel;
		}

		public PhoneApprovedModel getPhoneApprovedModel() {
			return phoneApprovedModel;
		}

		@Expose
		@SerializedName("IsPhoneApproved")
		private boolean isPhoneApproved;

		@Expose
		@SerializedName("PhoneApprovedModel")
		private PhoneApprovedModel phoneApprovedModel;

		/**
		 * The doubled "Is" comes from adding the usual boolean getter prefix to a field already
		 * named isIdentityApproved. Gson reads and writes the field directly, not through this
		 * getter.
		 */
		public boolean isIsIdentityApproved() {
			return isIdentityApproved;
		}

		public boolean isIsPhoneApproved() {
			return isPhoneApproved;
		}

		public void setIdentityApprovedModel(IdentityApprovedModel identityApprovedModel) {
			this.identityApprovedModel = identityApprovedModel;
		}

		public void setIsIdentityApproved(boolean isIdentityApproved) {
			this.isIdentityApproved = isIdentityApproved;
		}

		public void setIsPhoneApproved(boolean isPhoneApproved) {
			this.isPhoneApproved = isPhoneApproved;
		}

		public void setPhoneApprovedModel(PhoneApprovedModel phoneApprovedModel) {
			this.phoneApprovedModel = phoneApprovedModel;
		}

	}

	/**
	 * Payload of the top-level "Result" key. Its boolean flags default to false when their keys
	 * are missing from the JSON.
	 */
	public class CheckVirtualCardResult {

		@Expose
		@SerializedName("IsHaveStatus")
		private boolean isHaveStatus;

		public EligibleSellCard getEligibleSellCard() {
			return eligibleSellCard;
		}

		public ChekVirtualCard getVirtualCard() {
			return virtualCard;
		}

		@Expose
		@SerializedName("VirtualCard")
		private ChekVirtualCard virtualCard;

		@Expose
		@SerializedName("IsEligibleSellCard")
		private boolean isEligibleSellCard;

		@Expose
		@SerializedName("EligibleSellCard")
		private EligibleSellCard eligibleSellCard;

		public boolean isIsEligibleSellCard() {
			return isEligibleSellCard;
		}

		public boolean isIsHaveStatus() {
			return isHaveStatus;
		}

		public void setEligibleSellCard(EligibleSellCard eligibleSellCard) {
			this.eligibleSellCard = eligibleSellCard;
		}

		public void setIsEligibleSellCard(boolean isEligibleSellCard) {
			this.isEligibleSellCard = isEligibleSellCard;
		}

		public void setIsHaveStatus(boolean isHaveStatus) {
			this.isHaveStatus = isHaveStatus;
		}

		public void setVirtualCard(ChekVirtualCard virtualCard) {
			this.virtualCard = virtualCard;
		}
	}

	@Expose
	@SerializedName("Result")
	private CheckVirtualCardResult result;

	/**
	 * Returns null when the response body had no "Result" key or it was JSON null.
	 */
	public CheckVirtualCardResult getResult() {
		return result;
	}

	public void setResult(CheckVirtualCardResult result) {
		this.result = result;
	}
}
