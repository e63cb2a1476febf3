/*
 * Holds token values as plain public strings: the access and refresh tokens with their type and
 * expiry, plus a transaction guid and its expiry. No @SerializedName renames them, so a reflective
 * mapper uses these field names as the JSON keys.
 */
package webapi.pojo;

public class Token {

    public String access_token;
    public String token_type;
    public String expires_in;
    public String refresh_token;
    public String refresh_token_expires_in;

    public String transaction_guid;
    public String transaction_guid_expires_in;

    /**
     * Leaves every field null.
     */
    public Token() {

    }

    /**
     * All seven parameters are Strings, so only their order keeps them from being mixed up; the
     * expiry values stay as unparsed text.
     */
    public Token(String accessToken, String tokenType, String expiresIn, String aRefreshToken, String aExpiresIn, String transactionUid, String transactionUidExpiresIn) {
        this.access_token = accessToken;
        this.token_type = tokenType;
        this.expires_in = expiresIn;
        this.refresh_token = aRefreshToken;
        this.refresh_token_expires_in = aExpiresIn;
        this.transaction_guid = transactionUid;
        this.transaction_guid_expires_in = transactionUidExpiresIn;
    }
}
