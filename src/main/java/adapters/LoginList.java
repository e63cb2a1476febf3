/*
 * Pairs an icon resource id with a title in two public, mutable fields.
 */
package adapters;

public class LoginList {
    public int icon;
    public String title;

    public LoginList() {

    }

    public LoginList(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
