// Stand-in for the app's servers (test code only): the in-memory state of the stand-in server,
// loaded from seed.json and changed by the requests it answers.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {

    static final class User {
        int userId;
        String firstName = "";
        String lastName = "";
        String tc = "";
        String birthDate = "";
        String email = "";
        String mobile = "";
        String password = "";
        boolean identityApproved;
        boolean phoneApproved;
        /** The photo sent through UploadVirtualCardPhoto (digital card application), or null. */
        byte[] photo;
        String photoName;
        final List<String> devices = new ArrayList<>();
        final List<String> passwordHistory = new ArrayList<>();
        /** mifareId to alias, in the order added. */
        final Map<String, String> cards = new LinkedHashMap<>();
    }

    static final class Card {
        /** The chip id the app reads over NFC. */
        String mifareId;
        /** The 11-digit number printed on the card, which users type (the app's "alias"). */
        String cardNo;
        String name = "";
        String surname = "";
        String tc = "";
        int cardType;
        String cardTypeName = "";
        double balance;
        double waitingAmount;
        String waitingAmountDate;
        String producedAt;
        String validFrom;
        String validTo;
        String status = "Aktif";
        String lastUse;
        int rides;
        int remainingRides;
        int totalRides;
        boolean virtual;
    }

    static final class CardTransaction {
        String mifareId;
        String kind;
        String point;
        String date;
        double amount;
    }

    /** An SMS code the server would have sent, waiting for its approval. */
    static final class Verification {
        String tranGuid;
        String phone;
        int code;
        String purpose;
        int userId;
        boolean used;
        String deviceId;
    }

    static final class Notifier {
        int refNo;
        int userId;
        String mifareId;
        String firebaseToken;
        int balanceLimit;
    }

    static final class Order {
        String orderNumber;
        int recId;
        String kind;
        int userId;
        String mifareId;
        double amount;
        double commission;
        boolean committed;
        boolean paid;
        Integer ticketTypeId;
        Integer ticketRegionId;
        Integer tariffId;
        int ticketCount;
        String uuid;
        String androidId;
        Integer virtualCardTypeId;
    }

    static final class VirtualCard {
        String virtualCardId;
        int userId;
        int cardTypeId;
        String uuid;
        double balance;
        int cardCounter;
        int paymentCounter;
        int loadCounter;
        boolean cancelled;
        String cancelDate;
        final List<JsonObject> loads = new ArrayList<>();
        final List<JsonObject> payments = new ArrayList<>();
        /** Every token issued, as webapi's VirtualCardToken JSON. */
        final List<JsonObject> tokens = new ArrayList<>();
        /** Token ids a ride was paid with (QR validation or a reported validator ride). */
        final Set<Integer> usedTokens = new LinkedHashSet<>();
        /** Token ids replaced by a later CreateVirtualCardToken before being used. */
        final Set<Integer> revokedTokens = new LinkedHashSet<>();
    }

    /** An automatic top-up order (Payment/InitiateRecurringPayment) on a physical card. */
    static final class RecurringPayment {
        int recId;
        int userId;
        String mifareId;
        String msisdn;
        String cardAliasName;
        String maskedCardNumber;
        String token;
        int amount;
        String endDate;
        String referenceNo;
        int lowLimit;
        boolean deleted;
    }

    /** A token and reference number handed out by Payment/MasterpassToken. */
    static final class PaymentToken {
        String token;
        String refNo;
        String msisdn;
        LocalDateTime expires;
    }

    /** An NFC ticket (telraNo) bought through Payment/CommitTelraNoOrder. */
    static final class NfcTicket {
        int id;
        int userId;
        String orderNumber;
        String uuid;
        String androidId;
        String ticket;
        long epochTime;
        int tariffId;
        String tariffName;
        double price;
        String validityEndDate;
        String userHash;
        boolean used;
        JsonObject disabledBy;
    }

    /** A QR ticket bought through Payment/CommitQrOrder. */
    static final class QrTicket {
        int id;
        int userId;
        String orderNumber;
        int typeId;
        String typeName;
        int regionId;
        String regionName;
        double price;
        String qrCode;
        String activeFrom;
        String activeTo;
    }

    final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** When each session ticket runs out (the SessionTicketExpire Logon hands out). */
    final Map<String, LocalDateTime> sessionExpires = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final List<CardTransaction> cardTransactions = new ArrayList<>();
    final Map<String, Verification> verifications = new LinkedHashMap<>();
    /** Phone number to the last code the server would have sent to it. */
    final Map<String, Integer> lastSmsCode = new LinkedHashMap<>();
    /** Mail address to the text of the last mail the server would have sent. */
    final Map<String, String> lastMail = new LinkedHashMap<>();
    final Map<String, Notifier> notifiers = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, VirtualCard> virtualCards = new LinkedHashMap<>();
    final List<RecurringPayment> recurringPayments = new ArrayList<>();
    final Map<String, PaymentToken> paymentTokens = new LinkedHashMap<>();
    final List<NfcTicket> nfcTickets = new ArrayList<>();
    final List<QrTicket> qrTickets = new ArrayList<>();
    /** Validator QR transaction GUIDs already answered, so a QR is paid for once. */
    final Set<String> usedQrTransactions = new LinkedHashSet<>();
    final List<JsonObject> contactMessages = new ArrayList<>();
    final List<JsonObject> lostPropertyMessages = new ArrayList<>();
    final List<JsonObject> activityLogs = new ArrayList<>();
    final List<JsonObject> userActivityLogs = new ArrayList<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    final AtomicInteger ids = new AtomicInteger(5000);
    final SecureRandom random = new SecureRandom();
    volatile Clock clock = Clock.systemDefaultZone();

    Store() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject o = e.getAsJsonObject();
            Card c = new Card();
            c.mifareId = o.get("mifareId").getAsString();
            c.cardNo = o.get("cardNo").getAsString();
            c.name = o.get("name").getAsString();
            c.surname = o.get("surname").getAsString();
            c.tc = o.get("tc").getAsString();
            c.cardType = o.get("cardType").getAsInt();
            c.cardTypeName = o.get("cardTypeName").getAsString();
            c.balance = o.get("balance").getAsDouble();
            c.producedAt = o.get("producedAt").getAsString();
            c.validFrom = o.get("validFrom").getAsString();
            c.validTo = o.get("validTo").getAsString();
            c.status = o.get("status").getAsString();
            c.rides = o.get("rides").getAsInt();
            c.remainingRides = o.get("remainingRides").getAsInt();
            c.totalRides = o.get("totalRides").getAsInt();
            cards.put(c.mifareId, c);
        }
        for (JsonElement e : seed.getAsJsonArray("cardTransactions")) {
            JsonObject o = e.getAsJsonObject();
            CardTransaction t = new CardTransaction();
            t.mifareId = o.get("mifareId").getAsString();
            t.kind = o.get("kind").getAsString();
            t.point = o.get("point").getAsString();
            t.date = o.get("date").getAsString();
            t.amount = o.get("amount").getAsDouble();
            cardTransactions.add(t);
            Card c = cards.get(t.mifareId);
            if (c != null && (c.lastUse == null || c.lastUse.compareTo(t.date) < 0)) c.lastUse = t.date;
        }
        for (JsonElement e : seed.getAsJsonArray("virtualCards")) {
            JsonObject o = e.getAsJsonObject();
            VirtualCard v = new VirtualCard();
            v.virtualCardId = o.get("virtualCardId").getAsString();
            v.userId = o.get("userId").getAsInt();
            v.cardTypeId = o.get("cardTypeId").getAsInt();
            v.uuid = o.get("uuid").getAsString();
            v.balance = o.get("balance").getAsDouble();
            for (JsonElement l : o.getAsJsonArray("loads")) v.loads.add(l.getAsJsonObject());
            for (JsonElement p : o.getAsJsonArray("payments")) v.payments.add(p.getAsJsonObject());
            v.loadCounter = v.loads.size();
            v.paymentCounter = v.payments.size();
            v.cardCounter = v.loadCounter + v.paymentCounter;
            virtualCards.put(v.virtualCardId, v);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = o.get("userId").getAsInt();
            u.firstName = o.get("firstName").getAsString();
            u.lastName = o.get("lastName").getAsString();
            u.tc = o.get("tc").getAsString();
            u.birthDate = o.get("birthDate").getAsString();
            u.email = o.get("email").getAsString();
            u.mobile = o.get("mobile").getAsString();
            u.password = o.get("password").getAsString();
            u.identityApproved = o.get("identityApproved").getAsBoolean();
            u.phoneApproved = o.get("phoneApproved").getAsBoolean();
            for (JsonElement ce : o.getAsJsonArray("cards")) {
                JsonObject co = ce.getAsJsonObject();
                u.cards.put(co.get("mifareId").getAsString(), co.get("alias").getAsString());
            }
            users.put(u.userId, u);
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the test classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The card with this chip id or printed number; dashes and spaces are ignored. */
    Card card(String any) {
        if (any == null) return null;
        String k = any.replaceAll("[^0-9A-Za-z]", "");
        if (k.isEmpty()) return null;
        for (Card c : cards.values()) {
            if (c.mifareId.equalsIgnoreCase(k) || k.equals(c.cardNo)) return c;
        }
        return null;
    }

    JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    String guid() {
        return UUID.randomUUID().toString();
    }

    /** Digits only, in the 90XXXXXXXXXX form the app sends (BaseActivity.getFormattedPhone). */
    static String phone(String raw) {
        if (raw == null) return "";
        String d = raw.replaceAll("[^0-9]", "");
        if (d.length() == 10) d = "90" + d;
        else if (d.length() == 11 && d.startsWith("0")) d = "9" + d;
        return d;
    }

    /** The user's card that is not cancelled, or null. */
    VirtualCard virtualCardOf(User u) {
        if (u == null) return null;
        for (VirtualCard v : virtualCards.values()) if (v.userId == u.userId && !v.cancelled) return v;
        return null;
    }

    /** The seed entry of a digital card type (virtualCardTypes), or null. */
    JsonObject virtualCardType(int typeId) {
        for (JsonElement e : seedArray("virtualCardTypes")) {
            if (e.getAsJsonObject().get("kartTipiId").getAsInt() == typeId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Seconds-precision local time in the servers' yyyy-MM-ddTHH:mm:ss form. */
    String stamp(LocalDateTime t) {
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** Random bytes as Base64 (tokens, tickets). */
    String randomBase64(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return java.util.Base64.getEncoder().encodeToString(b);
    }

    /** Hex SHA-256 of the text (user hashes of tickets and tokens). */
    static String sha256Hex(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    User userByLogin(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (User u : users.values()) {
            if (l.contains("@") ? u.email.equalsIgnoreCase(l) : u.mobile.equals(phone(l))) return u;
        }
        return null;
    }

    User userByPhone(String raw) {
        String p = phone(raw);
        if (p.isEmpty()) return null;
        for (User u : users.values()) if (u.mobile.equals(p)) return u;
        return null;
    }

    User userByTc(String tc) {
        if (tc == null || tc.isEmpty()) return null;
        for (User u : users.values()) if (u.tc.equals(tc)) return u;
        return null;
    }

    /** The user whose session ticket the request carries in its SessionKey header. */
    User userBySession(String sessionKey) {
        if (sessionKey == null) return null;
        for (String key : sessionKey.split(",")) {
            Integer id = sessions.get(key.trim());
            if (id != null) return users.get(id);
        }
        return null;
    }

    String newSession(User u) {
        String ticket = guid();
        sessions.put(ticket, u.userId);
        sessionExpires.put(ticket, now().plusHours(12).withNano(0));
        return ticket;
    }

    /** Whether the SessionKey header carries a ticket whose time has run out. */
    boolean sessionExpired(String sessionKey) {
        if (sessionKey == null) return false;
        for (String key : sessionKey.split(",")) {
            LocalDateTime expires = sessionExpires.get(key.trim());
            if (expires != null && now().isAfter(expires)) return true;
        }
        return false;
    }

    /** Makes the code the server would text to the phone and keeps it for approval. */
    Verification sendSms(String phone, String purpose, int userId, String deviceId) {
        Verification v = new Verification();
        v.tranGuid = guid();
        v.phone = phone(phone);
        v.code = 100000 + random.nextInt(900000);
        v.purpose = purpose;
        v.userId = userId;
        v.deviceId = deviceId;
        verifications.put(v.tranGuid, v);
        lastSmsCode.put(v.phone, v.code);
        // No SMS goes out: the code is printed where the start command's output shows it.
        System.out.println("stand-in server: SMS code " + v.code + " for " + v.phone + " (" + purpose + ")");
        return v;
    }

    List<User> userList() {
        return Collections.unmodifiableList(new ArrayList<>(users.values()));
    }
}
