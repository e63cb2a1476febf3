/*
 * Gson-mapped response to a lookup by card id, extending BaseModel. The "Result" object carries
 * the lowercase keys name, surname and mifareId, read and written through the inner Result class.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class CheckVirtualCardByCardIdResponse extends BaseModel {

	public class Result {

		@Expose
		@SerializedName("name")
		private String name;

		@Expose
		@SerializedName("surname")
		private String surname;

		@Expose
		@SerializedName("mifareId")
		private String mifareId;

		public String getMifareId() {
			return mifareId;
		}

		public String getName() {
			return name;
		}

		public String getSurname() {
			return surname;
		}

		public void setMifareId(String mifareId) {
			this.mifareId = mifareId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSurname(String surname) {
			this.surname = surname;
		}

	}

	@Expose
	@SerializedName("Result")
	private Result result;

	/**
	 * Returns null when the body had no "Result" object, so check the result before reading name,
	 * surname or mifareId from it.
	 */
	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

}
