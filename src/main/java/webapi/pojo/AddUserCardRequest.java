/*
 * Request body whose four public fields are set by the constructor and sent under the keys
 * AliasId, CardAlias, isLock and isUpdated.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUserCardRequest {


        @SerializedName("AliasId")
        @Expose
        public String aliasId;
        @SerializedName("CardAlias")
        @Expose
        public String cardAlias;
        @SerializedName("isLock")
        @Expose
        public Boolean isLock;
        @SerializedName("isUpdated")
        @Expose
        public Integer isUpdated;

        /**
         * Arguments go in the order aliasId, cardAlias, isUpdated, isLock, which differs from the
         * field order.
         */
        public AddUserCardRequest(String aliasId, String cardAlias,Integer isUpdated, Boolean isLock) {
            super();
            this.aliasId = aliasId;
            this.cardAlias = cardAlias;
            this.isLock = isLock;
            this.isUpdated = isUpdated;
        }

    }
