// Stand-in for the app's servers (test code only): QR tickets (types, regions, prices, orders, the
// user's tickets) and NFC tickets (tariffs, orders, the device's tickets, disabling a used one).
// Orders are started and then committed with the payment result the app reports; a paid commit
// creates the tickets. NFC tickets are bound to the user and to the device (UUID) they were bought
// on; the first NFC order of a user also pays the activation fee (seed nfcActivation).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class TicketApi {
    private final Store store;

    TicketApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.api("Payment/GetTicketTypes", req -> Http.ok(types()));
        r.path("/Qr/GetQrTicketTypes", req -> Http.ok(types()));
        r.api("Payment/GetTicketRegions", req -> Http.ok(regions()));
        r.api("Payment/GetQrPrice", this::price);
        r.api("Payment/StartQrOrder", this::startQr);
        r.api("Payment/CommitQrOrder", this::commitQr);
        r.api("Payment/GetListUserQr", this::userQrList);
        r.api("Payment/GetNfcLines", this::nfcLines);
        r.api("Payment/StartTelraNoOrder", this::startNfc);
        r.api("Payment/CommitTelraNoOrder", this::commitNfc);
        r.api("Payment/GetTicket", this::nfcTickets);
        r.api("Payment/DisableTicket", this::disableTicket);
    }

    private JsonObject seedById(String array, int id) {
        for (JsonElement e : store.seedArray(array)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The user an order is for: the session's user; a userId in the body must name the same user
     * (without a session it names the user). Null when neither names a known user.
     */
    private Store.User orderUser(Http.Req req, Integer userId) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u != null) return userId == null || userId == 0 || userId == u.userId ? u : null;
        return userId == null ? null : store.users.get(userId);
    }

    // ---- QR tickets ----

    private Double qrPrice(int typeId, int regionId) {
        for (JsonElement e : store.seedArray("qrPrices")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("typeId").getAsInt() == typeId && p.get("regionId").getAsInt() == regionId) return p.get("price").getAsDouble();
        }
        return null;
    }

    private MockResponse startQr(Http.Req req) {
        Integer userId = req.integer("userId");
        Integer amount = req.integer("amount");
        Integer type = req.integer("ticketTypeId");
        Integer region = req.integer("ticketRegionId");
        if (type == null || region == null || amount == null) return Http.fail(400, "Bilet tipi, bölge ve tutar giriniz.");
        Store.User u = orderUser(req, userId);
        if (u == null) return Http.fail(404, "Kullanıcı bulunamadı.");
        Double price = qrPrice(type, region);
        if (price == null) return Http.fail(404, "Bu bilet için fiyat bulunamadı.");
        // The app sends the price as a whole number (int), so it is compared the same way.
        if (amount != price.intValue()) return Http.fail(400, "Tutar hatalı: bilet fiyatı " + price + " TL.");
        Store.Order o = new Store.Order();
        o.recId = store.nextId();
        o.orderNumber = "QR" + o.recId;
        o.kind = "QR";
        o.userId = u.userId;
        o.amount = price;
        o.ticketTypeId = type;
        o.ticketRegionId = region;
        store.orders.put(o.orderNumber, o);
        return Http.ok(Http.obj("orderNumber", o.orderNumber, "recId", o.recId));
    }

    private MockResponse commitQr(Http.Req req) {
        String number = req.str("orderNumber");
        Boolean paid = req.bool("paymentResult");
        if (Http.blank(number) || paid == null) return Http.fail(400, "Sipariş numarası ve ödeme sonucu gerekli.", false);
        Store.Order o = store.orders.get(number.trim());
        if (o == null || !"QR".equals(o.kind)) return Http.fail(404, "Sipariş bulunamadı.", false);
        Integer type = req.integer("ticketTypeId");
        Integer region = req.integer("ticketRegionId");
        Integer userId = req.integer("userId");
        if ((type != null && !type.equals(o.ticketTypeId)) || (region != null && !region.equals(o.ticketRegionId))
                || (userId != null && userId != 0 && userId != o.userId)) {
            return Http.fail(400, "Sipariş bilgileri uyuşmuyor.", false);
        }
        if (o.committed) return Http.fail(400, "Sipariş zaten tamamlandı.", false);
        o.committed = true;
        o.paid = paid;
        if (!paid) return Http.ok("Ödeme başarısız, bilet oluşturulmadı.", false);
        JsonObject t = seedById("qrTicketTypes", o.ticketTypeId);
        JsonObject r = seedById("qrTicketRegions", o.ticketRegionId);
        java.time.LocalDateTime now = store.now();
        java.time.LocalDateTime to = now.plusMinutes(t.get("validMinutes").getAsInt());
        Store.QrTicket q = new Store.QrTicket();
        q.id = store.nextId();
        q.userId = o.userId;
        q.orderNumber = o.orderNumber;
        q.typeId = o.ticketTypeId;
        q.typeName = t.get("name").getAsString();
        q.regionId = o.ticketRegionId;
        q.regionName = r.get("name").getAsString();
        q.price = o.amount;
        q.activeFrom = store.stamp(now) + ".0000000";
        q.activeTo = store.stamp(to) + ".0000000";
        // What a validator reads: city;ticket id;type;region;valid until;check value.
        String until = to.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        String body = "35;" + q.id + ";" + q.typeId + ";" + q.regionId + ";" + until;
        q.qrCode = body + ";" + Store.sha256Hex(body + ";" + q.userId + ";" + store.randomBase64(8)).substring(0, 16);
        store.qrTickets.add(q);
        return Http.ok("Biletiniz oluşturuldu.", true);
    }

    private MockResponse userQrList(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.", new JsonArray());
        String now = store.stamp(store.now());
        JsonArray list = new JsonArray();
        for (Store.QrTicket q : store.qrTickets) {
            if (q.userId != u.userId || q.activeTo.compareTo(now) <= 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ActiveFrom", q.activeFrom);
            o.addProperty("ActiveTo", q.activeTo);
            o.addProperty("QrCode", q.qrCode);
            o.addProperty("QrCodePrice", q.price);
            o.addProperty("QrTicketId", q.id);
            o.addProperty("TicketRegionId", q.regionId);
            o.addProperty("TicketRegionName", q.regionName);
            o.addProperty("TicketTypeId", q.typeId);
            o.addProperty("TicketTypeName", q.typeName);
            list.add(o);
        }
        return Http.ok(list);
    }

    // ---- NFC tickets ----

    private boolean nfcActive(Store.NfcTicket t) {
        return !t.used && t.validityEndDate.compareTo(store.stamp(store.now())) > 0;
    }

    private int activeNfcCount(Store.User u) {
        int n = 0;
        for (Store.NfcTicket t : store.nfcTickets) if (t.userId == u.userId && nfcActive(t)) n++;
        return n;
    }

    private boolean nfcActivated(Store.User u) {
        for (Store.NfcTicket t : store.nfcTickets) if (t.userId == u.userId) return true;
        return false;
    }

    private MockResponse nfcLines(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
        JsonObject a = store.seed.getAsJsonObject("nfcActivation");
        JsonObject activation = new JsonObject();
        activation.addProperty("userId", u.userId);
        activation.addProperty("isActivation", nfcActivated(u));
        activation.addProperty("activeTicketCount", activeNfcCount(u));
        activation.addProperty("maxSalesCount", a.get("maxSalesCount").getAsInt());
        activation.addProperty("nfcActivationFee", a.get("fee").getAsDouble());
        JsonObject result = new JsonObject();
        result.add("nfcActivation", activation);
        result.add("nfcTariff", store.seedArray("nfcTariffs").deepCopy());
        return Http.ok(result);
    }

    private MockResponse startNfc(Http.Req req) {
        Integer tariffId = req.integer("tariffId");
        Integer count = req.integer("ticketCount");
        Double amount = req.dbl("amount");
        Double fee = req.dbl("comission");
        String uuid = req.str("uuid");
        if (tariffId == null || count == null || amount == null) return Http.fail(400, "Tarife, bilet adedi ve tutar giriniz.");
        if (Http.blank(uuid)) return Http.fail(400, "Cihaz bilgisi eksik.");
        Store.User u = orderUser(req, req.integer("userId"));
        if (u == null) return Http.fail(404, "Kullanıcı bulunamadı.");
        JsonObject tariff = seedById("nfcTariffs", tariffId);
        if (tariff == null) return Http.fail(404, "Tarife bulunamadı.");
        JsonObject a = store.seed.getAsJsonObject("nfcActivation");
        int max = a.get("maxSalesCount").getAsInt();
        if (count < 1 || activeNfcCount(u) + count > max) return Http.fail(400, "En fazla " + max + " geçiş hakkı alabilirsiniz.");
        // The total the app shows: the activation fee (first order only) plus (price + commission) per ticket.
        double expected = (nfcActivated(u) ? 0 : a.get("fee").getAsDouble())
                + (tariff.get("salesPrice").getAsDouble() + tariff.get("commission").getAsDouble()) * count;
        double paid = amount + (fee == null ? 0 : fee);
        if (Math.abs(paid - expected) > 0.01 && Math.abs(amount - expected) > 0.01) return Http.fail(400, "Tutar hatalı: ödenecek tutar " + expected + " TL.");
        Store.Order o = new Store.Order();
        o.recId = store.nextId();
        o.orderNumber = "NF" + o.recId;
        o.kind = "NFC";
        o.userId = u.userId;
        o.amount = amount;
        o.commission = fee == null ? 0 : fee;
        o.tariffId = tariffId;
        o.ticketCount = count;
        o.uuid = uuid.trim();
        o.androidId = req.str("androidId");
        store.orders.put(o.orderNumber, o);
        return Http.ok(Http.obj("orderNumber", o.orderNumber, "recId", o.recId));
    }

    private static JsonObject ticketJson(Store.NfcTicket t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("ticket", t.ticket);
        o.addProperty("epochTime", t.epochTime);
        o.addProperty("tariffId", t.tariffId);
        o.addProperty("validityEndDate", t.validityEndDate);
        o.addProperty("tariffName", t.tariffName);
        o.addProperty("price", t.price);
        o.addProperty("userHash", t.userHash);
        return o;
    }

    private MockResponse commitNfc(Http.Req req) {
        String number = req.str("orderNumber");
        Boolean paid = req.bool("paymentResult");
        // The app reads Result.status on every reply, so even a refusal carries a Result.
        JsonObject refused = Http.obj("status", false, "tickets", new JsonArray());
        if (Http.blank(number) || paid == null) return Http.fail(400, "Sipariş numarası ve ödeme sonucu gerekli.", refused);
        Store.Order o = store.orders.get(number.trim());
        if (o == null || !"NFC".equals(o.kind)) return Http.fail(404, "Sipariş bulunamadı.", refused);
        if (o.committed) return Http.fail(400, "Sipariş zaten tamamlandı.", refused);
        o.committed = true;
        o.paid = paid;
        if (!paid) return Http.ok("Ödeme başarısız, bilet oluşturulmadı.", refused);
        JsonObject tariff = seedById("nfcTariffs", o.tariffId);
        java.time.LocalDateTime now = store.now();
        long epoch = now.atZone(store.clock.getZone()).toInstant().toEpochMilli();
        String end = store.stamp(now.plusDays(store.seed.getAsJsonObject("nfcActivation").get("ticketValidityDays").getAsInt()));
        JsonArray tickets = new JsonArray();
        for (int i = 0; i < o.ticketCount; i++) {
            Store.NfcTicket t = new Store.NfcTicket();
            t.id = store.nextId();
            t.userId = o.userId;
            t.orderNumber = o.orderNumber;
            t.uuid = o.uuid;
            t.androidId = o.androidId;
            t.ticket = store.randomBase64(24);
            t.epochTime = epoch;
            t.tariffId = o.tariffId;
            t.tariffName = tariff.get("tariffName").getAsString();
            t.price = tariff.get("salesPrice").getAsDouble();
            t.validityEndDate = end;
            t.userHash = Store.sha256Hex(o.userId + "," + o.uuid);
            store.nfcTickets.add(t);
            tickets.add(ticketJson(t));
        }
        return Http.ok("Biletleriniz oluşturuldu.", Http.obj("status", true, "tickets", tickets));
    }

    private MockResponse nfcTickets(Http.Req req) {
        String uuid = req.str("UUID");
        String androidId = req.str("AndroidId");
        if (Http.blank(uuid)) {
            return Http.fail(400, "Cihaz bilgisi eksik.", Http.obj("status", 400, "message", "Cihaz bilgisi eksik.", "data", new JsonArray()));
        }
        Store.User u = store.userBySession(req.header("SessionKey"));
        JsonArray data = new JsonArray();
        for (Store.NfcTicket t : store.nfcTickets) {
            if (!t.uuid.equals(uuid.trim()) || !nfcActive(t)) continue;
            if (u != null && t.userId != u.userId) continue;
            if (!Http.blank(androidId) && !Http.blank(t.androidId) && !t.androidId.equals(androidId.trim())) continue;
            data.add(ticketJson(t));
        }
        return Http.ok(Http.obj("status", 200, "message", "İşlem başarılı.", "data", data));
    }

    private MockResponse disableTicket(Http.Req req) {
        Integer id = req.integer("Id");
        if (id == null || id <= 0) return Http.fail(400, "Bilet numarası eksik.", 0);
        Store.NfcTicket ticket = null;
        for (Store.NfcTicket t : store.nfcTickets) if (t.id == id) ticket = t;
        if (ticket == null) return Http.fail(404, "Bilet bulunamadı.", 0);
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u != null && ticket.userId != u.userId) return Http.fail(403, "Bilet bu kullanıcıya ait değil.", 0);
        // A ticket already disabled is acknowledged again, so a resent report (SyncService) clears it too.
        if (!ticket.used) {
            ticket.used = true;
            ticket.disabledBy = req.obj().deepCopy();
        }
        return Http.ok(ticket.id);
    }

    private JsonArray types() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("qrTicketTypes")) {
            JsonObject t = e.getAsJsonObject();
            list.add(Http.obj("Id", t.get("id").getAsInt(), "QrTypeName", t.get("name").getAsString()));
        }
        return list;
    }

    private JsonArray regions() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("qrTicketRegions")) {
            JsonObject t = e.getAsJsonObject();
            list.add(Http.obj("Id", t.get("id").getAsInt(), "QrRegionName", t.get("name").getAsString()));
        }
        return list;
    }

    private MockResponse price(Http.Req req) {
        String type = req.query("qrCodeTypeId");
        String region = req.query("qrCodeRegionId");
        if (Http.blank(type) || Http.blank(region)) return Http.fail(400, "Bilet tipi ve bölge giriniz.", new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("qrPrices")) {
            JsonObject p = e.getAsJsonObject();
            if (String.valueOf(p.get("typeId").getAsInt()).equals(type.trim()) && String.valueOf(p.get("regionId").getAsInt()).equals(region.trim())) {
                list.add(Http.obj("Id", p.get("id").getAsInt(), "QrCodePrice", p.get("price").getAsDouble()));
            }
        }
        if (list.size() == 0) return Http.fail(404, "Bu bilet için fiyat bulunamadı.", list);
        return Http.ok(list);
    }
}
