/*
 * Request body holding one query string, written by Gson under the QueryParam key.
 */
package webapi.pojo.routeprice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardInfoRequest {
    @SerializedName("QueryParam")
    @Expose
    public String queryParam;

    public CardInfoRequest(String queryParam) {
        this.queryParam = queryParam;
    }
}
