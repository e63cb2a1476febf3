/*
 * Holds one menu row's codes, description, URL and ordering values as Strings plus an int state.
 * Each value is read and written through get_ and set_ accessors with no conversion.
 */
package zenritro;

// Uygulamadaki menü seçeneklerinin bilgilerini tutan surrageteobject sınıfıdır

public class SRMenu {
    /// Alınan Değer durumları yönetmek için
    private int state;

    /**
     * All String fields start as null, and state starts at 0.
     */
    private String menuCd;
    private String tranCd;
    private String description;
    /**
     * tranUrl is stored as given; nothing here checks that it forms a valid URL.
     */
    private String tranUrl;
    private String menu;
    /**
     * menuOrder and menuMainOrder are Strings, so sorting on them compares text and puts "10"
     * before "9" unless the caller parses them as numbers first.
     */
    private String menuOrder;
    private String menuMainOrder;

    public String get_description() {
        return description;
    }

    public String get_menu() {
        return menu;
    }

    public String get_menu_cd() {
        return menuCd;
    }

    public String get_menu_main_order() {
        return menuMainOrder;
    }

    public String get_menu_order() {
        return menuOrder;
    }

    public int get_state() {
        return state;
    }

    public String get_tran_cd() {
        return tranCd;
    }

    public String get_tran_url() {
        return tranUrl;
    }

    public void set_description(String description) {
        this.description = description;
    }

    public void set_menu(String menu) {
        this.menu = menu;
    }

    public void set_menu_cd(String menu_cd) {
        this.menuCd = menu_cd;
    }

    public void set_menu_main_order(String menu_main_order) {
        this.menuMainOrder = menu_main_order;
    }

    public void set_menu_order(String menu_order) {
        this.menuOrder = menu_order;
    }

    public void set_state(int state) {
        this.state = state;
    }

    public void set_tran_cd(String tran_cd) {
        this.tranCd = tran_cd;
    }

    public void set_tran_url(String tran_url) {
        this.tranUrl = tran_url;
    }
}
