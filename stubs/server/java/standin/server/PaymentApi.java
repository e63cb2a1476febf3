// Stand-in for the app's servers (test code only): top-up endpoints. No bank is called: an order
// is started, and its commit (with the payment result the app reports) puts the amount on the card
// as a waiting top-up, written at the card's next read. Digital card orders (a sale or a top-up)
// are committed through the same CommitTopUpOrder: a paid sale creates the card with its first
// load, a paid top-up raises its balance. Payment/MasterpassToken hands out a fresh token and
// reference number per call; recurring (automatic) top-up orders must carry a token and reference
// number handed out for the same phone number. The seed's recurring-top-up campaign gives each new
// order a gift amount while its daily quota lasts.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class PaymentApi {
    private final Store store;
    /** Campaign gifts handed out, per day. */
    private final java.util.Map<java.time.LocalDate, Integer> campaignUses = new java.util.HashMap<>();

    PaymentApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.api("TopUpCommission", req -> Http.ok(store.seedArray("commissions").deepCopy()));
        r.api("CheckTopupLimitByCityCode", this::topUpLimit);
        r.api("CardIsAvailableForM3D", this::cardAvailable);
        r.api("Payment/StartTopUpOrder", this::startTopUp);
        r.api("Payment/CommitTopUpOrder", this::commitTopUp);
        r.api("Payment/CheckCampaign", req -> Http.ok(Http.obj("CampaignCityId", campaign().get("cityId").getAsInt(), "ImageUrl", null, "Limit", campaignLeft())));
        r.api("Payment/MasterpassToken", this::masterPassToken);
        r.api("Payment/GetRecurringPayment", this::getRecurring);
        r.api("Payment/InitiateRecurringPayment", req -> initiateRecurring(req, false));
        r.api("Payment/InitiateRecurringPaymentWithCampaign", req -> initiateRecurring(req, true));
        r.api("Payment/DeleteRecurringPayment", this::deleteRecurring);
        r.api("Payment/SellVirtualCardOrder", this::sellVirtualCard);
        r.api("Payment/StartTopUpVirtualCardOrder", this::startVirtualCardTopUp);
    }

    double commission(double amount) {
        for (JsonElement e : store.seedArray("commissions")) {
            JsonObject c = e.getAsJsonObject();
            if (amount >= c.get("MinAmount").getAsDouble() && amount < c.get("MaxAmount").getAsDouble()) return c.get("Commission").getAsDouble();
        }
        return -1;
    }

    private MockResponse topUpLimit(Http.Req req) {
        String city = req.query("cityCode");
        if (Http.blank(city)) return Http.fail(400, "cityCode eksik.", new JsonArray());
        if (!"35".equals(city.trim())) return Http.fail(404, "Bu şehir için uzaktan yükleme yok.", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(Http.obj("Description", "Tek seferde yüklenebilecek en yüksek tutar", "Limit", store.seed.get("topUpLimit").getAsFloat(), "Result", 1));
        return Http.ok(list);
    }

    private MockResponse cardAvailable(Http.Req req) {
        String id = req.str("mifareId", "MifareId", "cardNo", "cardNumber", "QueryParam");
        if (Http.blank(id)) return Http.fail(400, "Kart numarası eksik.", new JsonArray());
        Store.Card c = store.card(id);
        JsonObject o = new JsonObject();
        o.addProperty("CardType", c == null ? null : String.valueOf(c.cardType));
        o.addProperty("Description", c == null ? "Kart bulunamadı." : c.cardTypeName);
        o.addProperty("IsAvaliable", c != null && CardApi.topUpEligible(c) ? 1 : 0);
        o.addProperty("IsExistsDatabase", c == null ? 0 : 1);
        o.addProperty("IsPersonalized", c != null && !c.tc.isEmpty() ? 1 : 0);
        o.addProperty("Name", c == null ? null : CardApi.mask(c.name));
        o.addProperty("Result", c == null ? 0 : 1);
        JsonArray list = new JsonArray();
        list.add(o);
        return Http.ok(list);
    }

    private MockResponse startTopUp(Http.Req req) {
        String id = req.str("mifareId");
        Double amount = req.dbl("amount");
        Double fee = req.dbl("comission");
        Integer userId = req.integer("userId");
        if (Http.blank(id) || amount == null || amount <= 0) return Http.fail(400, "Kart ve tutar giriniz.");
        Store.Card c = store.card(id);
        if (c == null) return Http.fail(404, "Kart bulunamadı.");
        if (!CardApi.topUpEligible(c)) return Http.fail(400, "Bu karta uzaktan yükleme yapılamaz.");
        if (amount > store.seed.get("topUpLimit").getAsDouble()) return Http.fail(400, "Yükleme limiti aşıldı.");
        double expected = commission(amount);
        if (fee != null && expected >= 0 && Math.abs(fee - expected) > 0.001) return Http.fail(400, "Komisyon tutarı hatalı.");
        if (userId != null && userId != 0 && !store.users.containsKey(userId)) return Http.fail(404, "Kullanıcı bulunamadı.");
        Store.Order o = new Store.Order();
        o.recId = store.nextId();
        o.orderNumber = "TU" + o.recId;
        o.kind = "TOPUP";
        o.userId = userId == null ? 0 : userId;
        o.mifareId = c.mifareId;
        o.amount = amount;
        o.commission = fee == null ? 0 : fee;
        store.orders.put(o.orderNumber, o);
        return Http.ok(Http.obj("orderNumber", o.orderNumber, "recId", o.recId));
    }

    private MockResponse commitTopUp(Http.Req req) {
        String number = req.str("orderNumber");
        Boolean paid = req.bool("paymentResult");
        if (Http.blank(number) || paid == null) return Http.fail(400, "Sipariş numarası ve ödeme sonucu gerekli.", false);
        Store.Order o = store.orders.get(number.trim());
        if (o == null || !("TOPUP".equals(o.kind) || "SELL_VC".equals(o.kind) || "TOPUP_VC".equals(o.kind))) return Http.fail(404, "Sipariş bulunamadı.", false);
        if (o.committed) return Http.fail(400, "Sipariş zaten tamamlandı.", false);
        o.committed = true;
        o.paid = paid;
        if (!paid) return Http.ok("Ödeme başarısız, yükleme yapılmadı.", false);
        if ("SELL_VC".equals(o.kind)) return commitVirtualCardSale(o);
        if ("TOPUP_VC".equals(o.kind)) return commitVirtualCardTopUp(o);
        Store.Card c = store.cards.get(o.mifareId);
        c.waitingAmount += o.amount;
        c.waitingAmountDate = store.now().withNano(0).toString();
        return Http.ok("Yükleme talimatınız alındı.", true);
    }

    // ---- payment SDK token ----

    private MockResponse masterPassToken(Http.Req req) {
        String msisdn = Store.phone(req.str("msisdn"));
        if (msisdn.length() < 10) return Http.fail(400, "Geçerli bir telefon numarası giriniz.");
        Store.User u = store.userByPhone(msisdn);
        if (u == null) return Http.fail(404, "Bu telefon numarasına ait kullanıcı bulunamadı.");
        JsonObject mp = store.seed.getAsJsonObject("masterPass");
        int expires = mp.get("expiresIn").getAsInt();
        Store.PaymentToken t = new Store.PaymentToken();
        t.token = store.randomBase64(24);
        t.refNo = String.valueOf(store.nextId()) + (100000 + store.random.nextInt(900000));
        t.msisdn = msisdn;
        t.expires = store.now().plusSeconds(expires);
        store.paymentTokens.put(t.token, t);
        String base = req.url.scheme() + "://" + req.url.host() + ":" + req.url.port() + "/MasterPass/";
        JsonObject o = new JsonObject();
        o.addProperty("Expires_In", expires);
        o.addProperty("MacroMerchantId", mp.get("macroMerchantId").getAsString());
        o.addProperty("MasterPassClientId", mp.get("clientId").getAsString());
        o.addProperty("MasterPassLanguage", mp.get("language").getAsString());
        o.addProperty("MasterPassToken", t.token);
        o.addProperty("MasterPassUrl", base);
        o.addProperty("RefNo", t.refNo);
        return Http.ok(o);
    }

    // ---- recurring (automatic) top-ups ----

    private JsonObject recurringJson(Store.RecurringPayment p) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", p.amount);
        o.addProperty("cardAliasName", p.cardAliasName);
        o.addProperty("endDate", p.endDate);
        o.addProperty("isDeleted", p.deleted);
        o.addProperty("lowLimit", p.lowLimit);
        o.addProperty("mifareId", p.mifareId);
        o.addProperty("msisdn", p.msisdn);
        o.addProperty("recId", p.recId);
        o.addProperty("referenceNo", p.referenceNo);
        o.addProperty("status", !p.deleted);
        o.addProperty("userId", p.userId);
        return o;
    }

    /** The card's active recurring order, or null. */
    private Store.RecurringPayment activeRecurring(String mifareId) {
        for (Store.RecurringPayment p : store.recurringPayments) if (!p.deleted && p.mifareId.equals(mifareId)) return p;
        return null;
    }

    private MockResponse getRecurring(Http.Req req) {
        String id = req.str("mifareId");
        if (Http.blank(id)) return Http.fail(400, "Kart numarası eksik.");
        Store.Card c = store.card(id);
        if (c == null) return Http.fail(404, "Kart bulunamadı.");
        Store.RecurringPayment p = activeRecurring(c.mifareId);
        // No order: a 200 with a null Result, which the app reads as "no instruction".
        return Http.ok(p == null ? "Kartın otomatik yükleme talimatı yok." : "İşlem başarılı.", p == null ? null : recurringJson(p));
    }

    private MockResponse initiateRecurring(Http.Req req, boolean withCampaign) {
        String id = req.str("mifareId");
        Integer amount = req.integer("amount");
        Integer lowLimit = req.integer("lowLimit");
        String endDate = req.str("endDate");
        String token = req.str("token");
        String refNo = req.str("referenceNo");
        String msisdn = Store.phone(req.str("msisdn"));
        Object no = withCampaign ? null : false;
        if (Http.blank(id) || amount == null || amount <= 0 || lowLimit == null || lowLimit < 0 || Http.blank(endDate)) {
            return Http.fail(400, "Kart, tutar, alt limit ve bitiş tarihi giriniz.", no);
        }
        java.time.LocalDate end;
        try {
            end = java.time.LocalDate.parse(endDate.trim().length() > 10 ? endDate.trim().substring(0, 10) : endDate.trim());
        } catch (java.time.format.DateTimeParseException e) {
            return Http.fail(400, "Bitiş tarihi hatalı.", no);
        }
        if (!end.isAfter(store.now().toLocalDate())) return Http.fail(400, "Bitiş tarihi bugünden sonra olmalıdır.", no);
        Store.Card c = store.card(id);
        if (c == null) return Http.fail(404, "Kart bulunamadı.", no);
        if (!CardApi.topUpEligible(c)) return Http.fail(400, "Bu karta otomatik yükleme talimatı verilemez.", no);
        if (amount > store.seed.get("topUpLimit").getAsDouble()) return Http.fail(400, "Yükleme limiti aşıldı.", no);
        Store.PaymentToken t = token == null ? null : store.paymentTokens.get(token);
        if (t == null || !t.refNo.equals(refNo) || !t.msisdn.equals(msisdn) || t.expires.isBefore(store.now())) {
            return Http.fail(401, "Ödeme oturumu geçersiz. Lütfen tekrar deneyiniz.", no);
        }
        Store.User u = store.userByPhone(msisdn);
        if (u == null || !u.cards.containsKey(c.mifareId)) return Http.fail(403, "Kart bu kullanıcıya ait değil.", no);
        if (activeRecurring(c.mifareId) != null) return Http.fail(409, "Bu kart için zaten bir talimat var.", no);
        Store.RecurringPayment p = new Store.RecurringPayment();
        p.recId = store.nextId();
        p.userId = u.userId;
        p.mifareId = c.mifareId;
        p.msisdn = msisdn;
        p.cardAliasName = req.str("cardAliasName");
        p.maskedCardNumber = req.str("maskedCardNumber");
        p.token = token;
        p.amount = amount;
        p.endDate = end.toString();
        p.referenceNo = refNo;
        p.lowLimit = lowLimit;
        store.recurringPayments.add(p);
        if (!withCampaign) return Http.ok("Talimatınız oluşturuldu.", true);
        if (campaignLeft() < 1) return Http.ok("Talimatınız oluşturuldu.", Http.obj("campaignResult", null, "haveCampaign", false, "result", true));
        campaignUses.merge(store.now().toLocalDate(), 1, Integer::sum);
        JsonObject gift = Http.obj("CampaignAmount", campaign().get("amount").getAsInt(), "CampaignCityId", campaign().get("cityId").getAsInt(),
                "CampaignTransactionId", p.recId, "Message", "Kampanyadan yararlandınız.", "Result", 1);
        return Http.ok("Talimatınız oluşturuldu.", Http.obj("campaignResult", gift, "haveCampaign", true, "result", true));
    }

    private JsonObject campaign() {
        return store.seed.getAsJsonObject("recurringCampaign");
    }

    /** Gifts the campaign can still hand out today. */
    private int campaignLeft() {
        return campaign().get("dailyLimit").getAsInt() - campaignUses.getOrDefault(store.now().toLocalDate(), 0);
    }

    private MockResponse deleteRecurring(Http.Req req) {
        Integer recId = req.integer("recId");
        String id = req.str("mifareId");
        if (recId == null && Http.blank(id)) return Http.fail(400, "Talimat bilgisi eksik.", false);
        Store.Card c = Http.blank(id) ? null : store.card(id);
        Store.User u = store.userBySession(req.header("SessionKey"));
        for (Store.RecurringPayment p : store.recurringPayments) {
            if (p.deleted) continue;
            if (recId != null && p.recId != recId) continue;
            if (!Http.blank(id) && (c == null || !p.mifareId.equals(c.mifareId))) continue;
            if (u != null && p.userId != u.userId) return Http.fail(403, "Talimat bu kullanıcıya ait değil.", false);
            p.deleted = true;
            return Http.ok("Talimatınız iptal edildi.", true);
        }
        return Http.fail(404, "Talimat bulunamadı.", false);
    }

    // ---- digital card orders ----

    private MockResponse sellVirtualCard(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
        Integer type = req.integer("kartTipiId");
        if (type == null) return Http.fail(400, "Kart tipi seçiniz.");
        JsonObject t = store.virtualCardType(type);
        if (t == null) return Http.fail(404, "Kart tipi bulunamadı.");
        String refusal = VirtualCardApi.unsuitable(store, u, type);
        if (refusal != null) return Http.fail(406, refusal);
        Store.Order o = new Store.Order();
        o.recId = store.nextId();
        o.orderNumber = "VC" + o.recId;
        o.kind = "SELL_VC";
        o.userId = u.userId;
        o.virtualCardTypeId = type;
        o.amount = t.get("ilkBasvuruDolumTutari").getAsDouble();
        o.commission = t.get("ilkBasvuruUcreti").getAsDouble();
        store.orders.put(o.orderNumber, o);
        return Http.ok(Http.obj("orderNumber", o.orderNumber, "recId", o.recId));
    }

    private MockResponse startVirtualCardTopUp(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
        Store.VirtualCard v = store.virtualCardOf(u);
        if (v == null) return Http.fail(404, "Dijital kart bulunamadı.");
        String id = req.str("mifareId");
        if (!Http.blank(id) && !id.trim().equals(v.virtualCardId)) return Http.fail(403, "Kart bu kullanıcıya ait değil.");
        Double amount = req.dbl("amount");
        Double fee = req.dbl("comission");
        if (amount == null || amount <= 0) return Http.fail(400, "Tutar giriniz.");
        JsonObject t = store.virtualCardType(v.cardTypeId);
        double min = t.get("minYuklemeTutari").getAsDouble();
        double max = t.get("maxYuklemeTutari").getAsDouble();
        if (amount < min || amount > max) return Http.fail(400, "Yükleme tutarı " + min + " ile " + max + " TL arasında olmalıdır.");
        if (v.balance + amount > t.get("maxBakiye").getAsDouble()) return Http.fail(400, "Kart bakiyesi en fazla " + t.get("maxBakiye").getAsInt() + " TL olabilir.");
        double expected = commission(amount);
        if (fee != null && expected >= 0 && Math.abs(fee - expected) > 0.001) return Http.fail(400, "Komisyon tutarı hatalı.");
        Store.Order o = new Store.Order();
        o.recId = store.nextId();
        o.orderNumber = "VT" + o.recId;
        o.kind = "TOPUP_VC";
        o.userId = u.userId;
        o.mifareId = v.virtualCardId;
        o.amount = amount;
        o.commission = fee == null ? 0 : fee;
        store.orders.put(o.orderNumber, o);
        return Http.ok(Http.obj("orderNumber", o.orderNumber, "recId", o.recId));
    }

    private static JsonObject load(int id, String orderNo, double amount, String date) {
        JsonObject l = new JsonObject();
        l.addProperty("Id", id);
        l.addProperty("OrderNo", orderNo);
        l.addProperty("Amount", amount);
        l.addProperty("AmountStatus", 1);
        l.addProperty("InsertDate", date);
        l.addProperty("TransactionDate", date);
        return l;
    }

    private MockResponse commitVirtualCardSale(Store.Order o) {
        Store.User u = store.users.get(o.userId);
        if (store.virtualCardOf(u) != null) return Http.ok("Kullanıcının zaten bir dijital kartı var.", false);
        Store.VirtualCard v = new Store.VirtualCard();
        // 13 digits: city code 35, then the order's record number.
        v.virtualCardId = String.format("35%011d", o.recId);
        v.userId = o.userId;
        v.cardTypeId = o.virtualCardTypeId;
        v.uuid = "";
        String now = store.stamp(store.now());
        v.balance = o.amount;
        if (o.amount > 0) v.loads.add(load(1, o.orderNumber, o.amount, now));
        v.loadCounter = v.loads.size();
        v.cardCounter = v.loadCounter;
        store.virtualCards.put(v.virtualCardId, v);
        return Http.ok("Dijital kartınız oluşturuldu.", true);
    }

    private MockResponse commitVirtualCardTopUp(Store.Order o) {
        Store.VirtualCard v = store.virtualCards.get(o.mifareId);
        if (v == null || v.cancelled) return Http.ok("Dijital kart bulunamadı, yükleme yapılmadı.", false);
        v.balance += o.amount;
        v.loads.add(load(v.loads.size() + 1, o.orderNumber, o.amount, store.stamp(store.now())));
        v.loadCounter = v.loads.size();
        v.cardCounter++;
        return Http.ok("Yükleme yapıldı.", true);
    }
}
