/*
 * Package-private holder for a message and a recId read from the JSON keys "message" and "recId",
 * so only classes in webapi.pojo can name it; a key absent from the JSON leaves its field null.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Result {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("recId")
    @Expose
    private Integer recId;

    public String getMessage() {
        return message;
    }

    public Integer getRecId() {
        return recId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

}
