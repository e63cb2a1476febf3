/*
 * Serializable list entry pairing a code, a number, an image resource id and a description with an
 * ItemType that marks it as a route or a station. The constructor sets all five values, and
 * setters can replace them.
 */
package zenritro;

import java.io.Serializable;

public class ListItemModel implements Serializable {
    private String code;
    private int no;
    private int imageResId;
    private String description;
    /**
     * Null is accepted here, and code that switches on getType() throws NullPointerException when
     * it is null.
     */
    private ItemType type;

    public ListItemModel(String code, int no, int imageResId, String description, ItemType type) {
        this.code = code;
        this.no = no;
        this.imageResId = imageResId;
        this.description = description;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getNo() {
        return no;
    }

    public ItemType getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    /**
     * Each constant stores a fixed int: 1 for ROUTE and 2 for STATION. Java serialization of the
     * outer object writes the constant by name, not by this value.
     */
    public enum ItemType {
        ROUTE(1),
        STATION(2);
        private int value;

        private ItemType(int value) {
            this.value = value;
        }
    }
}
