/*
 * Holds a user's profile changes as a JSON request body. Each field is written under its annotated
 * key, and since the fields have no setters, the constructor is the only way to fill them.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile update body. The only constructor takes all six values.
 */
public class UpdateUserRequest {

    @SerializedName("UserUID")
    @Expose
    private Integer userUID;

    @SerializedName("IdentityNumber")
    @Expose
    private String identityNumber;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Phone")
    @Expose
    private String phone;

    /**
     * Arguments are positional, and the last five are all String, so swapping two compiles and
     * sends a value under the wrong key.
     */
    public UpdateUserRequest(Integer userUID, String identityNumber, String firstName, String lastName, String email, String phone) {
        this.userUID = userUID;
        this.identityNumber = identityNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }
}
