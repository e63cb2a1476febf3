package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact form body. The only constructor takes all five values.
 */
public class ContactFormRequest {

    @SerializedName("NameSurname")
    @Expose
    private String nameSurname;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Phone")
    @Expose
    private String phone;

    @SerializedName("Comment")
    @Expose
    private String comment;

    /**
     * City plate code as text ("35" from the form).
     */
    @SerializedName("CityCode")
    @Expose
    private String cityCode;

    /**
     * Argument order follows the field order above. All five are String, so swapping two still
     * compiles and sends the values under the wrong keys.
     */
    public ContactFormRequest(String nameSurname, String email, String phone, String comment, String cityCode) {
        this.nameSurname = nameSurname;
        this.email = email;
        this.phone = phone;
        this.comment = comment;
        this.cityCode = cityCode;
    }
}
