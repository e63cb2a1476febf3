/*
 * One price entry keyed by Id, with QrCodePrice as a Double; both are boxed and stay null if the
 * JSON leaves them out, and prices carry binary floating-point rounding.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrPrice {

    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("QrCodePrice")
    @Expose
    private Double qrCodePrice;

    public Integer getId() {
        return id;
    }

    public Double getQrCodePrice() {
        return qrCodePrice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQrCodePrice(Double qrCodePrice) {
        this.qrCodePrice = qrCodePrice;
    }
}
