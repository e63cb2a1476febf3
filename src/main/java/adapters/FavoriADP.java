/*
 * Holds the line name shown by FavoriListAdapter, plus an icon number.
 */
package adapters;

public class FavoriADP {
    public int icon;
    public String hatAdi;


    public FavoriADP(String hatAdi) {
        this.icon = icon;
        this.hatAdi = hatAdi;
    }
}
