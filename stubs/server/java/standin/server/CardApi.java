// Stand-in for the app's servers (test code only): physical card endpoints (the user's cards,
// adding and removing them, card details and transactions, the public card query, low-balance
// notifiers). Cards have a chip id (mifareId) and a printed 11-digit number; either is accepted.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class CardApi {
    static final int MAX_CARDS = 5;
    private final Store store;

    CardApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.api("UserCardList", this::userCardList);
        r.api("AddUserCard", this::addUserCard);
        r.api("GetCardAlias", this::cardAlias);
        r.api("UserCardInfoDetails", this::cardDetails);
        r.api("UserCardTransactionList", this::cardTransactions);
        r.api("CardInfo", this::cardInfo);
        r.api("HasCityRemoteTopUp", req -> Http.ok(store.seed.getAsJsonObject("appInfo").get("hasRemoteTopUp").getAsBoolean()));
        r.api("InitiateBalanceNotifier", this::initiateNotifier);
        r.api("CheckBalanceNotifier", this::checkNotifier);
        r.api("CheckBalanceNotifierWithToken", this::checkNotifier);
    }

    private MockResponse userCardList(Http.Req req) {
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Oturum bulunamadı. Lütfen tekrar giriş yapınız.", new JsonArray());
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, String> en : u.cards.entrySet()) {
            Store.Card c = store.cards.get(en.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("alias", c.cardNo);
            o.addProperty("cardType", c.cardTypeName);
            o.addProperty("currentAmount", c.balance);
            o.addProperty("eligibility", topUpEligible(c));
            o.addProperty("expireDate", c.validTo);
            o.addProperty("kartTuru", c.cardType);
            o.addProperty("kartTuruAdi", c.cardTypeName);
            o.addProperty("mifareId", c.mifareId);
            o.addProperty("name", en.getValue());
            o.addProperty("registrationDate", c.producedAt);
            o.addProperty("waitingAmount", (int) Math.round(c.waitingAmount));
            o.addProperty("waitingAmountDate", c.waitingAmountDate);
            list.add(o);
        }
        return Http.ok(list);
    }

    static boolean topUpEligible(Store.Card c) {
        return "Aktif".equals(c.status) && !c.virtual;
    }

    private static JsonArray addResult(String status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("result", text);
        o.addProperty("resultStatu", status);
        o.addProperty("status", status.equals("ADDED") || status.equals("UPDATED") || status.equals("REMOVED") ? 1 : 0);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private MockResponse addUserCard(Http.Req req) {
        String number = req.str("AliasId");
        String label = req.str("CardAlias");
        Boolean lock = req.bool("isLock");
        Integer userId = req.integer("isUpdated");
        boolean remove = Boolean.TRUE.equals(lock);
        if (Http.blank(number) || (!remove && Http.blank(label))) return Http.fail(400, "Kart numarası ve kart adı giriniz.");
        Store.User u = userId == null ? null : store.users.get(userId);
        if (u == null) u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Kullanıcı bulunamadı.");
        Store.VirtualCard vc = store.virtualCards.get(number.trim());
        if (vc != null && !vc.cancelled) return Http.ok(addResult("VIRTUAL_CARD", "Virtual card cannot be added."));
        Store.Card c = store.card(number);
        if (c == null) return Http.ok(addResult("NEED_CONFIRM", "Card should be confirmed."));
        if (c.virtual) return Http.ok(addResult("VIRTUAL_CARD", "Virtual card cannot be added."));
        if (remove) {
            if (!u.cards.containsKey(c.mifareId)) return Http.fail(404, "Kart hesabınızda bulunamadı.");
            u.cards.remove(c.mifareId);
            return Http.ok(addResult("REMOVED", "Card removed."));
        }
        for (Store.User other : store.users.values()) {
            if (other != u && other.cards.containsKey(c.mifareId)) {
                return Http.ok(addResult("ALREADY_HAD", "Card belongs to another user."));
            }
        }
        if (u.cards.containsKey(c.mifareId)) {
            u.cards.put(c.mifareId, label.trim());
            return Http.ok(addResult("UPDATED", "Card alias updated."));
        }
        if (u.cards.size() >= MAX_CARDS) return Http.ok(addResult("INTERRUPTED", "Card limit reached."));
        u.cards.put(c.mifareId, label.trim());
        return Http.ok(addResult("ADDED", "Card added."));
    }

    private MockResponse cardAlias(Http.Req req) {
        String id = req.str("MifareId");
        if (Http.blank(id)) return Http.fail(400, "Kart numarası eksik.");
        Store.Card c = store.card(id);
        if (c == null) return Http.fail(404, "Kart bulunamadı.");
        JsonObject result = new JsonObject();
        result.addProperty("Alias", c.cardNo);
        return Http.ok(result);
    }

    private JsonObject txn(Store.CardTransaction t) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionPoint", t.point);
        o.addProperty("date", t.date);
        o.addProperty("amount", t.amount);
        return o;
    }

    private MockResponse cardDetails(Http.Req req) {
        String userIdText = req.query("userId");
        Store.User u = null;
        try {
            if (!Http.blank(userIdText)) u = store.users.get(Integer.parseInt(userIdText.trim()));
        } catch (NumberFormatException ignored) {
            u = null;
        }
        if (u == null) u = store.userBySession(req.header("SessionKey"));
        if (u == null) return Http.fail(404, "Kullanıcı bulunamadı.");
        JsonArray cards = new JsonArray();
        for (java.util.Map.Entry<String, String> en : u.cards.entrySet()) {
            Store.Card c = store.cards.get(en.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("mifareId", c.cardNo);
            o.addProperty("name", en.getValue());
            o.addProperty("cardType", c.cardTypeName);
            o.addProperty("currentAmount", c.balance);
            o.addProperty("registrationDate", c.producedAt);
            o.addProperty("expireDate", c.validTo);
            o.addProperty("waitingAmount", (int) Math.round(c.waitingAmount));
            o.addProperty("waitingAmountDate", c.waitingAmountDate);
            o.addProperty("topUpEligibility", topUpEligible(c));
            JsonArray deduction = new JsonArray();
            JsonArray topup = new JsonArray();
            JsonArray subTopUp = new JsonArray();
            JsonArray subDeduction = new JsonArray();
            for (Store.CardTransaction t : store.cardTransactions) {
                if (!t.mifareId.equals(c.mifareId)) continue;
                switch (t.kind) {
                    case "topup": topup.add(txn(t)); break;
                    case "subscriptionTopUp": subTopUp.add(txn(t)); break;
                    case "subscriptionDeduction": subDeduction.add(txn(t)); break;
                    default: deduction.add(txn(t)); break;
                }
            }
            JsonObject transactions = new JsonObject();
            transactions.add("deduction", deduction);
            transactions.add("topup", topup);
            transactions.add("subscriptionTopUp", subTopUp);
            transactions.add("subscriptionDeduction", subDeduction);
            o.add("transactions", transactions);
            cards.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("cards", cards);
        return Http.ok(result);
    }

    private MockResponse cardTransactions(Http.Req req) {
        String id = req.str("Alias");
        if (Http.blank(id)) return Http.fail(400, "Kart numarası eksik.", new JsonArray());
        Store.Card c = store.card(id);
        Store.VirtualCard vc = store.virtualCards.get(id.trim());
        if (c == null && vc == null) return Http.fail(404, "Kart bulunamadı.", new JsonArray());
        JsonArray list = new JsonArray();
        if (c != null) {
            for (Store.CardTransaction t : store.cardTransactions) {
                if (!t.mifareId.equals(c.mifareId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Amount", t.amount);
                o.addProperty("Date", t.date);
                o.addProperty("MifareId", c.cardNo);
                o.addProperty("Tip", t.kind.toLowerCase().contains("topup") ? "topup" : "Kullanım");
                o.addProperty("TransactionPoint", t.point);
                list.add(o);
            }
        } else {
            for (JsonObject l : vc.loads) {
                JsonObject o = new JsonObject();
                o.addProperty("Amount", l.get("Amount").getAsDouble());
                o.addProperty("Date", l.get("TransactionDate").getAsString());
                o.addProperty("MifareId", vc.virtualCardId);
                o.addProperty("Tip", "topup");
                o.addProperty("TransactionPoint", "Mobil Uygulama");
                list.add(o);
            }
            for (JsonObject p : vc.payments) {
                JsonObject o = new JsonObject();
                o.addProperty("Amount", p.get("Amount").getAsDouble());
                o.addProperty("Date", p.get("TransactionDate").getAsString());
                o.addProperty("MifareId", vc.virtualCardId);
                o.addProperty("Tip", "Kullanım");
                o.addProperty("TransactionPoint", p.has("shortLineName") ? p.get("shortLineName").getAsString() : "");
                list.add(o);
            }
        }
        return Http.ok(list);
    }

    private MockResponse cardInfo(Http.Req req) {
        String id = req.str("QueryParam");
        if (Http.blank(id)) return Http.fail(400, "Kart numarası giriniz.", new JsonArray());
        Store.Card c = store.card(id);
        if (c == null) return Http.fail(404, "Kart bulunamadı.", new JsonArray());
        JsonObject o = new JsonObject();
        o.addProperty("adi", mask(c.name));
        o.addProperty("binisAdedi", c.rides);
        o.addProperty("gecerlilikBaslangicTarihi", c.validFrom);
        o.addProperty("gecerlilikBitisTarihi", c.validTo);
        o.addProperty("guncelBakiye", c.balance);
        o.addProperty("kalanBinisHakki", c.remainingRides);
        o.addProperty("kartDurumu", c.status);
        o.addProperty("kartTipi", c.cardType);
        o.addProperty("kartTipiAciklama", c.cardTypeName);
        o.addProperty("sonIslemTarihi", c.lastUse);
        o.addProperty("soyadi", mask(c.surname));
        o.addProperty("tcKimlikNo", c.tc.length() == 11 ? c.tc.substring(0, 3) + "*****" + c.tc.substring(8) : "");
        o.addProperty("toplamBinisHakki", c.totalRides);
        o.addProperty("uretimTarihi", c.producedAt);
        JsonArray list = new JsonArray();
        list.add(o);
        return Http.ok(list);
    }

    /** The public card query shows names the way the servers do: first two letters, then stars. */
    static String mask(String s) {
        if (s == null || s.length() <= 2) return s;
        return s.substring(0, 2) + "*".repeat(s.length() - 2);
    }

    private MockResponse initiateNotifier(Http.Req req) {
        String action = req.str("actionType");
        String id = req.str("mifareId");
        Integer userId = req.integer("userId");
        Integer limit = req.integer("balanceLimit");
        if (Http.blank(action) || Http.blank(id)) return Http.fail(400, "Eksik bilgi.");
        Store.Card c = store.card(id);
        if (c == null) return Http.fail(404, "Kart bulunamadı.");
        Store.User u = userId == null ? null : store.users.get(userId);
        if (u == null) return Http.fail(404, "Kullanıcı bulunamadı.");
        if (!u.cards.containsKey(c.mifareId)) return Http.fail(404, "Kart hesabınızda kayıtlı değil.");
        JsonObject result = new JsonObject();
        if ("D".equalsIgnoreCase(action)) {
            Store.Notifier n = store.notifiers.get(c.mifareId);
            Integer refNo = req.integer("refNo");
            if (n == null || (refNo != null && refNo != 0 && refNo != n.refNo)) return Http.fail(404, "Kayıtlı bildirim bulunamadı.");
            store.notifiers.remove(c.mifareId);
            result.addProperty("refNo", n.refNo);
            return Http.ok("Bildirim iptal edildi.", result);
        }
        if (limit == null || limit <= 0) return Http.fail(400, "Bakiye limiti giriniz.");
        Store.Notifier n = new Store.Notifier();
        n.refNo = store.nextId();
        n.userId = u.userId;
        n.mifareId = c.mifareId;
        n.firebaseToken = req.str("firebaseToken");
        n.balanceLimit = limit;
        store.notifiers.put(c.mifareId, n);
        result.addProperty("refNo", n.refNo);
        return Http.ok("Bildirim kaydedildi.", result);
    }

    private MockResponse checkNotifier(Http.Req req) {
        String id = req.str("mifareId");
        if (Http.blank(id)) return Http.fail(400, "Kart numarası eksik.");
        Store.Card c = store.card(id);
        if (c == null) return Http.fail(404, "Kart bulunamadı.");
        Store.Notifier n = store.notifiers.get(c.mifareId);
        if (n == null) return Http.ok("Kayıtlı bildirim yok.", null);
        JsonObject result = new JsonObject();
        result.addProperty("balanceLimit", n.balanceLimit);
        result.addProperty("firebaseToken", n.firebaseToken);
        result.addProperty("mifareId", n.mifareId);
        result.addProperty("refNo", n.refNo);
        result.addProperty("userId", n.userId);
        return Http.ok(result);
    }
}
