/*
 * One ticket type, an Integer Id and a name read from QrTypeName; it has the same shape as
 * QrTicketRegion and differs only in the name key.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrTicketType {

    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("QrTypeName")
    @Expose
    private String qrTypeName;

    public Integer getId() {
        return id;
    }

    public String getQrTypeName() {
        return qrTypeName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQrTypeName(String qrTypeName) {
        this.qrTypeName = qrTypeName;
    }
}
