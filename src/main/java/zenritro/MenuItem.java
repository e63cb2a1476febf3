/*
 * Menu entries as icon and title pairs, plus two enums listing fixed menu choices,
 * MenuFragmentList and Menus. Each enum constant carries a display text, a shorter title string,
 * an int id and an R.drawable icon. A MenuItem can therefore be built from a constant's
 * getIconResId and one of its strings.
 */
package zenritro;

import com.evsaro.izmirimkart.R;

public class MenuItem {
    private int iconRes;
    private String menuTitle;

    public MenuItem(int iconRes, String menuTitle) {
        this.iconRes = iconRes;
        this.menuTitle = menuTitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    /**
     * Ids run from 1 to 17 in declaration order, so in this enum id equals ordinal() + 1. LOGIN,
     * for example, is ordinal 7 and id 8.
     */
    public enum MenuFragmentList {

        NOTIFICATIONS("Bildirimler", "Notifications", 1, R.drawable.ic_notifications_black_24dp),
        /**
         * The display text ends with a space, so an exact string match against it must include
         * that space.
         */
        FAQ("Sıkça Sorulan Sorular ", "FAQ", 2, R.drawable.help),
        CONTACT_AND_FEEDBACK("İletişim ve Geri Bildirim", "ContactAndFeedback", 3, R.drawable.ic_email),
        VERSION_INFO("Versiyon yenilikleri", "VersionInfo", 4, R.drawable.ic_import_contacts_black_24dp),
        RATE_US("Bizi Değerlendir", "RateUs", 5, R.drawable.ic_rate_review_black_24dp),
        CONFIGURATIONS("Hesap Ayarları", "Configurations", 6, R.drawable.ic_setting),
        ABOUT_US("Hakkımızda", "AboutUs", 7, R.drawable.ic_info_outline),
        LOGIN("Giriş Yap", "Login", 8, R.drawable.ic_profile_circle),
        LOGOUT("Oturumu Kapat", "Logout", 9, R.drawable.ic_exit),
        LOST_STUFF("Kayıp Eşya", "LostStuff",
                10, R.drawable.ic_shopping_basket_black_24dp),
        SET_ALARM("Alarm Kur", "SetAlarm", 11, R.drawable.alarm_icon),
        ONLINE_VISA("Online Vizeleme", "OnlineVisa", 12, R.drawable.online_visa),
        /**
         * Here menuTitle repeats the display text instead of an English-style title. Titles also
         * vary in case (cancelVirtualCard, favorites), so any lookup by title must use the exact
         * string.
         */
        HELP("Yardım", "Yardım", 13, R.drawable.ic_question_answer),
        CANCEL_VIRTUAL_CARD("Dijital Kart İptal", "cancelVirtualCard", 14, R.drawable.ic_cancel_card),
        HES_CODE("Hes Kodu Tanımla", "HesCode", 15, R.drawable.ic_qr_hes),
        NFC_NEAR_TOPUP("Talimatı Karta Yükle","NearTopUp", 16, R.drawable.ic_shape_nfc_black),
        FAVORITE("Favoriler","favorites",17,R.drawable.ic_star_fine_border);

        private String menuName;
        private String menuTitle;
        private int id;
        private int resId;

        /**
         * The first argument becomes menuName and the second becomes menuTitle, so getMenuName
         * returns the display text and getMenuTitle the short title.
         */
        MenuFragmentList(String menuName, String menuTitle, int id, int resId) {
            this.menuName = menuName;
            this.menuTitle = menuTitle;
            this.id = id;
            this.resId = resId;
        }

        public int getIconResId() {
            return resId;
        }

        public int getId() {
            return id;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

    }


    /**
     * Ids are not unique here: SMART_STATION and QR_TICKET both carry 5. From QR_TICKET on, id
     * equals ordinal() rather than ordinal() + 1; VIRTUAL_CARD, for example, is ordinal 10 and id
     * 10. A lookup by id alone cannot tell the two id-5 entries apart.
     */
    public enum Menus {
        QUERY_AMOUNT("Bakiye Sorgula", "Check Balance", 1, R.drawable.ic_credit_card),
        DEALER("Yetkili Bayi ve Kart Merkezleri", "Dealer", 2, R.drawable.shop),
        ROUTE_TIME("Hat Hareket Saatleri", "RouteTime", 3, R.drawable.stopwatch),
        BUS_LOCATION("Ulaşım Araçları", "BusLocation", 4, R.drawable.location),
        SMART_STATION("Akıllı Duraklar", "SmartStations", 5, R.drawable.bus_stop),
        /**
         * QR_TICKET and QR_READER share the same icon, R.drawable.qr_icon.
         */
        QR_TICKET("QR Bilet", "QrTicket", 5, R.drawable.qr_icon),
        ROUTE_DIRECTION("Nasıl Giderim", "RouteDirection", 6, R.drawable.route_direction),
        NFC_TICKECT("NFC Temassız Bilet Al", "TelraNo", 7, R.drawable.ic_nfc),
        QR_READER("QR Durak", "QrReader", 8, R.drawable.qr_icon),
        LOAD_BALANCE("Bakiye Yükle", "LoadBalance", 9, R.drawable.load_balance),
        VIRTUAL_CARD("Dijital Kartım", "VirtualCard", 10, R.drawable.ic_virtual_card);

        private String menuName;
        private String menuTitle;
        private int id;
        private int resId;

        /**
         * Same layout and argument order as the MenuFragmentList constructor.
         */
        private Menus(String menuName, String menuTitle, int id, int resId) {
            this.menuName = menuName;
            this.menuTitle = menuTitle;
            this.id = id;
            this.resId = resId;
        }

        public int getIconResId() {
            return resId;
        }

        public int getId() {
            return id;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuTitle() {
            return menuTitle;
        }
    }


}
