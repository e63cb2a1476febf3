/*
 * Request body that starts a password reset by phone, sending the phone number, identity number,
 * name, surname and birth date as strings under the keys in their annotations.
 */
package webapi.pojo.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordApprovedByPhoneRequest {


    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("identityNumber")
    @Expose
    public String identityNumber;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("surName")
    @Expose
    public String surName;

    /**
     * Sent as a plain string, so its format is whatever the caller supplies; nothing here
     * validates or converts it.
     */
    @SerializedName("birthDate")
    @Expose
    public String birthDate;

    /**
     * Five String parameters in a row, so swapping two arguments still compiles and sends wrong
     * data; callers must follow the parameter order.
     */
    public ForgetPasswordApprovedByPhoneRequest(String phone, String identityNumber, String name, String surName, String birthDate) {
        this.phone = phone;
        this.identityNumber = identityNumber;
        this.name = name;
        this.surName = surName;
        this.birthDate = birthDate;
    }
}
