// Stand-in for the app's servers (test code only): virtual (digital) card endpoints. The balance
// check reconciles the counters the app reports with the loads and payments the server holds.
// Suitability rule (CheckSellingVirtualCardSuitability, SellVirtualCardOrder): the user needs an
// approved identity and phone and no digital card yet; a type whose seed rule
// (virtualCardTypeRules) names a physical card type other than 1 (Tam), e.g. the student card,
// also needs a physical card of that type on the user's account, personalised with the user's
// identity number. Tokens: each CreateVirtualCardToken issues a fresh set (seed virtualCardTokens:
// count, hours valid) and revokes the unused ones issued before, which then pass no QR validation
// but may still be reported as rides paid offline at a validator (InsertPaymentTransaction), which
// lower the balance once per token.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

final class VirtualCardApi {
    private final Store store;

    VirtualCardApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.api("VirtualCard/CheckBalance", this::checkBalance);
        r.api("VirtualCard/VirtualCardParametersList", req -> Http.ok(store.seedArray("virtualCardTypes").deepCopy()));
        r.api("VirtualCard/VirtualCardParameters", this::parameters);
        r.api("VirtualCard/CheckUserVirtualCard", this::checkUserVirtualCard);
        r.api("VirtualCard/GetVirtualCardTransactions", this::transactions);
        r.api("VirtualCard/CheckSellingVirtualCardSuitability", this::suitability);
        r.api("VirtualCard/UploadVirtualCardPhoto", this::uploadPhoto);
        r.api("VirtualCard/CreateVirtualCardToken", this::createTokens);
        r.api("VirtualCard/InsertPaymentTransaction", this::insertPayment);
        r.api("VirtualCard/InsertPaymentTransactionList", this::insertPaymentList);
        r.api("VirtualCard/CancelVirtualCard", this::cancel);
    }

    private Store.VirtualCard cardOfSession(Http.Req req) {
        return store.virtualCardOf(store.userBySession(req.header("SessionKey")));
    }

    /** The seed rule of a digital card type (virtualCardTypeRules), or null. */
    static JsonObject typeRule(Store store, int typeId) {
        for (JsonElement e : store.seedArray("virtualCardTypeRules")) {
            if (e.getAsJsonObject().get("kartTipiId").getAsInt() == typeId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Why the user may not buy a digital card of this type, or null when the user may. */
    static String unsuitable(Store store, Store.User u, int typeId) {
        if (!u.identityApproved || !u.phoneApproved) return "Dijital kart için kimlik ve telefon onayınız gereklidir.";
        if (store.virtualCardOf(u) != null) return "Zaten bir dijital kartınız var.";
        JsonObject rule = typeRule(store, typeId);
        int physical = rule == null ? 1 : rule.get("physicalCardType").getAsInt();
        if (physical == 1) return null;
        for (String mifareId : u.cards.keySet()) {
            Store.Card c = store.cards.get(mifareId);
            if (c != null && c.cardType == physical && "Aktif".equals(c.status) && !u.tc.isEmpty() && u.tc.equals(c.tc)) return null;
        }
        return "Bu kart tipi için hesabınızda adınıza kişiselleştirilmiş geçerli bir kart bulunmalıdır.";
    }

    private MockResponse suitability(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
        Integer type = req.integer("kartTipiId");
        if (type == null) return Http.fail(400, "Kart tipi seçiniz.");
        JsonObject t = store.virtualCardType(type);
        if (t == null) return Http.fail(404, "Kart tipi bulunamadı.");
        String refusal = unsuitable(store, u, type);
        if (refusal != null) return Http.fail(406, refusal);
        JsonObject o = new JsonObject();
        o.addProperty("DURUM", true);
        o.addProperty("GECERLILIKBASTAR", t.get("gecerlilikBasTar").getAsString());
        o.addProperty("GECERLILIKBITTAR", t.get("gecerlilikBitTar").getAsString());
        o.addProperty("ILKBASVURUDOLUMTUTARI", (int) t.get("ilkBasvuruDolumTutari").getAsDouble());
        o.addProperty("ILKBASVURUUCRETI", (int) t.get("ilkBasvuruUcreti").getAsDouble());
        o.addProperty("KARTGECERLILIKSURESI", t.get("kartGecerlilikSuresi").getAsInt());
        o.addProperty("KARTTIPIID", type);
        o.addProperty("MAXBAKIYE", t.get("maxBakiye").getAsInt());
        o.addProperty("MAXYUKLEMETUTARI", (int) t.get("maxYuklemeTutari").getAsDouble());
        o.addProperty("MINYUKLEMETUTARI", (int) t.get("minYuklemeTutari").getAsDouble());
        // The photo on file (sent through UploadVirtualCardPhoto); without one the app asks for it.
        o.addProperty("Photograph", u.photo == null ? null : java.util.Base64.getEncoder().encodeToString(u.photo));
        o.addProperty("UserName", (u.firstName + " " + u.lastName).trim());
        return Http.ok(o);
    }

    private MockResponse uploadPhoto(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.", Http.obj("Result", false));
        String type = req.header("Content-Type");
        okhttp3.MediaType media = type == null ? null : okhttp3.MediaType.parse(type);
        String boundary = media == null ? null : media.parameter("boundary");
        if (media == null || !"multipart".equals(media.type()) || boundary == null) {
            return Http.fail(400, "Fotoğraf gönderilmedi.", Http.obj("Result", false));
        }
        try (okhttp3.MultipartReader reader = new okhttp3.MultipartReader(new okio.Buffer().write(req.bytes), boundary)) {
            okhttp3.MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition == null || !disposition.contains("name=\"image\"")) continue;
                byte[] image = part.body().readByteArray();
                if (image.length == 0) return Http.fail(400, "Fotoğraf boş.", Http.obj("Result", false));
                String partType = part.headers().get("Content-Type");
                if (partType != null && !partType.startsWith("image/") && !partType.startsWith("application/octet-stream")) {
                    return Http.fail(400, "Gönderilen dosya bir fotoğraf değil.", Http.obj("Result", false));
                }
                u.photo = image;
                int at = disposition.indexOf("filename=\"");
                u.photoName = at < 0 ? null : disposition.substring(at + 10, disposition.indexOf('"', at + 10));
                return Http.ok("Fotoğrafınız kaydedildi.", Http.obj("Result", true));
            }
        } catch (java.io.IOException e) {
            return Http.fail(400, "Fotoğraf okunamadı.", Http.obj("Result", false));
        }
        return Http.fail(400, "Fotoğraf (image) gönderilmedi.", Http.obj("Result", false));
    }

    private MockResponse createTokens(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
        String uuid = req.str("uuid");
        if (Http.blank(uuid)) return Http.fail(400, "Cihaz bilgisi eksik.");
        Store.VirtualCard v = store.virtualCardOf(u);
        if (v == null) return Http.fail(404, "Dijital kart bulunamadı.");
        v.uuid = uuid.trim();
        for (JsonObject t : v.tokens) {
            int id = t.get("id").getAsInt();
            if (!v.usedTokens.contains(id)) v.revokedTokens.add(id);
        }
        JsonObject rule = store.seed.getAsJsonObject("virtualCardTokens");
        java.time.LocalDateTime now = store.now();
        long epoch = now.atZone(store.clock.getZone()).toEpochSecond();
        String end = store.stamp(now.plusHours(rule.get("validHours").getAsInt()));
        String hash = Store.sha256Hex(v.userId + "," + v.virtualCardId);
        JsonArray issued = new JsonArray();
        for (int i = 0; i < rule.get("count").getAsInt(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", store.nextId());
            t.addProperty("token", store.randomBase64(24));
            t.addProperty("epochTime", epoch);
            t.addProperty("validityEndDate", end);
            t.addProperty("userHash", hash);
            v.tokens.add(t);
            issued.add(t.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("virtualCardId", v.virtualCardId);
        result.addProperty("cardTypeId", v.cardTypeId);
        result.add("virtualCardTokens", issued);
        return Http.ok(result);
    }

    /** The card that was issued the token, or null. */
    static Store.VirtualCard cardOfToken(Store store, int tokenId) {
        for (Store.VirtualCard v : store.virtualCards.values()) {
            for (JsonObject t : v.tokens) if (t.get("id").getAsInt() == tokenId) return v;
        }
        return null;
    }

    /** Tokens of the card not used, not revoked and not expired. */
    static List<JsonObject> activeTokens(Store store, Store.VirtualCard v) {
        List<JsonObject> out = new ArrayList<>();
        String now = store.stamp(store.now());
        for (JsonObject t : v.tokens) {
            int id = t.get("id").getAsInt();
            if (v.usedTokens.contains(id) || v.revokedTokens.contains(id)) continue;
            if (t.get("validityEndDate").getAsString().compareTo(now) <= 0) continue;
            out.add(t);
        }
        return out;
    }

    /** A ride as webapi's PaymentTransaction JSON, numbered after the card's earlier rides. */
    static JsonObject ride(Store store, Store.VirtualCard v, int tokenId, double amount, int lineId, int stationId, String date) {
        JsonObject p = new JsonObject();
        p.addProperty("Id", v.payments.size() + 1);
        p.addProperty("TokenId", tokenId);
        p.addProperty("Amount", amount);
        p.addProperty("CardAmount", v.balance);
        p.addProperty("TripCount", v.payments.size() + 1);
        p.addProperty("SeqNumber", v.cardCounter);
        p.addProperty("BusLineId", lineId);
        p.addProperty("StationId", stationId);
        p.addProperty("TransferCount", 0);
        p.addProperty("CardCounter", v.cardCounter);
        p.addProperty("PaymentCounter", v.paymentCounter);
        p.addProperty("LoadCounter", v.loads.size());
        p.addProperty("InsertDate", store.stamp(store.now()));
        p.addProperty("TransactionDate", date);
        JsonObject type = store.virtualCardType(v.cardTypeId);
        p.addProperty("VirtualCardType", type == null ? String.valueOf(v.cardTypeId) : type.get("kartTipiAdi").getAsString());
        JsonObject route = new TransitApi(store).routeByNo(lineId);
        p.addProperty("shortLineName", route == null ? String.valueOf(lineId) : route.get("shortName").getAsString());
        return p;
    }

    /** Records one ride the app reports; the result is webapi's VirtualCardPaymentTransactionResult. */
    private JsonObject recordRide(JsonObject r, Store.User sessionUser) {
        Integer tokenId = Http.integer(r, "Id");
        Double amount = Http.dbl(r, "Amount");
        if (tokenId == null || tokenId <= 0) return Http.obj("DisableTicketId", 0, "Definition", "Token numarası eksik.");
        Store.VirtualCard v = cardOfToken(store, tokenId);
        if (v == null) return Http.obj("DisableTicketId", 0, "Definition", "Token bulunamadı: " + tokenId);
        if (sessionUser != null && v.userId != sessionUser.userId) return Http.obj("DisableTicketId", 0, "Definition", "Token bu kullanıcıya ait değil: " + tokenId);
        // A token pays for one ride: a second report of it (or of a QR ride) is acknowledged only.
        if (v.usedTokens.contains(tokenId)) return Http.obj("DisableTicketId", tokenId, "Definition", "Kayıt zaten var.");
        if (v.cancelled) return Http.obj("DisableTicketId", 0, "Definition", "Dijital kart iptal edilmiş.");
        if (amount == null || amount < 0) return Http.obj("DisableTicketId", 0, "Definition", "Tutar hatalı.");
        Integer lineId = Http.integer(r, "BusLineId");
        Integer stationId = Http.integer(r, "StationId");
        Integer cardCounter = Http.integer(r, "CardCounter");
        Integer paymentCounter = Http.integer(r, "PaymentCounter");
        String date = Http.str(r, "DisableDateTime");
        v.balance -= amount;
        v.usedTokens.add(tokenId);
        v.paymentCounter = Math.max(v.paymentCounter + 1, paymentCounter == null ? 0 : paymentCounter);
        v.cardCounter = Math.max(v.cardCounter + 1, cardCounter == null ? 0 : cardCounter);
        v.payments.add(ride(store, v, tokenId, amount, lineId == null ? 0 : lineId, stationId == null ? 0 : stationId,
                Http.blank(date) ? store.stamp(store.now()) : date));
        return Http.obj("DisableTicketId", tokenId, "Definition", "Kaydedildi.");
    }

    private MockResponse insertPayment(Http.Req req) {
        if (req.obj().size() == 0) return Http.fail(400, "İşlem bilgisi eksik.");
        JsonObject result = recordRide(req.obj(), store.userBySession(req.header("SessionKey")));
        if (result.get("DisableTicketId").getAsInt() > 0) return Http.ok(result);
        return Http.fail(404, result.get("Definition").getAsString(), result);
    }

    private MockResponse insertPaymentList(Http.Req req) {
        JsonElement list = Http.find(req.obj(), "DisableTokenRequest");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Http.fail(400, "İşlem listesi boş.", Http.obj("DisableTokenResponse", new JsonArray()));
        }
        Store.User u = store.userBySession(req.header("SessionKey"));
        JsonArray out = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            out.add(e.isJsonObject() ? recordRide(e.getAsJsonObject(), u) : Http.obj("DisableTicketId", 0, "Definition", "Hatalı kayıt."));
        }
        JsonObject result = new JsonObject();
        result.add("DisableTokenResponse", out);
        return Http.ok(result);
    }

    private MockResponse cancel(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
        Store.VirtualCard v = store.virtualCardOf(u);
        if (v == null) return Http.fail(404, "Dijital kart bulunamadı.");
        v.cancelled = true;
        v.cancelDate = store.stamp(store.now());
        for (JsonObject t : v.tokens) {
            int id = t.get("id").getAsInt();
            if (!v.usedTokens.contains(id)) v.revokedTokens.add(id);
        }
        return Http.ok("Dijital kartınız iptal edildi.", Http.obj("CancelStatus", true, "CancelDate", true));
    }

    private MockResponse checkBalance(Http.Req req) {
        String id = req.str("uuid");
        if (Http.blank(id)) return Http.fail(400, "Kart numarası eksik.");
        Store.VirtualCard v = store.virtualCards.get(id.trim());
        // Home and the splash send the device's UUID, not the card id: that names the session's card.
        if (v == null) v = cardOfSession(req);
        if (v == null || v.cancelled) {
            JsonObject body = Http.envelope(404, "Dijital kart bulunamadı.", null);
            body.addProperty("MessageCode", "RC9002");
            return Http.json(body);
        }
        Double appBalance = req.dbl("balance");
        Integer appPayments = req.integer("paymentCounter");
        Integer appLoads = req.integer("loadCounter");
        Integer appCounter = req.integer("cardCounter");
        if (appBalance != null && appPayments != null && appPayments > v.paymentCounter) {
            // The phone has spent offline more than the server has heard of: its balance counts,
            // plus any load the phone has not seen yet.
            double unseen = 0;
            int seen = appLoads == null ? 0 : appLoads;
            for (int i = seen; i < v.loads.size(); i++) unseen += v.loads.get(i).get("Amount").getAsDouble();
            v.balance = appBalance + unseen;
            v.paymentCounter = appPayments;
        }
        if (appCounter != null && appCounter > v.cardCounter) v.cardCounter = appCounter;
        JsonObject result = new JsonObject();
        result.addProperty("virtualCardId", v.virtualCardId);
        result.addProperty("cardTypeId", v.cardTypeId);
        result.addProperty("cardBalance", v.balance);
        result.addProperty("cardCounter", v.cardCounter);
        result.addProperty("paymentCounter", v.paymentCounter);
        result.addProperty("loadCounter", v.loads.size());
        JsonObject body = Http.envelope(200, "İşlem başarılı.", result);
        body.add("MessageCode", null);
        return Http.json(body);
    }

    private MockResponse parameters(Http.Req req) {
        Store.VirtualCard v = cardOfSession(req);
        int type = v == null ? 1 : v.cardTypeId;
        for (JsonElement e : store.seedArray("virtualCardTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("kartTipiId").getAsInt() != type) continue;
            JsonObject o = t.deepCopy();
            o.remove("kartTipiId");
            o.remove("kartTipiAdi");
            return Http.ok(o);
        }
        return Http.fail(404, "Kart tipi bulunamadı.");
    }

    private MockResponse checkUserVirtualCard(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
        Store.VirtualCard v = cardOfSession(req);
        JsonObject result = new JsonObject();
        result.addProperty("IsHaveStatus", v != null);
        if (v != null) {
            JsonObject card = new JsonObject();
            card.addProperty("VirtualCardId", v.virtualCardId);
            card.addProperty("CardTypeId", v.cardTypeId);
            card.addProperty("Balance", v.balance);
            result.add("VirtualCard", card);
        } else {
            result.add("VirtualCard", null);
        }
        result.addProperty("IsEligibleSellCard", v == null && u.identityApproved && u.phoneApproved);
        JsonObject eligible = new JsonObject();
        eligible.addProperty("IsIdentityApproved", u.identityApproved);
        eligible.add("IdentityApprovedModel", Http.obj("IdentityNumber", u.tc));
        eligible.addProperty("IsPhoneApproved", u.phoneApproved);
        eligible.add("PhoneApprovedModel", Http.obj("PhoneNumber", u.mobile));
        result.add("EligibleSellCard", eligible);
        return Http.ok(result);
    }

    private MockResponse transactions(Http.Req req) {
        Store.VirtualCard v = cardOfSession(req);
        if (v == null) return Http.fail(404, "Dijital kart bulunamadı.");
        JsonObject result = new JsonObject();
        result.addProperty("UserId", v.userId);
        result.addProperty("MifareId", v.virtualCardId);
        JsonArray loads = new JsonArray();
        for (JsonObject l : v.loads) {
            JsonObject o = l.deepCopy();
            if (!o.has("AmountStatus")) o.addProperty("AmountStatus", 1);
            if (!o.has("InsertDate")) o.add("InsertDate", o.get("TransactionDate"));
            loads.add(o);
        }
        JsonArray payments = new JsonArray();
        for (JsonObject p : v.payments) payments.add(p.deepCopy());
        result.add("LoadTransactions", loads);
        result.add("PaymentTransactions", payments);
        return Http.ok(result);
    }
}
