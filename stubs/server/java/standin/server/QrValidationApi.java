// Stand-in for the app's servers (test code only): the QR validation WebSocket
// (MerchantPresentQrValidation?Id=<session ticket>, under the ws.url setting). The app scans the QR
// a validator shows (fields as utils.QrDecoder reads them) and sends ws.model.WebSocketRequest;
// this answers ws.model.WebSocketResponse (header type "valQMessage"), amounts in hundredths.
// Rules: the validator (TermId) must be in the seed's validators with the same line, stop and
// device type as the QR; the QR's transaction GUID pays once; the card (MifareId) must be the
// session user's, not cancelled, and the token one of its active tokens. A validator of device type
// 0 takes the fare (seed prices for the validator's mode and the card type's fareCardType) from the
// card's balance on the server; one of device type 2 (exit) gives back its seed "refund" (at most
// the fare paid) when the card's last ride, within 90 minutes, was on the same line. ResultType:
// 1 done, 2 balance too low, 3 unknown validator or QR not matching it, 4 token not valid, 5 card
// not found, 6 request incomplete, 7 QR already used, 8 nothing to refund, 9 other city. An
// unknown session ticket closes the socket with code 1002 and the reason, as the app shows it.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class QrValidationApi {
    static final int CITY = 35;
    private final Store store;

    QrValidationApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.path("/MerchantPresentQrValidation", this::upgrade);
    }

    private MockResponse upgrade(Http.Req req) {
        String ticket = req.query("Id");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (store) {
                    if (store.userBySession(ticket) == null) webSocket.close(1002, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.");
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                String reply;
                synchronized (store) {
                    reply = Http.GSON.toJson(answer(store.userBySession(ticket), text));
                }
                webSocket.send(reply);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }
        });
    }

    private JsonObject validator(int id) {
        for (JsonElement e : store.seedArray("validators")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private double fare(String mode, int cardTypeId) {
        JsonObject rule = VirtualCardApi.typeRule(store, cardTypeId);
        String cardType = rule == null ? "Tam" : rule.get("fareCardType").getAsString();
        Double full = null;
        for (JsonElement e : store.seedArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("mode").getAsString().equals(mode)) continue;
            if (p.get("cardType").getAsString().equals(cardType)) return p.get("price").getAsDouble();
            if (p.get("cardType").getAsString().equals("Tam")) full = p.get("price").getAsDouble();
        }
        return full == null ? 0 : full;
    }

    private static int hundredths(double amount) {
        return (int) Math.round(amount * 100);
    }

    /** The reply to one request, as ws.model.WebSocketResponse. */
    JsonObject answer(Store.User user, String text) {
        JsonObject request;
        try {
            JsonElement e = JsonParser.parseString(text);
            request = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException ex) {
            request = new JsonObject();
        }
        JsonElement h = Http.find(request, "Header");
        JsonObject header = h != null && h.isJsonObject() ? h.getAsJsonObject() : new JsonObject();
        JsonElement c = Http.find(request, "Content");
        JsonObject content = c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
        JsonElement q = Http.find(content, "QR");
        JsonElement vc = Http.find(content, "VirtualCard");
        JsonObject qr = q != null && q.isJsonObject() ? q.getAsJsonObject() : null;
        JsonObject card = vc != null && vc.isJsonObject() ? vc.getAsJsonObject() : null;

        JsonObject reply = new JsonObject();
        JsonObject replyHeader = new JsonObject();
        replyHeader.addProperty("ShemVer", Http.str(header, "ShemVer") == null ? "1" : Http.str(header, "ShemVer"));
        replyHeader.addProperty("TranGuid", Http.str(header, "TranGuid"));
        replyHeader.addProperty("ContType", "valQMessage");
        reply.add("Header", replyHeader);

        Integer tokenId = card == null ? null : Http.integer(card, "TokenId");
        String mifareId = card == null ? null : Http.str(card, "MifareId");
        Store.VirtualCard v = mifareId == null ? null : store.virtualCards.get(mifareId.trim());
        JsonObject out = new JsonObject();
        out.addProperty("VTokenId", tokenId == null ? 0 : tokenId);
        out.addProperty("MifareId", mifareId);
        out.addProperty("Amount", 0);
        out.addProperty("CardBalance", v == null ? 0 : hundredths(v.balance));
        out.addProperty("CardCounter", v == null ? 0 : v.cardCounter);
        out.addProperty("CardType", v == null ? 0 : v.cardTypeId);
        out.addProperty("MAC", "");
        out.addProperty("TransferFlag", 0);
        out.addProperty("TripCount", v == null ? 0 : v.payments.size());
        out.addProperty("TransferCount", 0);
        out.addProperty("DeviceType", qr == null || Http.integer(qr, "DeviceType") == null ? 0 : Http.integer(qr, "DeviceType"));
        out.addProperty("DuForcedStdFare", qr == null || Http.integer(qr, "DUForcedStdFare") == null ? 0 : Http.integer(qr, "DUForcedStdFare"));
        out.addProperty("Tourniquetdevice", qr == null || Http.integer(qr, "TourniquetDevice") == null ? 0 : Http.integer(qr, "TourniquetDevice"));
        out.addProperty("Refundmode", qr == null || Http.integer(qr, "RefundMode") == null ? 0 : Http.integer(qr, "RefundMode"));
        out.addProperty("IsCico", 0);
        out.addProperty("FixedPrice", 0.0);
        out.addProperty("AdditionalPrice", 0.0);
        out.addProperty("DiscountRate", 0);
        reply.add("Content", out);

        String transactionId = card == null ? null : Http.str(card, "TransactionId");
        Integer termId = qr == null ? null : Http.integer(qr, "TermId");
        if (qr == null || card == null || tokenId == null || termId == null || Http.blank(mifareId) || Http.blank(transactionId)) {
            return result(reply, 6, "Eksik istek: QR ve dijital kart bilgisi gerekli.");
        }
        Integer city = Http.integer(card, "CityId");
        if (city == null || city != CITY) return result(reply, 9, "Bu QR bu şehirde geçerli değil.");
        if (v == null || v.cancelled || user == null || v.userId != user.userId) return result(reply, 5, "Dijital kart bulunamadı.");
        JsonObject val = validator(termId);
        Integer line = Http.integer(qr, "RouteId");
        Integer stop = Http.integer(qr, "StatId");
        Integer device = Http.integer(qr, "DeviceType");
        if (val == null || line == null || line != val.get("lineId").getAsInt() || stop == null || stop != val.get("stopId").getAsInt()
                || device == null || device != val.get("deviceType").getAsInt()) {
            return result(reply, 3, "Tanımsız validatör: " + termId);
        }
        if (store.usedQrTransactions.contains(transactionId.trim())) return result(reply, 7, "Bu QR zaten kullanıldı.");
        boolean active = false;
        for (JsonObject t : VirtualCardApi.activeTokens(store, v)) if (t.get("id").getAsInt() == tokenId) active = true;
        if (!active) return result(reply, 4, "Geçersiz bilet anahtarı. Lütfen tekrar deneyiniz.");

        LocalDateTime now = store.now();
        double amount;
        if (device == 2) {
            JsonObject last = v.payments.isEmpty() ? null : v.payments.get(v.payments.size() - 1);
            boolean refundable = last != null && last.get("Amount").getAsDouble() > 0 && last.get("BusLineId").getAsInt() == line
                    && last.get("TransactionDate").getAsString().compareTo(store.stamp(now.minusMinutes(90))) >= 0;
            if (!refundable) return result(reply, 8, "İade edilecek biniş bulunamadı.");
            double refund = Math.min(val.has("refund") ? val.get("refund").getAsDouble() : 0, last.get("Amount").getAsDouble());
            amount = -refund;
        } else {
            amount = fare(val.get("mode").getAsString(), v.cardTypeId);
            if (v.balance < amount) return result(reply, 2, "Yetersiz bakiye.");
        }
        store.usedQrTransactions.add(transactionId.trim());
        v.usedTokens.add(tokenId);
        v.balance -= amount;
        v.paymentCounter++;
        v.cardCounter++;
        v.payments.add(VirtualCardApi.ride(store, v, tokenId, amount, line, stop, store.stamp(now)));
        out.addProperty("Amount", hundredths(Math.abs(amount)));
        out.addProperty("CardBalance", hundredths(v.balance));
        out.addProperty("CardCounter", v.cardCounter);
        out.addProperty("TripCount", v.payments.size());
        out.addProperty("FixedPrice", Math.abs(amount));
        return result(reply, 1, device == 2 ? "İade yapıldı." : "İyi yolculuklar.");
    }

    private static JsonObject result(JsonObject reply, int type, String message) {
        JsonObject content = reply.getAsJsonObject("Content");
        content.addProperty("ResultType", type);
        content.addProperty("ResultMessage", message);
        return reply;
    }
}
