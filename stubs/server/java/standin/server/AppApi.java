// Stand-in for the app's servers (test code only): start-up endpoints (application info, version
// notes, messages, sessions, tokens), the reachability probe, the IP echo and the static pages.
//
// Plain sign-in stand-in: "token" issues tokens for any non-empty user name and password, because
// the credentials the app sends come from a native library that is not in the project.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class AppApi {
    private final Store store;

    AppApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.api("GetApplicationInfo", this::applicationInfo);
        r.api("AppVersionInformation", this::versionInformation);
        r.api("ApplicationMessage", this::applicationMessage);
        r.api("Base/CreateSession", this::createSession);
        r.api("token", this::token);
        r.path("/CoreApi/", req -> new MockResponse().setResponseCode(200).setBody("OK"));
        r.path("/checkip", req -> new MockResponse().setResponseCode(200).setBody("127.0.0.1\n"));
        r.path("/SSS.aspx", req -> Http.html("Sıkça Sorulan Sorular",
                "Kartıma yüklediğim bakiye ne zaman aktarılır? İlk okutmada kartınıza yazılır."));
        r.path("/Payment/YapiKredi/Android/Request.aspx", req -> paymentPage(req));
        r.path("/Payment/MasterPass/Android/Index.aspx", req -> paymentPage(req));
        r.path("/Payment/Index.aspx", req -> Http.html("Ödeme", "Ödeme sonucu işlendi."));
        r.path("/duyurular/7", req -> Http.html(popupText("title"), popupText("message")));
        r.path("/img/promo.png", req -> image(0xFF1565C0));
        r.path("/img/popup-7.png", req -> image(0xFFF9A825));
    }

    private String popupText(String key) {
        return store.seed.getAsJsonObject("appInfo").getAsJsonObject("startPopup").get(key).getAsString();
    }

    /** A plain placeholder picture in one colour, for the promo and pop-up images. */
    private static MockResponse image(int argb) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 32, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, argb);
        okio.Buffer body = new okio.Buffer();
        javax.imageio.ImageIO.write(img, "png", body.outputStream());
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(body);
    }

    /** The seed names the server's own pages and pictures by path; replies carry them as full addresses. */
    private static String here(Http.Req req, String path) {
        return req.url.resolve(path).toString();
    }

    private MockResponse paymentPage(Http.Req req) {
        String params = req.query("Params");
        if (Http.blank(params)) return Http.html("Ödeme", "Eksik parametre.").setResponseCode(400);
        return Http.html("Ödeme", "Ödeme sayfası (stand-in). İstek: " + params.replace("<", "&lt;"));
    }

    private MockResponse applicationInfo(Http.Req req) {
        JsonObject info = store.seed.getAsJsonObject("appInfo");
        Integer versionCode = req.integer("appVersionCode");
        if (versionCode == null) return Http.fail(400, "appVersionCode eksik.");
        int current = info.get("currentVersionCode").getAsInt();
        JsonObject result = new JsonObject();
        result.addProperty("hasRemoteTopUp", info.get("hasRemoteTopUp").getAsBoolean());
        result.addProperty("isVersionUpdated", versionCode < current);
        result.addProperty("updatedLink", info.get("updatedLink").getAsString());
        result.addProperty("isReleaseVersion", info.get("isReleaseVersion").getAsBoolean());
        result.add("MenuStatus", info.get("menuStatus").deepCopy());
        JsonObject popup = info.getAsJsonObject("startPopup");
        result.addProperty("hasStartPopup", popup != null);
        if (popup != null) {
            popup = popup.deepCopy();
            popup.addProperty("url", here(req, popup.get("url").getAsString()));
            popup.addProperty("imageUrl", here(req, popup.get("imageUrl").getAsString()));
        }
        result.add("startPopup", popup);
        result.addProperty("promoImage", here(req, info.get("promoImage").getAsString()));
        return Http.ok(result);
    }

    private MockResponse versionInformation(Http.Req req) {
        JsonObject info = store.seed.getAsJsonObject("appInfo");
        Integer clientType = req.integer("clientType");
        if (clientType == null) return Http.fail(400, "clientType eksik.");
        JsonObject result = new JsonObject();
        result.addProperty("ApplicationVersion", info.get("applicationVersion").getAsString());
        result.addProperty("ClientName", clientType == 2 ? "Android" : "iOS");
        result.addProperty("Innovations", info.get("innovations").getAsString());
        return Http.ok(result);
    }

    private MockResponse applicationMessage(Http.Req req) {
        String transaction = req.str("transaction");
        if (Http.blank(transaction)) return Http.fail(400, "transaction eksik.");
        for (JsonElement e : store.seedArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("transaction").getAsString().equalsIgnoreCase(transaction)) {
                return Http.ok(m.get("message").getAsString(), m.deepCopy());
            }
        }
        return Http.fail(404, "Bu işlem için mesaj bulunamadı.");
    }

    private MockResponse createSession(Http.Req req) {
        String channel = req.str("ChannelCd");
        if (Http.blank(channel)) return Http.fail(400, "ChannelCd eksik.");
        Integer userUid = req.integer("UserUID");
        if (userUid != null && userUid != 0 && !store.users.containsKey(userUid)) {
            return Http.fail(404, "Kullanıcı bulunamadı.");
        }
        return Http.ok(store.nextId());
    }

    private MockResponse token(Http.Req req) {
        String grant = req.form.get("grant_type");
        String access = null;
        if ("password".equals(grant)) {
            if (Http.blank(req.form.get("UserName")) || Http.blank(req.form.get("Password"))) {
                return tokenError("invalid_grant", "The user name or password is incorrect.");
            }
            access = store.guid().replace("-", "");
        } else if (grant != null && grant.toLowerCase().startsWith("refresh")) {
            String refresh = req.form.get("refresh_token");
            if (Http.blank(refresh) || !store.refreshTokens.containsKey(refresh)) {
                return tokenError("invalid_grant", "The refresh token is invalid.");
            }
            store.refreshTokens.remove(refresh);
            access = store.guid().replace("-", "");
        } else {
            return tokenError("unsupported_grant_type", "grant_type must be password or refresh_token.");
        }
        String refresh = store.guid().replace("-", "");
        String tranGuid = store.guid();
        store.tokens.put(access, tranGuid);
        store.refreshTokens.put(refresh, access);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", access);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", "86399");
        body.addProperty("refresh_token", refresh);
        body.addProperty("refresh_token_expires_in", "604799");
        body.addProperty("transaction_guid", tranGuid);
        body.addProperty("transaction_guid_expires_in", "86399");
        String expire = store.now().plusDays(1).withNano(0).toString().replace('T', ' ');
        return Http.json(body).setHeader("transactionGuid", tranGuid).setHeader("ExpireTime", expire);
    }

    private static MockResponse tokenError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return Http.json(o).setResponseCode(400);
    }
}
