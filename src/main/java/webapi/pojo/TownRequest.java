/*
 * Request body carrying one town id, which is written to JSON under the key "townId".
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TownRequest {


    @SerializedName("townId")
    @Expose
    public Integer townId;


    public TownRequest(Integer townId){
        this.townId =townId;
    }

    /**
     * Integer.valueOf parses decimal text, so "42" gives 42; non-numeric text or null throws
     * NumberFormatException.
     */
    public TownRequest(String townId){
        this.townId =Integer.valueOf(townId);
    }

}
