/*
 * Holds two public strings, written under the keys "UUID" and "AndroidId", that are set by the
 * constructor. There are no getters or setters.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTicketWebApiRequest {

        @SerializedName("UUID")
        @Expose
        public String uuid;
        @SerializedName("AndroidId")
        @Expose
        public String androidId;



    public GetTicketWebApiRequest(String uuid, String androidId) {
        super();
        this.uuid = uuid;
        this.androidId = androidId;
    }


}
