/*
 * Models the reply to a card alias lookup: the "Result" object carries one "Alias" string beside
 * the inherited BaseModel fields.
 */
package webapi.pojo.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class UserCardAliasResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    private Result result = null;

    /**
     * There is no setter, so this is only filled when Gson deserializes a reply; it stays null
     * when "Result" is absent.
     */
    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("Alias")
        @Expose
        private String alias;

        public String getAlias() {
            return alias;
        }

    }

}
