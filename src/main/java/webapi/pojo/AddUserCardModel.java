/*
 * Plain holder for four card values, with getters and setters and no JSON annotations.
 */
package webapi.pojo;

public class AddUserCardModel {

    private String cardAlias;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null from getLock
     * into a boolean throws NullPointerException.
     */
    private Boolean isLock;
    private String mifareId;
    private String userId;

    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public Boolean getLock() {
        return isLock;
    }

    public void setLock(Boolean lock) {
        isLock = lock;
    }

    public String getMifareId() {
        return mifareId;
    }

    public void setMifareId(String mifareId) {
        this.mifareId = mifareId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
