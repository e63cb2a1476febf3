// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.util;

/** Static configuration the app sets from its token call. The stand-in only keeps it. */
public class MasterPassInfo {

    private static String url;
    private static String clientID;
    private static String language;
    private static String macroMerchantId;

    public static String getUrl() {
        return url;
    }

    public static void setUrl(String url) {
        MasterPassInfo.url = url;
    }

    public static String getClientID() {
        return clientID;
    }

    public static void setClientID(String clientID) {
        MasterPassInfo.clientID = clientID;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        MasterPassInfo.language = language;
    }

    public static String getMacroMerchantId() {
        return macroMerchantId;
    }

    public static void setMacroMerchantId(String macroMerchantId) {
        MasterPassInfo.macroMerchantId = macroMerchantId;
    }
}
