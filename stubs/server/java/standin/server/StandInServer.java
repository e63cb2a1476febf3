// Stand-in for the app's servers (test code only). One MockWebServer on 127.0.0.1 plays the card
// API, the OTP trip planner, the user-log API, the QR validation WebSocket, the reachability probe,
// the IP echo, and the payment and FAQ pages. start() points the app at it through the System
// properties the app reads (api.url, otp.url, log.url, ws.url, probe.url, ip.url, pay.url,
// pay.url2, pay.result.url, pay.result.url2, faq.url).
//
// Plain sign-in stand-in: the "token" endpoint issues tokens, but no other endpoint demands one
// (no 401 is ever sent), because the credentials the app would send live in a native library that
// is not part of the project. Users are told apart by the SessionKey header (the SessionTicket
// that Logon hands out), as the app sends it.
package standin.server;

import java.io.IOException;
import java.time.Clock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer implements AutoCloseable {

    /** One endpoint: computes the reply from the request and the state. */
    interface Endpoint {
        MockResponse handle(Http.Req req) throws Exception;
    }

    /** The path table handlers add to. Card API paths are relative to /AbysCoreApi/. */
    static final class Routes {
        final Map<String, Endpoint> byPath = new LinkedHashMap<>();

        void api(String relative, Endpoint e) {
            byPath.put("/AbysCoreApi/" + relative, e);
        }

        void path(String absolute, Endpoint e) {
            byPath.put(absolute, e);
        }
    }

    public static final String[] PROPERTIES = {"api.url", "otp.url", "log.url", "ws.url", "probe.url", "ip.url",
            "pay.url", "pay.url2", "pay.result.url", "pay.result.url2", "faq.url"};

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();
    private final Routes routes = new Routes();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final Map<String, String> previous = new LinkedHashMap<>();

    private StandInServer() {
        new AppApi(store).register(routes);
        new AccountApi(store).register(routes);
        new CardApi(store).register(routes);
        new TransitApi(store).register(routes);
        new PaymentApi(store).register(routes);
        new VirtualCardApi(store).register(routes);
        new TicketApi(store).register(routes);
        new PlannerApi(store).register(routes);
        new LogApi(store).register(routes);
        new QrValidationApi(store).register(routes);
    }

    /** Starts on a free port of 127.0.0.1 and points the app's settings at this server. */
    public static StandInServer start() {
        StandInServer s = new StandInServer();
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        try {
            s.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        s.setProperties();
        return s;
    }

    private void setProperties() {
        String base = "http://127.0.0.1:" + server.getPort();
        set("api.url", base + "/AbysCoreApi/");
        set("otp.url", base + "/");
        set("log.url", base + "/LogApi/");
        set("ws.url", "ws://127.0.0.1:" + server.getPort() + "/");
        set("probe.url", base + "/CoreApi/");
        set("ip.url", base + "/checkip");
        set("pay.url", base + "/Payment/YapiKredi/Android/Request.aspx");
        set("pay.url2", base + "/Payment/MasterPass/Android/Index.aspx");
        set("pay.result.url", base + "/Payment/Index.aspx");
        set("pay.result.url2", base + "/Payment/Index.aspx");
        set("faq.url", base + "/SSS.aspx?cid=35");
    }

    private void set(String name, String value) {
        previous.put(name, System.getProperty(name));
        System.setProperty(name, value);
    }

    private MockResponse dispatch(RecordedRequest request) {
        synchronized (store) {
            requests.add(request);
            Http.Req req = new Http.Req(request);
            String path = req.url == null ? "" : req.url.encodedPath();
            Endpoint e = routes.byPath.get(path);
            if (e == null) {
                // Paths match without regard to case, as the servers' routing does.
                for (Map.Entry<String, Endpoint> en : routes.byPath.entrySet()) {
                    if (en.getKey().equalsIgnoreCase(path)) {
                        e = en.getValue();
                        break;
                    }
                }
            }
            if (e == null) return Http.notFound();
            // A session past its time is refused with 417, the servers' "session expired" (not at Logon).
            if (!path.endsWith("/Logon") && store.sessionExpired(req.header("SessionKey"))) {
                return Http.json(Http.envelope(417, "Oturumunuzun süresi doldu.", null)).setResponseCode(417);
            }
            try {
                return e.handle(req);
            } catch (Exception ex) {
                return Http.json(Http.envelope(500, "Sunucu hatası: " + ex, null)).setResponseCode(500);
            }
        }
    }

    /** Stops the server and restores the settings it changed. */
    @Override
    public void close() {
        for (Map.Entry<String, String> en : previous.entrySet()) {
            if (en.getValue() == null) System.clearProperty(en.getKey());
            else System.setProperty(en.getKey(), en.getValue());
        }
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already stopped
        }
    }

    // ---- what tests read ----

    /** The version the server calls current; an app that sends an older one is told to update. */
    public void setCurrentVersionCode(int versionCode) {
        synchronized (store) {
            store.seed.getAsJsonObject("appInfo").addProperty("currentVersionCode", versionCode);
        }
    }

    public int port() {
        return server.getPort();
    }

    /** The base URL the app's ApiService is pointed at. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/AbysCoreApi/";
    }

    /** The last SMS code the server would have sent to the phone (any format), or null. */
    public Integer lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode.get(Store.phone(phone));
        }
    }

    /** The last mail text the server would have sent to the address, or null. */
    public String lastMail(String address) {
        synchronized (store) {
            return store.lastMail.get(address);
        }
    }

    /** The balance of a physical card (chip id or printed number), or null for an unknown card. */
    public Double cardBalance(String mifareId) {
        synchronized (store) {
            Store.Card c = store.card(mifareId);
            return c == null ? null : c.balance;
        }
    }

    /** The amount waiting to be written to a physical card at its next read, or null. */
    public Double cardWaitingAmount(String mifareId) {
        synchronized (store) {
            Store.Card c = store.card(mifareId);
            return c == null ? null : c.waitingAmount;
        }
    }

    /** The balance of a virtual card, or null for an unknown id. */
    public Double virtualCardBalance(String virtualCardId) {
        synchronized (store) {
            Store.VirtualCard c = store.virtualCards.get(virtualCardId);
            return c == null ? null : c.balance;
        }
    }

    /** The printed numbers of the cards on the user's account (login: phone number or mail address). */
    public List<String> userCards(String login) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            List<String> out = new ArrayList<>();
            if (u != null) for (String id : u.cards.keySet()) out.add(store.cards.get(id).cardNo);
            return out;
        }
    }

    /** The user id of the account with this phone number or mail address, or null. */
    public Integer userId(String login) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            return u == null ? null : u.userId;
        }
    }

    /** The password the account now has, or null for an unknown login. */
    public String userPassword(String login) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            return u == null ? null : u.password;
        }
    }

    public boolean userPhoneApproved(String login) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            return u != null && u.phoneApproved;
        }
    }

    /** The messages sent through the contact form, as the JSON bodies received. */
    public List<String> contactMessages() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            store.contactMessages.forEach(o -> out.add(o.toString()));
            return out;
        }
    }

    public List<String> lostPropertyMessages() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            store.lostPropertyMessages.forEach(o -> out.add(o.toString()));
            return out;
        }
    }

    /** Low-balance notifier limit registered for the card, or null. */
    public Integer balanceNotifierLimit(String mifareId) {
        synchronized (store) {
            Store.Card c = store.card(mifareId);
            Store.Notifier n = store.notifiers.get(c == null ? mifareId : c.mifareId);
            return n == null ? null : n.balanceLimit;
        }
    }

    public int userActivityLogCount() {
        synchronized (store) {
            return store.userActivityLogs.size() + store.activityLogs.size();
        }
    }

    /** The entries the user-log API received (UserActivityLog), as the JSON bodies received. */
    public List<String> userActivityLogs() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            store.userActivityLogs.forEach(o -> out.add(o.toString()));
            return out;
        }
    }

    /** The id of the user's digital card (not cancelled), or null (login: phone number or mail address). */
    public String virtualCardOf(String login) {
        synchronized (store) {
            Store.VirtualCard v = store.virtualCardOf(store.userByLogin(login));
            return v == null ? null : v.virtualCardId;
        }
    }

    /** Tokens of the digital card that can still pay a ride (not used, not replaced, not expired). */
    public int virtualCardActiveTokenCount(String virtualCardId) {
        synchronized (store) {
            Store.VirtualCard v = store.virtualCards.get(virtualCardId);
            return v == null ? 0 : VirtualCardApi.activeTokens(store, v).size();
        }
    }

    /** Rides (and refunds, negative) recorded on the digital card, as PaymentTransaction JSON. */
    public List<String> virtualCardRides(String virtualCardId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            Store.VirtualCard v = store.virtualCards.get(virtualCardId);
            if (v != null) v.payments.forEach(o -> out.add(o.toString()));
            return out;
        }
    }

    public boolean virtualCardCancelled(String virtualCardId) {
        synchronized (store) {
            Store.VirtualCard v = store.virtualCards.get(virtualCardId);
            return v != null && v.cancelled;
        }
    }

    /** The photo the user sent for a digital card application, or null. */
    public byte[] userPhoto(String login) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            return u == null ? null : u.photo;
        }
    }

    /**
     * The text a known validator's QR would carry (fields as utils.QrDecoder reads them) with a
     * fresh transaction GUID, or null for a terminal id not in the seed.
     */
    public String validatorQrText(int terminalId) {
        synchronized (store) {
            for (com.google.gson.JsonElement e : store.seedArray("validators")) {
                com.google.gson.JsonObject v = e.getAsJsonObject();
                if (v.get("id").getAsInt() != terminalId) continue;
                com.google.gson.JsonObject stop = new TransitApi(store).station(v.get("stopId").getAsInt());
                return "1;" + store.guid() + ";" + QrValidationApi.CITY + ";" + terminalId + ";" + v.get("lineId").getAsInt() + ";"
                        + v.get("stopId").getAsInt() + ";1;0;" + stop.get("lat").getAsString() + ";" + stop.get("lng").getAsString()
                        + ";" + v.get("deviceType").getAsInt() + ";0;0;0";
            }
            return null;
        }
    }

    /** Ids of the user's NFC tickets not used yet and not expired. */
    public List<Integer> nfcTickets(String login) {
        synchronized (store) {
            List<Integer> out = new ArrayList<>();
            Store.User u = store.userByLogin(login);
            String now = store.stamp(store.now());
            for (Store.NfcTicket t : store.nfcTickets) {
                if (u != null && t.userId == u.userId && !t.used && t.validityEndDate.compareTo(now) > 0) out.add(t.id);
            }
            return out;
        }
    }

    /** Whether the NFC ticket was disabled (used at a validator); false for an unknown id. */
    public boolean nfcTicketUsed(int ticketId) {
        synchronized (store) {
            for (Store.NfcTicket t : store.nfcTickets) if (t.id == ticketId) return t.used;
            return false;
        }
    }

    /** The QR data strings of the user's QR tickets, in the order bought. */
    public List<String> qrTickets(String login) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            Store.User u = store.userByLogin(login);
            for (Store.QrTicket q : store.qrTickets) if (u != null && q.userId == u.userId) out.add(q.qrCode);
            return out;
        }
    }

    /**
     * The card's recurring top-up orders not deleted (chip id or printed number), as
     * RecurringPaymentResult JSON fields: amount, lowLimit, endDate, referenceNo...
     */
    public List<String> recurringPayments(String mifareId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            Store.Card c = store.card(mifareId);
            for (Store.RecurringPayment p : store.recurringPayments) {
                if (c == null || p.deleted || !p.mifareId.equals(c.mifareId)) continue;
                out.add(Http.obj("recId", p.recId, "userId", p.userId, "mifareId", p.mifareId, "amount", p.amount,
                        "lowLimit", p.lowLimit, "endDate", p.endDate, "referenceNo", p.referenceNo, "cardAliasName", p.cardAliasName).toString());
            }
            return out;
        }
    }

    /** Every request received so far, in order. */
    public List<RecordedRequest> requests() {
        synchronized (store) {
            return new ArrayList<>(requests);
        }
    }

    /** Paths of the requests received so far, in order. */
    public List<String> requestPaths() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (RecordedRequest r : requests) out.add(r.getRequestUrl() == null ? r.getPath() : r.getRequestUrl().encodedPath());
            return out;
        }
    }

    /** Sets the clock the timetables are read against (StationRemainingTime, schedules), and session expiry. */
    public void setClock(Clock clock) {
        synchronized (store) {
            store.clock = clock;
        }
    }
}
