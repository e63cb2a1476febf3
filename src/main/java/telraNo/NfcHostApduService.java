/*
 * Answers command APDUs from a fare validator over NFC host card emulation, so the phone can pay
 * with a stored ticket or a stored virtual card. checkApdu maps each header to a command code and
 * processCommandApdu branches on it. SELECT clears the session, and AUTH_P1 then AUTH_P2 swap
 * two-byte challenges that yield a 16-byte session key. Later commands carry a 4-byte MAC, the
 * tail of AESHelper.encrypt under that key. virtualCard and virtualCardToken are filled by
 * GIVE_SHA256 and GET_VIRTUAL_CARD_TOKEN and read by later commands, so the validator must follow
 * that order. Payments are stored through DBHelper, sent through VirtualCardController and shown
 * as notifications.
 */
package telraNo;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evsaro.izmirimkart.HomeActivity;
import com.evsaro.izmirimkart.R;
import com.evsaro.userlogger.Logger;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import telraNo.model.DisableTicketRequest;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionResponse;
import telraNo.model.virtualcard.VirtualCardStructTransaction;
import telraNo.model.virtualcard.VirtualCardToken;
import telraNo.model.virtualcard.VirtualCardTokenResponse;
import telraNo.model.virtualcard.VirtualCardTransaction;
import telraNo.utils.AESHelper;
import telraNo.utils.DBHelper;
import telraNo.virtualcard.controller.VirtualCardController;
import telraNo.virtualcard.controller.VirtualCardControllerImpl;
import telraNo.virtualcard.listener.SendVirtualCardTransactionListener;
import telraNo.virtualcard.listener.VirtualCardTokensListener;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Constant;
import utils.DateTimeTool;

/**
 * Android calls processCommandApdu for every APDU a reader sends and onDeactivated when the link
 * ends. Instance fields such as virtualCard, virtualCardToken and virtualCardController therefore
 * persist across the commands of one tap, and across taps for as long as the system keeps this
 * instance alive. The static session fields are shared further still, by every instance in the
 * process.
 */
public class NfcHostApduService extends HostApduService {

    /**
     * Pattern for the date strings this class writes into transaction rows and parses back into
     * epoch time. Validity end dates of tickets and tokens are checked with a different pattern
     * that has no milliseconds, so the two must not be mixed up when the stored formats change.
     */
    private String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /**
     * Boolean extra put on the launch intent that refreshVirtualCardTokens starts when a token
     * fetch fails while no token is left, so the opened activity can tell that it was started from
     * this service rather than by the user.
     */
    public static final String INTENT_IS_FROM_NFC_SERVICE = "IS_FROM_NFC_SERVICE";

    /**
     * Challenge received from the validator in AUTH_P2, two bytes. These three fields are static,
     * so every instance and thread in the process shares them. SELECT nulls all three, so after a
     * new select AUTH_P1 and AUTH_P2 must run again before any MAC can be computed.
     */
    public static byte[] _rndA;
    /**
     * 16-byte key built in AUTH_P2 from _rndA and rndB and passed to AESHelper.encrypt for every
     * MAC. It is null from SELECT until an AUTH_P2 whose echo check passes.
     */
    public static byte[] sessionKey;
    /**
     * Challenge this service draws in AUTH_P1, two bytes; AUTH_P2 requires the validator to send
     * it back inside its encrypted block.
     */
    public static byte[] rndB;
    static String logTag = "NfcHostApduService";
    /**
     * Holds the isHceStatus switch read by GET_VIRTUAL_CARD_TOKEN; a missing entry counts as true,
     * so payments by card are allowed until the switch is stored as false.
     */
    SharedPreferences preferences;
    /**
     * DBHelper singleton fetched in onCreate; it is the single store for tickets, tariffs, the
     * virtual card, its tokens and its transaction rows used below.
     */
    DBHelper dbHelper;
    /**
     * Remote-capable logger built in onCreate; messages sent here accompany the android.util.Log
     * calls, and onDestroy stops it when it has a service attached.
     */
    private Logger logger;

    /**
     * Command codes produced by checkApdu and branched on in processCommandApdu. INVALID_APDU, and
     * any branch that does not return its own reply, reaches the shared 91 1C reply at the end of
     * processCommandApdu.
     */
    public static final int SELECT_AID_APDU = 0;
    public static final int AUTH_P1 = 1;
    public static final int AUTH_P2 = 2;
    public static final int GIVE_SHA256 = 3;
    public static final int REMOVE_TICKET_ID = 4;
    public static final int UNFINISHED_SUCCESS_PASS = 9;
    public static final int ERROR_FROM_VAL = 26;
    public static final int INVALID_APDU = -1;

    public static final int NFC_TRANS_TYPE_CHECK_IN = 0;
    public static final int NFC_TRANS_TYPE_CHECK_OUT = 1;
    public static final int NFC_TRANS_TYPE_OTHER_PAYMENT = 1;
    public static final int NFC_TRANS_TYPE_REFUND = 3;
    public static final int QR_DEVICE_TYPE_CHECK_OUT = 2;

    /**
     * Assigned lazily, only in buildVirtualCardResponse and refreshVirtualCardTokens;
     * syncVirtualCardTransaction uses it without a null check, so one of those two must have run
     * on this instance before a payment is synced.
     */
    VirtualCardController virtualCardController;


    // VIRTUAL CARD CASES
    public static final int GET_VIRTUAL_CARD_TOKEN = 5;
    public static final int GET_VIRTUAL_CARD_DATA = 6;
    public static final int REMOVE_AMOUNT_VIRTUAL_CARD = 7;


    private static long lastPaymentId = -1;
    /**
     * Last reply built by processCommandApdu or a helper. findTicket, getErrorResponse and
     * buildVirtualCardSessionData store into it as a side effect, and the GIVE_SHA256 branch
     * returns whatever it holds after those calls, so the order of those calls decides the reply.
     * AUTH_P2 replies without storing here.
     */
    public static byte[] responseApdu;
    /**
     * ISO 7816 success status word 90 00, appended after the MAC in the virtual card replies built
     * with concatBytes.
     */
    private static byte[] successStatusBytes = new byte[]{(byte) 0x90, 0x00};


    private int retryCount = 0;
    int ticketOkCount = 0;

    /**
     * Checked before anything else in processCommandApdu; while true, each command gets no reply
     * (null) and a background notification asks the user to retry.
     */
    boolean busy = false;
    private boolean pendingFlag = false;


    private String ticketInfoTitle = "NFC Bilet Bilgilendirme";
    private String validRouteMessage = "Geçersiz Hat.\n Bu otobüse ait tarife bulunmuyor. Lütfen geçerli bir hatta deneyiniz.";
    private String notAvailableRouteMessage = "Geçersiz Hat.\nBiletiniz bu hatta kullanılamıyor.Lütfen geçerli bir hatta deneyiniz.";
    private String invalidPassMessage = "Geçersiz Geçiş!";
    private String expiredMessage = "Mevcut biletlerinizin kullanım süreleri geçersiz.";
    private String virtualCardExpiredMessage = "Dijital Kartınızın çevrim dışı kullanım süresi dolmuştur. Lütfen uygulamayı açarak dijital kartınızın bakiyesini kontrol edin.";
    private String virtualCardTitle = "İzmirim Dijital Kart Bilgilendirme";
    private String virtualCardPassInfo = "İzmirim SanalKart Geçiş";


    /**
     * Card row loaded on every GIVE_SHA256, whether or not its MAC matches. GET_VIRTUAL_CARD_DATA
     * and REMOVE_AMOUNT_VIRTUAL_CARD dereference it directly, so GIVE_SHA256 must precede them on
     * this instance and the database must hold a card.
     */
    private VirtualCard virtualCard = null;
    /**
     * Token picked by buildVirtualCardSessionData during GET_VIRTUAL_CARD_TOKEN.
     * REMOVE_AMOUNT_VIRTUAL_CARD pays only while it is non-null, then deletes it from the database
     * and sets it back to null, so one token covers exactly one payment.
     */
    private VirtualCardToken virtualCardToken = null;


    public NfcHostApduService() {
        Log.d(logTag, "Constructor");
    }

    /**
     * Ors the byte shifted left by 8 - n with the byte shifted right unsigned by n and keeps the
     * low 8 bits; the byte is widened to int before shifting. With value 0x01 and n 1 the result
     * is 0x80.
     */
    public static byte rotateRight(byte value, int n) {
        return (byte) (value << (8 - n) | value >>> n);
    }

    /**
     * Ors the byte shifted right unsigned by 8 - n with the byte shifted left by n and keeps the
     * low 8 bits, after widening to int. With value 0x41 and n 2: 0x41 >>> 6 is 0x01, 0x41 << 2 is
     * 0x104, and the result is 0x05.
     */
    public static byte rotateLeft(byte value, int n) {
        return (byte) (value >>> (8 - n) | value << n);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Takes the process-wide DBHelper instance, so this service and the app's screens work on
        // the same database object.
        dbHelper = DBHelper.getInstance(getApplicationContext());
        // The logger's client id is the literal 35 parsed as an int; GET_VIRTUAL_CARD_TOKEN
        // compares the validator's city code with the same literal.
        int clientId = Integer.parseInt("35");
        logger = new Logger(this, clientId, Constant.getUserAgent());
        // Private preferences file that holds the isHceStatus switch read in
        // GET_VIRTUAL_CARD_TOKEN.
        preferences = getSharedPreferences("preferences_hce_status", MODE_PRIVATE);

        // Replaces the hard-coded Turkish defaults of the message fields with string resources, so
        // the notifications shown later follow the app's resources and locale.
        ticketInfoTitle = getResources().getString(R.string.nfc_ticket_info_title);
        validRouteMessage = getResources().getString(R.string.nfc_ticket_valid_route);
        notAvailableRouteMessage = getResources().getString(R.string.nfc_ticket_not_available_route);
        invalidPassMessage = getResources().getString(R.string.nfc_ticket_invalid_pass);

        invalidPassMessage = getResources().getString(R.string.nfc_ticket_invalid_pass);
        expiredMessage = getResources().getString(R.string.nfc_ticket_expired);
        virtualCardExpiredMessage = getResources().getString(R.string.token_expired_for_virtual_card);
        virtualCardTitle = getResources().getString(R.string.virtual_card_info_title);
        virtualCardPassInfo = getResources().getString(R.string.virtual_card_pass_info);


    }



    @Override
    public void onDeactivated(int reason) {
        // Called when the reader link ends, whether the field was lost or another application was
        // selected. Used here as a chance to top up virtual card tokens after a tap.
        Log.i(logTag, "Deactivated: " + reason);
        // Refills the token stock from the server when fewer than 3 tokens remain; see
        // refreshVirtualCardTokens.
        refreshVirtualCardTokens();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(logTag, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "onDestroy");
        // Lowers the in-use flag that processCommandApdu raises on every incoming command; it is
        // not lowered anywhere else in this class.
        dbHelper.setUsingFromNfcService(false);
        // Stops the logger only when it has a running service, so destroying the service without
        // any logged activity does not touch it.
        if (logger.getService() != null)
            logger.stop();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.d(logTag, "onRebind");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(logTag, "onStartCommand");
    }

////////////////////////////////////////////// METODLAR ///////////////////////////////////////////////

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        // Runs once per APDU and returns the reply bytes, or null when nothing should be sent now:
        // while busy, after REMOVE_TICKET_ID has already replied through sendResponseApdu, when
        // the AUTH_P2 plaintext is too short, or when a ticket's epochTime cannot be parsed. MAC
        // checks encrypt the covered bytes under sessionKey and compare the last 4 ciphertext
        // bytes with the 4 the validator sent.
        logger.i(logTag, "NFC Geçiş | processCommandApdu apdu:" + toHex(apdu) + ", apduLen:" + apdu.length);
        // checkApdu runs here for the log and again below; since it increments ticketOkCount on
        // every GIVE_SHA256 header, each such command raises the count by two.
        Log.i(logTag, " Check Apdu  >>>>   "+ checkApdu(apdu) + "\n" + "NFC Geçiş | processCommandApdu apdu:" + toHex(apdu) + ", apduLen:" + apdu.length);
        // Raised before anything else and lowered only in onDestroy, so the flag stays set for the
        // whole life of the service after the first command.
        dbHelper.setUsingFromNfcService(true);

        if (busy) {
            notifyIfBackground("Acme NFC Geçiş Bilgilendirme", "Bilet İşlemleri Sürüyor ...\n Lütfen Tekrar Deneyin.");
            return null;
        }

        // The length test is already implied, because checkApdu returns INVALID_APDU for any APDU
        // of two bytes or fewer.
        int command = checkApdu(apdu);
        if (command != INVALID_APDU && apdu.length > 0) {
            // Logic depending on command
            if (command == SELECT_AID_APDU) {
                // A new select starts a new session: the challenges and the key from any earlier
                // tap are dropped, so no MAC can pass until AUTH_P1 and AUTH_P2 complete again.
                sessionKey = null;
                rndB = null;
                _rndA = null;
                // 90 00 is the ISO 7816 success status; the select returns no data.
                responseApdu = new byte[]{(byte) 0x90, 0x00};
                logger.i(logTag, "NFC Geçiş | SELECT APP OK");
                Log.d(logTag, "SELECT APP OK");

                return responseApdu;
            } else if (command == AUTH_P1) {
                // Draws a value in 0..65535 and splits it big-endian into two bytes; for example
                // 0xABCD gives rndB = AB CD.
                SecureRandom rnd = new SecureRandom();
                int ntData = rnd.nextInt(256 * 256);
                rndB = new byte[2];
                rndB[0] = (byte) ((ntData >> 8) & 0xFF);
                rndB[1] = (byte) (ntData & 0xFF);

                // Uses the one-argument AESHelper.encrypt, which takes no session key because none
                // exists yet. The reply copies the first 16 ciphertext bytes, so the ciphertext
                // must be at least 16 bytes long.
                byte[] rndC = AESHelper.encrypt(rndB);

                // Respond with encrypted data
                byte[] rapdu = new byte[18];

                // Reply is 16 ciphertext bytes followed by 90 00, 18 bytes in all.
                System.arraycopy(rndC, 0, rapdu, 0, 16);
                System.arraycopy(new byte[]{(byte) 0x90, 0x00}, 0, rapdu, 16, 2);

                Log.d(logTag, "AUTH_P1 RDNB : 0x" + toHex(rndB));
                Log.d(logTag, "AUTH_P1 ENCRYPTED_RDNB : 0x" + toHex(rndC));
                Log.d(logTag, "AUTH_P1 RESPONSE APDU : 0x" + toHex(rapdu));

                logger.i(logTag, "NFC Geçiş | AUTH_P1 RESPONSE APDU " + toHex(rapdu));

                // Stored so the last reply can be logged or reused; AUTH_P2 below does not do the
                // same.
                responseApdu = rapdu;
                return responseApdu;

            } else if (command == AUTH_P2) {
                // Reads the 16-byte ciphertext that follows the 5-byte header (CLA, INS, P1, P2,
                // Lc), so the APDU must be at least 21 bytes long or arraycopy throws.
                byte[] pndB = new byte[16];
                System.arraycopy(apdu, 5, pndB, 0, 16);

                byte[] decryptedPndB = AESHelper.decrypt(pndB);

                // The plaintext must hold rndA in its first two bytes and the echoed rndB in the
                // next two; with fewer than four bytes no reply is sent and sessionKey stays null.
                if (decryptedPndB.length < 4) {
                    Log.d(logTag, "AUTH_P2 decryptedRndBRndA.length < 4");
                    return null;
                }
                // The validator's own challenge; it is returned encrypted below and mixed into the
                // session key.
                _rndA = new byte[2];
                _rndA[0] = decryptedPndB[0];
                _rndA[1] = decryptedPndB[1];

                byte[] receivedRndB = new byte[]{decryptedPndB[2], decryptedPndB[3]};

                // Echo check: the bytes must match rndB from this session's AUTH_P1, so AUTH_P1
                // must have run after the last SELECT. A mismatch answers 90 AE and leaves
                // sessionKey null, so every later MAC check fails.
                if (receivedRndB[0] != rndB[0] || receivedRndB[1] != rndB[1]) {
                    return responseApdu = new byte[]{(byte) 0x90, (byte) 0xAE};
                }

                // Sends rndA back encrypted with the keyless encrypt, which lets the validator see
                // that this side could decrypt its block. The reply is 16 ciphertext bytes plus 90
                // 00.
                byte[] rndA = AESHelper.encrypt(_rndA);

                byte[] rndC = new byte[18];
                System.arraycopy(rndA, 0, rndC, 0, 16);

                System.arraycopy(new byte[]{(byte) 0x90, 0x00}, 0, rndC, 16, 2);

                // Session key interleaves rndA and rndB bytes
                sessionKey = new byte[16];

                // The key repeats rndA0, rndB0, rndA1, rndB1 four times. For example rndA = 12 34
                // and rndB = AB CD give 12 AB 34 CD twelve-AB-34-CD style, that is 12 AB 34 CD
                // repeated to 16 bytes, so only 4 distinct bytes feed the key.
                sessionKey[0] = _rndA[0];
                sessionKey[1] = rndB[0];
                sessionKey[2] = _rndA[1];
                sessionKey[3] = rndB[1];
                sessionKey[4] = _rndA[0];
                sessionKey[5] = rndB[0];
                sessionKey[6] = _rndA[1];
                sessionKey[7] = rndB[1];
                sessionKey[8] = _rndA[0];
                sessionKey[9] = rndB[0];
                sessionKey[10] = _rndA[1];
                sessionKey[11] = rndB[1];
                sessionKey[12] = _rndA[0];
                sessionKey[13] = rndB[0];
                sessionKey[14] = _rndA[1];
                sessionKey[15] = rndB[1];

                Log.d(logTag, "AUTH_P2 _RDNA : 0x" + toHex(_rndA));
                Log.d(logTag, "AUTH_P2 ENCRYPTED_RDNA : 0x" + toHex(rndA));

                Log.d(logTag, "AUTH_P2 RESPONSE APDU : 0x" + toHex(rndC));

                // Returns without storing into responseApdu, unlike the other branches.
                return rndC;

            }


            /**
             * Dijital Kart Senaryoları
             */
            else if (command == GET_VIRTUAL_CARD_TOKEN) {
                // A stored false stops card payments here, with a notification and 90 AE; a
                // missing setting counts as enabled.
                if (!preferences.getBoolean("isHceStatus", true)) {
                    notifyIfBackground("İzmirim Dijital Kart", "NFC ile geçiş yapabilmek için, uygulama içerisinden NFC özelliğini aktif etmeniz gerekmektedir");
                    logger.i(logTag, "NFC ile geçiş yapabilmek için NFC özelliğini aktif değil");
                    return getErrorResponse();
                }
                // Request data: a 2-byte city code at offset 5 and a 4-byte MAC at 7..10, the MAC
                // being the last 4 ciphertext bytes of the city code encrypted under sessionKey.
                byte[] reqCityCode = new byte[2];
                byte[] reqMac = new byte[4];
                byte[] mac = new byte[4];

                try {
                    System.arraycopy(apdu, 5, reqCityCode, 0, 2);
                    System.arraycopy(apdu, 7, reqMac, 0, 4);

                    byte[] reqCityCodeAESEncryptedValue = AESHelper.encrypt(reqCityCode, sessionKey);

                    // mac
                    System.arraycopy(reqCityCodeAESEncryptedValue, reqCityCodeAESEncryptedValue.length - 4, mac, 0, 4);
                    // toHex followed by a base-16 parse reads the bytes as an unsigned big-endian
                    // number; 00 23 gives 35 and 01 00 gives 256.
                    long validatorCityNo = Long.parseLong(toHex(reqCityCode), 16);
                    Log.d(logTag, "GET_DATA_VC validatorCityNo: " + validatorCityNo);

                    // Compared with the literal 35. The city check runs before the MAC check, so a
                    // wrong city answers 90 AE and posts a business error even when the MAC is
                    // valid.
                    long cityNo = Integer.parseInt("35");
                    if (validatorCityNo != cityNo) {
                        Log.e(logTag, "GET_DATA_VC validator and application city does not equal!");
                        notifyIfBackground(virtualCardTitle, "Geçersiz Şehir Kullanımı!");
                        logger.e(logTag, "Geçersiz şehir kullanımı");
                        // Also reports the failure through DBHelper.notifyBusinessError, in
                        // addition to the notification and the log above.
                        DBHelper.getInstance(getApplicationContext()).notifyBusinessError("Geçersiz Şehir Kullanımı!");
                        return getErrorResponse();
                    }

                    boolean isEquals = Arrays.equals(reqMac, mac);
                    Log.d(logTag, "GET_DATA_VC reqMac&mac isEquals: " + isEquals);
                    // A matching MAC hands over to buildVirtualCardSessionData, which also stores
                    // the chosen token for REMOVE_AMOUNT_VIRTUAL_CARD; a mismatch answers 90 AE.
                    if (isEquals) {
                        return buildVirtualCardSessionData();
                    }
                    return getErrorResponse();

                } catch (Exception ex) {
                    // Any exception, such as a short APDU making arraycopy throw, is only logged;
                    // control then leaves the branch chain and the method answers 91 1C.
                    ex.printStackTrace();
                    Log.e(logTag, "GET_DATA_VC Error : " + ex.getMessage());
                    // Takes the line number from the third stack frame, so the trace must hold at
                    // least three frames for this log call itself to succeed.
                    logger.e(logTag, "GET_DATA_VC Error : " + ex.getMessage(), ex.getStackTrace()[2].getLineNumber());
                }

            } else if (command == GET_VIRTUAL_CARD_DATA) {

                // The request carries only a 4-byte MAC at offsets 6..9, checked against the last
                // 4 ciphertext bytes of the single byte 01 encrypted under sessionKey; no card
                // data is read from the APDU.
                byte[] mac = new byte[4];
                byte[] reqText = new byte[]{0x01};
                byte[] reqMac = new byte[4];
                System.arraycopy(apdu, 6, reqMac, 0, 4);

                byte[] aesEncryptedValue = AESHelper.encrypt(reqText, sessionKey);
                // mac
                System.arraycopy(aesEncryptedValue, aesEncryptedValue.length - 4, mac, 0, 4);

                boolean isEquals = Arrays.equals(reqMac, mac);
                Log.d(logTag, "GET_VIRTUAL_CARD_DATA reqMac&mac isEquals: " + isEquals);
                // On a MAC mismatch this branch returns nothing and the method ends with 91 1C.
                if (isEquals) {
                    // Latest transaction of any type and latest ride row; either may be null, and
                    // then all fields of its block stay 0 in the reply.
                    VirtualCardTransaction lastVirtualCardTransaction = dbHelper.getVirtualCardLastTransaction();
                    VirtualCardStructTransaction lastVirtualCardStructTransaction = dbHelper.getVirtualCardLastRideTransaction();

                    // Requires virtualCard, which is set only by an earlier GIVE_SHA256 on this
                    // instance; the card values come from the local database, not from the
                    // validator.
                    int cardType = virtualCard.getCardType();
                    // Money goes out as an int count of hundredths: a balance of 12.34 becomes
                    // 1234. The cast truncates toward zero, so 12.345 also becomes 1234.
                    int balance = (int) (virtualCard.getBalance() * 100);
                    int subsctType = virtualCard.getSubsType();
                    // Subscription dates are narrowed from long to int, keeping the low 32 bits of
                    // the stored value.
                    int subscriptionStartDate = (int) virtualCard.getSubscriberStartDate();
                    int subscriptionEndDate = (int) virtualCard.getSubscriberEndDate();
                    int tripLimit = virtualCard.getTripLimit();
                    int tripCount = virtualCard.getTripCounter();

                    int transferCount = 0;
                    int lastBusLine = 0;
                    int lastZoneCode = 0;
                    int lastStationId = 0;
                    double amount = 0;
                    int transactionType = 0;
                    int transferCode = 0;
                    int transferFlag = 0;
                    double fixedPrice = 0;
                    double additionPrice = 0;
                    int additionDiscountRate = 0;
                    int duForcesStdFare = 0;
                    int isTourniquetStdFare = 0;
                    int validatorNo = 0;
                    int refundMode = 0;
                    long lastValidatorDate = 0;
                    long lastPaidTransTime = 0;
                    // The card counter is sent as two bytes below, so only its low 16 bits reach
                    // the validator.
                    int cardCounter = virtualCard.getCardCounter();
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA cardCounter  ~~~"  + cardCounter);
                    if (lastVirtualCardTransaction != null) {
                        transferCount = lastVirtualCardTransaction.getTransferCount();
                        validatorNo = lastVirtualCardTransaction.getValidatorNo();
                        // The stored insert date is parsed back to epoch time with dateFormat; the
                        // ride row's last date is handled the same way below.
                        lastValidatorDate = DateTimeTool.convertStringDateTimeToEpochTime(lastVirtualCardTransaction.getInsertDate(), dateFormat);
                        lastPaidTransTime = lastVirtualCardTransaction.getLastPaidTransTime();
                        lastBusLine = lastVirtualCardTransaction.getBusLine();
                        lastZoneCode = lastVirtualCardTransaction.getZoneId();
                        lastStationId = lastVirtualCardTransaction.getStation();
                        // Amounts and prices are scaled to hundredths here and cast to int only
                        // when encoded, so the same truncation as the balance applies.
                        amount = lastVirtualCardTransaction.getAmount() * 100;
                        transactionType = lastVirtualCardTransaction.getTransactionType();
                        transferCode = lastVirtualCardTransaction.getTransferCode();
                        transferFlag = lastVirtualCardTransaction.getTransferFlag();
                        fixedPrice = lastVirtualCardTransaction.getFixedPrice() * 100;
                        additionPrice = lastVirtualCardTransaction.getAdditPrice() * 100;
                        additionDiscountRate = lastVirtualCardTransaction.getAdditDiscountRate();
                        duForcesStdFare = lastVirtualCardTransaction.getDuForcesStdFare();
                        isTourniquetStdFare = lastVirtualCardTransaction.getIsTourniquetDevice();
                        refundMode = lastVirtualCardTransaction.getRefundMode();
                    }

                    int lastTransferLine = 0;
                    int lastTransferZoneCode = 0;
                    int lastTransferStationId = 0;
                    double lastTransferAmount = 0;
                    int lastTransferTransactionType = 0;
                    int lastTransferTransferCode = 0;
                    int lastTransferTransferFlag = 0;
                    double lastTransferFixedPrice = 0;
                    double lastTransferAdditionPrice = 0;
                    int lastTransferAdditionDiscountRate = 0;
                    int lastTransferDuForcesStdFare = 0;
                    int lastTransferIsTourniquetStdFare = 0;
                    int lastTransferValidatorNo = 0;
                    int lastTransferRefundMode = 0;
                    long lastTransferValidatorDate = 0;

                    if (lastVirtualCardStructTransaction != null) {
                        lastTransferValidatorNo = lastVirtualCardStructTransaction.getValidatorNo();
                        lastTransferValidatorDate = DateTimeTool.convertStringDateTimeToEpochTime(lastVirtualCardStructTransaction.getLastDate(), dateFormat);
                        lastTransferLine = lastVirtualCardStructTransaction.getBusLine();
                        lastTransferZoneCode = lastVirtualCardStructTransaction.getZoneId();
                        lastTransferStationId = lastVirtualCardStructTransaction.getStation();
                        lastTransferAmount = lastVirtualCardStructTransaction.getAmount() * 100;
                        lastTransferTransactionType = lastVirtualCardStructTransaction.getTransactionType();
                        lastTransferTransferCode = lastVirtualCardStructTransaction.getTransferCode();
                        lastTransferTransferFlag = lastVirtualCardStructTransaction.getTransferFlag();
                        lastTransferFixedPrice = lastVirtualCardStructTransaction.getFixedPrice() * 100;
                        lastTransferAdditionPrice = lastVirtualCardStructTransaction.getAdditPrice() * 100;
                        lastTransferAdditionDiscountRate = lastVirtualCardStructTransaction.getAdditDiscountRate();
                        lastTransferDuForcesStdFare = lastVirtualCardStructTransaction.getDuForcesStdFare();
                        lastTransferIsTourniquetStdFare = lastVirtualCardStructTransaction.getIsTourniquetDevice();
                        lastTransferRefundMode = lastVirtualCardStructTransaction.getRefundMode();
                    }


                    // Every field is big-endian: intToBytes yields 4 bytes, two-byte fields put
                    // the high byte first, and one-byte fields keep only the low 8 bits, so a
                    // transferCount of 300 goes out as 2C.
                    byte[] transferCountByteArrayData = new byte[]{(byte) (transferCount & 0xFF)};
                    // Epoch values are narrowed to int so each fits 4 bytes, as the subscription
                    // dates are.
                    byte[] lastPaidTransTimeByteArrayData = intToBytes((int) lastPaidTransTime);
                    byte[] subsctypeByteArrayData = intToBytes(subsctType);
                    byte[] busLineByteArrayData = intToBytes(lastBusLine);
                    byte[] stationIdByteArrayData = intToBytes(lastStationId);
                    byte[] validatorNumberByteArrayData = intToBytes(validatorNo);
                    byte[] lastDateByteArrayData = intToBytes((int) lastValidatorDate);
                    byte[] balanceByteArrayData = intToBytes(balance);
                    byte[] cardTypeByteArrayData = intToBytes(cardType);
                    byte[] zoneCodeByteArrayData = new byte[]{(byte) (lastZoneCode & 0xFF)};
                    byte[] transactionTypeByteArrayData = new byte[]{(byte) (transactionType & 0xFF)};
                    byte[] subscriptionStartDateByteArrayData = intToBytes(subscriptionStartDate);
                    byte[] subscriptionEndDateByteArrayData = intToBytes(subscriptionEndDate);
                    byte[] tripCountByteArrayData = new byte[2];
                    // For example tripCount 260 gives 01 04; values of 65536 and above lose their
                    // high bits.
                    tripCountByteArrayData[0] = (byte) ((tripCount >> 8) & 0xFF);
                    tripCountByteArrayData[1] = (byte) (tripCount & 0xFF);
                    byte[] cardCounterByteArrayData = new byte[2];
                    cardCounterByteArrayData[0] = (byte) ((cardCounter >> 8) & 0xFF);
                    cardCounterByteArrayData[1] = (byte) (cardCounter & 0xFF);
                    byte[] transferCodeByteArrayData = new byte[1];
                    transferCodeByteArrayData[0] = (byte) (transferCode & 0xFF);
                    byte[] tripLimitByteArrayData = new byte[2];
                    tripLimitByteArrayData[0] = (byte) ((tripLimit >> 8) & 0xFF);
                    tripLimitByteArrayData[1] = (byte) (tripLimit & 0xFF);
                    byte[] summaryAmountByteArrayData = intToBytes((int) amount);
                    byte[] transferFlagByteArrayData = new byte[1];
                    transferFlagByteArrayData[0] = (byte) (transferFlag & 0xFF);
                    // Fixed price and additional price go out as one byte each: 2.50 becomes 250
                    // (FA), while 3.00 becomes 300 and keeps only its low byte 2C.
                    byte[] fixedPriceByteArrayData = new byte[]{(byte) (((int) fixedPrice) & 0xFF)};
                    byte[] additionPriceByteArrayData = new byte[]{(byte) (((int) additionPrice) & 0xFF)};
                    byte[] additionDiscountRateByteArrayData = new byte[]{(byte) (additionDiscountRate & 0xFF)};
                    byte[] duForcesStdFareByteArrayData = intToBytes(duForcesStdFare);
                    byte[] isTourniquetStdFareByteArrayData = intToBytes(isTourniquetStdFare);
                    byte[] refundModeArrayData = intToBytes(refundMode);

                    // Last ride transaction
                    byte[] lastTransferValidatorDateByteArrayDataD = intToBytes((int) lastTransferValidatorDate);
                    // The ride block uses the same field widths and order as the last-transaction
                    // block, so both are 39 bytes.
                    byte[] lastTransferValidatorNoByteArrayDataD = intToBytes(lastTransferValidatorNo);
                    byte[] lastTransferTransferFlagByteArrayDataF = new byte[]{(byte) (lastTransferTransferFlag & 0xFF)};
                    byte[] lastTransferTransactionTypeByteArrayDataF = new byte[]{(byte) (lastTransferTransactionType & 0xFF)};
                    byte[] lastTransferTransferCodeByteArrayDataF = new byte[]{(byte) (lastTransferTransferCode & 0xFF)};

                    byte[] lastTransferStationIdByteArrayDataS = intToBytes(lastTransferStationId);
                    byte[] lastTransferZoneCodeByteArrayDataO = new byte[]{(byte) (lastTransferZoneCode & 0xFF)};
                    byte[] lastTransferLineByteArrayDataS = intToBytes(lastTransferLine);
                    byte[] lastTransferSummaryAmountByteArrayDataS = intToBytes((int) lastTransferAmount);
                    byte[] lastTransferAdditionDiscountRateByteArrayDataS = new byte[]{(byte) (lastTransferAdditionDiscountRate & 0xFF)};
                    byte[] lastTransferFixedPriceByteArrayDataS = new byte[]{(byte) (((int) lastTransferFixedPrice) & 0xFF)};
                    byte[] lastTransferAdditionPriceByteArrayDataS = new byte[]{(byte) (((int) lastTransferAdditionPrice) & 0xFF)};
                    byte[] lastTransferDuForcesStdFareByteArrayDataS = intToBytes(lastTransferDuForcesStdFare);
                    byte[] lastTransferIsTourniquetStdFareByteArrayDataS = intToBytes(lastTransferIsTourniquetStdFare);
                    byte[] lastTransferRefundModeArrayData = intToBytes(lastTransferRefundMode);

                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA busLineId:" + lastBusLine);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA stationId:" + lastStationId);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA lastDate:" + lastValidatorDate + " , " + DateTimeTool.convertUnixEpochDateToString(lastValidatorDate, dateFormat));
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA lastPaidTransTime:" + lastPaidTransTime + " , " + DateTimeTool.convertUnixEpochDateToString(lastPaidTransTime, dateFormat));
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA balance:" + balance);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA balance (virtualCard.getBalance()):" + virtualCard.getBalance());
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA balance (virtualCard.getBalance() * 100):" + (virtualCard.getBalance() * 100));
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA cardType:" + cardType);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA subscriptionStartDate:" + subscriptionStartDate);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA subscriptionEndDate:" + subscriptionEndDate);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA tripCount:" + tripCount);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA transferCount:" + transferCount);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA cardCounter:" + cardCounter);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA transferCode:" + transferCode);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA tripLimit:" + tripLimit);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA amount:" + (int) amount);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA transferFlag:" + transferFlag);


                    // Card data, then the last transaction, then the last ride transaction
                    byte[] returnData = concatBytes(cardTypeByteArrayData,
                            balanceByteArrayData,
                            subsctypeByteArrayData,
                            subscriptionStartDateByteArrayData,
                            subscriptionEndDateByteArrayData,
                            tripLimitByteArrayData,
                            tripCountByteArrayData,
                            transferCountByteArrayData,
                            cardCounterByteArrayData,
                            lastPaidTransTimeByteArrayData,
                            concatBytes(validatorNumberByteArrayData,
                                    lastDateByteArrayData,
                                    busLineByteArrayData,
                                    zoneCodeByteArrayData,
                                    stationIdByteArrayData,
                                    summaryAmountByteArrayData,
                                    transactionTypeByteArrayData,
                                    transferCodeByteArrayData,
                                    transferFlagByteArrayData,
                                    fixedPriceByteArrayData,
                                    additionPriceByteArrayData,
                                    additionDiscountRateByteArrayData,
                                    duForcesStdFareByteArrayData,
                                    isTourniquetStdFareByteArrayData,
                                    refundModeArrayData),
                            concatBytes(lastTransferValidatorNoByteArrayDataD,
                                    lastTransferValidatorDateByteArrayDataD,
                                    lastTransferLineByteArrayDataS,
                                    lastTransferZoneCodeByteArrayDataO,
                                    lastTransferStationIdByteArrayDataS,
                                    lastTransferSummaryAmountByteArrayDataS,
                                    lastTransferTransactionTypeByteArrayDataF,
                                    lastTransferTransferCodeByteArrayDataF,
                                    lastTransferTransferFlagByteArrayDataF,
                                    lastTransferFixedPriceByteArrayDataS,
                                    lastTransferAdditionPriceByteArrayDataS,
                                    lastTransferAdditionDiscountRateByteArrayDataS,
                                    lastTransferDuForcesStdFareByteArrayDataS,
                                    lastTransferIsTourniquetStdFareByteArrayDataS,
                                    lastTransferRefundModeArrayData)
                    );

                    // returnData is 109 bytes: a 31-byte card block (card type 4, balance 4,
                    // subscription type 4, start 4, end 4, trip limit 2, trip count 2, transfer
                    // count 1, card counter 2, last paid time 4), then two 39-byte transaction
                    // blocks. Changing any width moves every later offset.
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA APPENDED:" + toHex(returnData));
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA APPENDED:   byte " + returnData);

                    // The data goes out in plain form; encryption under sessionKey only yields the
                    // MAC, the last 4 ciphertext bytes.
                    byte[] returnDataAESEncryptedValue = AESHelper.encrypt(returnData, sessionKey);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA encryptedValue:" + toHex(returnDataAESEncryptedValue));

                    byte[] mcm = new byte[4];
                    System.arraycopy(returnDataAESEncryptedValue, returnDataAESEncryptedValue.length - 4, mcm, 0, 4);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA dataMac:" + toHex(mcm));
                    // Reply: 109 data bytes, the 4-byte MAC and 90 00, 115 bytes in all.
                    byte[] resultData = concatBytes(returnData, mcm, successStatusBytes);
                    Log.d(logTag,"GET_VIRTUAL_CARD_DATA returnApdu:" + toHex(resultData));
                    logger.i(logTag,"GET_VIRTUAL_CARD_DATA  returnApdu: " + toHex(resultData));

                    return resultData;
                }
            }



            else if (command == REMOVE_AMOUNT_VIRTUAL_CARD) {
                // apdu[4] is the Lc byte. It is kept in sumAmount and later used as the number of
                // bytes, from offset 5, that the MAC covers; the unsigned parse turns C8 into 200.
                byte[] reqRightSize = new byte[1];
                System.arraycopy(apdu, 4, reqRightSize, 0, 1);
                int sumAmount = (int) Long.parseLong(toHex(reqRightSize), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqRightSize: " + sumAmount);


                // Request data from offset 5: new balance 4 bytes (5..8), trip count 2 (9..10),
                // transfer count 1 (11), card counter 2 (12..13), last paid time 4 (14..17), then
                // a 39-byte transaction block at 18..56; all big-endian unsigned.
                byte[] reqBalance = new byte[4]; //4
                System.arraycopy(apdu, 5, reqBalance, 0, 4);
                // Parsed through a long and then cast, so a balance of 80 00 00 00 or more becomes
                // negative as an int.
                int balance = (int) Long.parseLong(toHex(reqBalance), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqBalance: " + balance);


                byte[] reqTripCount = new byte[2]; //2
                System.arraycopy(apdu, 9, reqTripCount, 0, 2);
                int tripCount = (int) Long.parseLong(toHex(reqTripCount), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTripCount: " + tripCount);


                byte[] reqTransferCount = new byte[1]; //1
                System.arraycopy(apdu, 11, reqTransferCount, 0, 1);
                int transferCount = (int) Long.parseLong(toHex(reqTransferCount), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTransferCount: " + transferCount);

                byte[] reqCardCounter = new byte[2]; //2
                System.arraycopy(apdu, 12, reqCardCounter, 0, 2);
                int cardCounter = (int) Long.parseLong(toHex(reqCardCounter), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqCardCounter: " + cardCounter);

                byte[] reqLastPaidTransTime = new byte[4]; //4
                System.arraycopy(apdu, 14, reqLastPaidTransTime, 0, 4);
                int lastPaidTransTime = (int) Long.parseLong(toHex(reqLastPaidTransTime), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqLastPaidTransTime: " + lastPaidTransTime);


                byte[] transactionDataByteArray = new byte[39];
                System.arraycopy(apdu, 18, transactionDataByteArray, 0, 39);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD transactionDataByteArray: " + transactionDataByteArray);

                byte[] reqTermId = new byte[4];
                System.arraycopy(transactionDataByteArray, 0, reqTermId, 0, 4);
                int termId = (int) Long.parseLong(toHex(reqTermId), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTermId: " + termId);


                byte[] reqLastDate = new byte[4];
                System.arraycopy(transactionDataByteArray, 4, reqLastDate, 0, 4);
                // Epoch date sent by the validator; it is stored later as a dateFormat string in
                // both the transaction and the ride row.
                int locLastDate = (int) Long.parseLong(toHex(reqLastDate), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqLastDate  " + locLastDate  + " , " + DateTimeTool.convertUnixEpochDateToString(locLastDate, dateFormat));

                byte[] reqBusLineId = new byte[4];
                System.arraycopy(transactionDataByteArray, 8, reqBusLineId, 0, 4);
                int busLineId = (int) Long.parseLong(toHex(reqBusLineId), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD busLineId: " + busLineId);

                byte[] reqZoneId = new byte[1];
                System.arraycopy(transactionDataByteArray, 12, reqZoneId, 0, 1);
                int zoneId = (int) Long.parseLong(toHex(reqZoneId), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqZoneId: " + zoneId);


                byte[] reqStationId = new byte[4];
                System.arraycopy(transactionDataByteArray, 13, reqStationId, 0, 4);
                int stationId = (int) Long.parseLong(toHex(reqStationId), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqStationId: " + stationId);

                byte[] reqAmount = new byte[4];
                System.arraycopy(transactionDataByteArray, 17, reqAmount, 0, 4);
                // Amount in hundredths; it is divided by 100 before it is stored.
                int amount = (int) Long.parseLong(toHex(reqAmount), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqAmount: " + amount);

                byte[] reqFixedPrice = new byte[4];
                System.arraycopy(transactionDataByteArray, 21, reqFixedPrice, 0, 4);
                int fixedPrice = (int) Long.parseLong(toHex(reqFixedPrice), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqFixedPrice: " + fixedPrice);


                byte[] reqAdditionalPrice = new byte[4]; // 4 byte
                System.arraycopy(transactionDataByteArray, 25, reqAdditionalPrice, 0, 4);
                int additionalPrice = (int) Long.parseLong(toHex(reqAdditionalPrice), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqAdditPrice: " + additionalPrice);


                byte[] reqAdditionalDiscountRate = new byte[4]; // 4 byte
                System.arraycopy(transactionDataByteArray, 29, reqAdditionalDiscountRate, 0, 4);
                int additionalDiscountRate = (int) Long.parseLong(toHex(reqAdditionalDiscountRate), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqAdditDiscountRate: " + additionalDiscountRate);


                byte[] reqTransactionType = new byte[1]; // 1 byte
                System.arraycopy(transactionDataByteArray, 33, reqTransactionType, 0, 1);
                // Transaction type 0 decides below whether a ride row is stored as well.
                int transactionType = (int) Long.parseLong(toHex(reqTransactionType), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTransactionType: " + reqTransactionType);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTransactionType: " + transactionType);


                byte[] reqTransferCode = new byte[1]; // 1 byte
                System.arraycopy(transactionDataByteArray, 34, reqTransferCode, 0, 1);
                int transferCode = (int) Long.parseLong(toHex(reqTransferCode), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTransferCode: " + transferCode);


                byte[] reqTransferFlag = new byte[1]; // 1 byte
                System.arraycopy(transactionDataByteArray, 35, reqTransferFlag, 0, 1);
                int transferFlag = (int) Long.parseLong(toHex(reqTransferFlag), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTransferFlag: " + transferFlag);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqTransferFlagHex: " + toHex(reqTransferFlag));


                byte[] reqDuForcesStdFare = new byte[1]; // 1 byte
                System.arraycopy(transactionDataByteArray, 36, reqDuForcesStdFare, 0, 1);
                int duForcesStdFare = (int) Long.parseLong(toHex(reqDuForcesStdFare), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqDuForcesStdFare: " + duForcesStdFare);

                byte[] reqIsTourniquetDeviceFare = new byte[1]; // 1 byte
                System.arraycopy(transactionDataByteArray, 37, reqIsTourniquetDeviceFare, 0, 1);
                int isTourniquetDeviceFare = (int) Long.parseLong(toHex(reqIsTourniquetDeviceFare), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqIsTourniquetDeviceFare: " + isTourniquetDeviceFare);


                byte[] reqRefundMode = new byte[1]; // 1 byte
                System.arraycopy(transactionDataByteArray, 38, reqRefundMode, 0, 1);
                int refundMode = (int) Long.parseLong(toHex(reqRefundMode), 16);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqRefundMode: " + refundMode);



                // The MAC is the 4 bytes that end one byte before the end of the APDU, so the last
                // byte is skipped; in a 62-byte APDU the MAC sits at 57..60.
                byte[] reqMac = new byte[4]; //4
                System.arraycopy(apdu, apdu.length - 5, reqMac, 0, 4);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqMac: " + toHex(reqMac));

                // Copies sumAmount bytes from offset 5, so the APDU must be at least 5 + Lc bytes
                // long; these bytes are encrypted under sessionKey and their last 4 ciphertext
                // bytes must equal reqMac.
                byte[] requestChipper = new byte[sumAmount];
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD  reqRightSize :   " + sumAmount);
                System.arraycopy(apdu, 5, requestChipper, 0, sumAmount);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD requestChipper: " + toHex(requestChipper) + ", size :" + sumAmount);

                byte[] requestChipperTextEncryptedValue = AESHelper.encrypt(requestChipper, sessionKey);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD requestChipperText: " + toHex(requestChipperTextEncryptedValue) + ", size :" + sumAmount);

                // mac
                byte[] mac = new byte[4];
                System.arraycopy(requestChipperTextEncryptedValue, requestChipperTextEncryptedValue.length - 4, mac, 0, 4);

                boolean isEquals = Arrays.equals(reqMac, mac);
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD reqMac&mac isEquals: " + isEquals + ", reqMac:" + toHex(reqMac) + " , mac:" + toHex(mac));
                Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD  requestChipperTextSize :   " + (requestChipperTextEncryptedValue.length));

                // Pays only when the MAC matches and a token is held from GET_VIRTUAL_CARD_TOKEN;
                // otherwise the branch answers 90 AE and nothing is written.
                if (isEquals && virtualCardToken != null) {
                    byte[] mcm = new byte[4];
                    byte[] reqTextBytes = new byte[]{0x01};
                    // The reply is 01, the MAC of 01 under sessionKey, and 90 00; it is fixed
                    // before any database work, so the outcome of the writes below does not change
                    // it.
                    byte[] textEncryptedValue = AESHelper.encrypt(reqTextBytes, sessionKey);
                    // mac
                    System.arraycopy(textEncryptedValue, textEncryptedValue.length - 4, mcm, 0, 4);

                    // Converts hundredths back to currency units: an amount of 250 becomes 2.5, a
                    // fixed price of 175 becomes 1.75.
                    double processedAmount = (double) amount / 100;
                    double processedFixedPrice = (double) fixedPrice / 100;
                    double processedAdditPrice = (double) additionalPrice / 100;
                    Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD  virtualCard.getCardCounter() :   " + virtualCard.getCardCounter());
                    Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD  reqCardCounter :   " + cardCounter);
                    responseApdu = concatBytes(reqTextBytes, mcm, successStatusBytes);

                    double currentBalance = virtualCard.getBalance();
                    // The card's new balance is taken from the validator's request, not computed
                    // by subtracting the amount locally: a request balance of 1750 stores 17.5.
                    double lastBalance = (double) balance / 100;
                    // The payment counter is the card's stored counter plus one; card counter and
                    // trip count come from the request as sent.
                    int paymentCounter = virtualCard.getPaymentCounter() + 1;

                    Log.d(logTag, "currentBalance:" + currentBalance);
                    Log.d(logTag, "reqAmount:" + amount);
                    Log.d(logTag, "amount:" + processedAmount);
                    Log.d(logTag, "lastBalance:" + lastBalance);

                    // Ride row built from the transaction block; the first argument is 0, and it
                    // is stored only for transaction type 0 below.
                    VirtualCardStructTransaction virtualCardTransferTransaction = new VirtualCardStructTransaction(0,
                            termId,
                            processedAmount,
                            busLineId,
                            stationId,
                            DateTimeTool.convertUnixEpochDateToString(locLastDate, dateFormat),
                            transferCode,
                            transferFlag,
                            zoneId,
                            transactionType,
                            processedFixedPrice,
                            processedAdditPrice,
                            additionalDiscountRate,
                            duForcesStdFare,
                            isTourniquetDeviceFare,
                            refundMode);

                    Log.d(logTag, "reqLastPaidTransTime   : " + lastPaidTransTime );
                    // Transaction row tied to the token's id; it carries the validator's date as a
                    // dateFormat string and, in a second date field, the local current time.
                    VirtualCardTransaction virtualCardTransaction = new VirtualCardTransaction(0,
                            virtualCardToken.getId(),
                            termId,
                            processedAmount,
                            lastBalance,
                            cardCounter,
                            paymentCounter,
                            virtualCard.getLoadCounter(),
                            tripCount,
                            busLineId,
                            stationId,
                            DateTimeTool.convertUnixEpochDateToString(locLastDate, dateFormat), // epoch
                            transferCount,
                            transferCode,
                            0,
                            DateTimeTool.getCurrentDateTime(dateFormat),
                            transferFlag,
                            zoneId,
                            lastPaidTransTime,
                            transactionType,
                            processedFixedPrice,
                            processedAdditPrice,
                            additionalDiscountRate,
                            duForcesStdFare,
                            isTourniquetDeviceFare,
                            refundMode);

                    Log.d(logTag, "virtualCardTransaction.getBalance():" + virtualCardTransaction.getBalance());
                    logger.i(logTag,"virtualCardTransaction.getBalance(): "+ virtualCardTransaction.getBalance());
                    // Order matters: the local insert returns the row id, the server sync is
                    // started with that id so its success can mark the row synced, and only then
                    // are the card's balance and counters updated.
                    long insertRecId = insertTransaction(virtualCardTransaction);
                    Log.d(logTag, "insertVirtualCardTransactionResultRecId> :" + insertRecId);
                    syncVirtualCardTransaction(virtualCardTransaction,insertRecId);
                    updateVirtualCardBalance(virtualCardTransaction);
                    if(transactionType == 0) { // only ride transactions are stored as struct transactions
                       insertStructTransaction(virtualCardTransferTransaction);
                    }

                    // Deleting the token also calls refreshVirtualCardTokens, which asks the
                    // server for more when fewer than 3 remain.
                    long removeTokenResult = removeUsedToken(virtualCardToken);
                    Log.d(logTag, "removeTokenResult:" + removeTokenResult);

                    // Shows the amount and the stored balance in currency units, and only when the
                    // app is not in the foreground.
                    notifyIfBackground(virtualCardTitle,
                            virtualCardPassInfo + ": " + virtualCardTransaction.getAmount() + " ₺\n" +
                                    "Kalan: " + virtualCardTransaction.getBalance() + " ₺");

                    // Clearing the token makes a repeated REMOVE_AMOUNT_VIRTUAL_CARD in the same
                    // session answer 90 AE until a new GET_VIRTUAL_CARD_TOKEN picks another token.
                    virtualCardToken = null;

                    Log.d(logTag, "REMOVE_AMOUNT_VIRTUAL_CARD returnApdu: " + toHex(responseApdu));
                    logger.i(logTag,"REMOVE_AMOUNT_VIRTUAL_CARD returnApdu: " + toHex(responseApdu));
                    return responseApdu;
                }

                return getErrorResponse();
            }

            /**
             * Dijital Kart Senaryoları Bitiş
             */
            else if (command == GIVE_SHA256) {
                // Request data: a marker byte that must be 01 at offset 5, a 4-byte bus line at
                // 6..9, and a MAC at 10..13 over those 5 bytes.
                byte[] reqSha256Bytes = new byte[5];
                System.arraycopy(apdu, 5, reqSha256Bytes, 0, reqSha256Bytes.length);

                byte[] reqSha256Encrypted = AESHelper.encrypt(reqSha256Bytes, sessionKey);

                // Loaded before the MAC check and kept in the field even when the MAC fails,
                // because GET_VIRTUAL_CARD_DATA and REMOVE_AMOUNT_VIRTUAL_CARD read it later.
                virtualCard = dbHelper.getVirtualCard();

                // mac
                if (apdu[5] == 0x01 && (apdu[10] == reqSha256Encrypted[reqSha256Encrypted.length - 4]) &&
                        apdu[11] == reqSha256Encrypted[reqSha256Encrypted.length - 3] &&
                        apdu[12] == reqSha256Encrypted[reqSha256Encrypted.length - 2] &&
                        apdu[13] == reqSha256Encrypted[reqSha256Encrypted.length - 1]) {

                    byte[] reqBusLineIdBytes = new byte[4];
                    System.arraycopy(apdu, 6, reqBusLineIdBytes, 0, 4);
                    int busLineId = ((reqBusLineIdBytes[0] & 0xFF) << 24) |
                            ((reqBusLineIdBytes[1] & 0xFF) << 16) |
                            ((reqBusLineIdBytes[2] & 0xFF) << 8) |
                            ((reqBusLineIdBytes[3] & 0xFF) << 0);

                    Log.d(logTag, "GIVE_SHA256, busLineId:" + busLineId);

                    // With no active ticket the card reply is built at once; with at least one, a
                    // ticket valid on this line is searched for first.
                    int ticketCount = dbHelper.getActiveTicketCount();
                    Log.d(logTag, "GIVE_SHA256, ticketCount:" + ticketCount);

                    if (ticketCount > 0) {
                        List<JSONObject> tariffList = dbHelper.getTariffList(busLineId);
                        Log.d(logTag, "GIVE_SHA256, tariffList count:" + tariffList.size());

                        // Passing whether a card exists lets findTicket skip its notification and
                        // 91 1D when the card can pay instead.
                        JSONObject ticketObj = findTicket(tariffList, virtualCard != null);
                        Log.d(logTag, "GIVE_SHA256, getAvailableTicket ticketObj:" + (ticketObj == null ? "null" : ticketObj.toString()));

                        if (ticketObj != null) {
                            String ticketBase64 = "";
                            int tokenId = 0;
                            byte[] encodedhash = null;
                            try {
                                tokenId = Integer.parseInt(ticketObj.getString("id"));
                                long epochTime;
                                try {
                                    // An unparsable epochTime returns null, so the validator gets
                                    // no reply at all, unlike the other failures here.
                                    epochTime = Long.parseLong(ticketObj.getString("epochTime"));
                                } catch (NumberFormatException | JSONException e) {
                                    e.printStackTrace();
                                    return null;
                                }

                                ticketBase64 = ticketObj.getString("ticket");
                                String validityEndDate = ticketObj.getString("validityEndDate");
                                String userHash = ticketObj.getString("userHash");

                                // An expired ticket notifies the user and answers 90 AE without
                                // falling back to the virtual card.
                                if (!DateTimeTool.isSelectedDayBigger(validityEndDate, "yyyy-MM-dd'T'HH:mm:ss")) {
                                    notifyIfBackground(invalidPassMessage, expiredMessage);
                                    return getErrorResponse();
                                }

                                String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                                String uuid = TelraNoHelper.getUUID(getApplicationContext());

                                // Hash input is ANDROID_ID, the app UUID, the ticket's user hash
                                // and its epoch time joined by commas, hashed as UTF-8 with
                                // SHA-256; only the first 8 digest bytes are sent.
                                String beforeSha256 = androidId + "," + uuid + "," + userHash + "," + epochTime;

                                Log.d(logTag, "beforeSha256 = androidId:" + androidId + ",uuid:" + uuid + ",userHash:" + userHash + ",epochTime:" + epochTime);
                                MessageDigest digest256 = MessageDigest.getInstance("SHA-256");
                                encodedhash = digest256.digest(beforeSha256.getBytes(StandardCharsets.UTF_8));
                                Log.d(logTag, "SHA256 ticketId:" + tokenId + ", sha256: " + toHex(encodedhash));
                            } catch (NoSuchAlgorithmException | JSONException e) {
                                e.printStackTrace();
                                Log.e(logTag, e.getMessage());
                            }

                            byte[] ticketIdByte = intToBytes(tokenId);
                            byte[] ticketByte = ticketBase64.getBytes();
                            byte[] _sha256first8byte = new byte[8];
                            System.arraycopy(encodedhash, 0, _sha256first8byte, 0, 8);

                            // Body: 8 hash bytes, the ticket string, the 4-byte ticket id; a
                            // 40-char ticket gives 8 + 40 + 4 = 52 bytes. The copy uses the
                            // string's char count, which equals its byte count for ASCII text such
                            // as base64.
                            byte[] sha256first8byteAndTicket = new byte[8 + ticketBase64.length() + 4];

                            System.arraycopy(_sha256first8byte, 0, sha256first8byteAndTicket, 0, 8);
                            System.arraycopy(ticketByte, 0, sha256first8byteAndTicket, 8, ticketBase64.length());
                            System.arraycopy(ticketIdByte, 0, sha256first8byteAndTicket, 8 + ticketBase64.length(), 4); // tokenid ekle

                            // Only the last 4 ciphertext bytes of the body are used, as the MAC
                            // placed before the final 90 00.
                            byte[] mac = AESHelper.encrypt(sha256first8byteAndTicket, sessionKey);

                            byte[] returnBytes = new byte[sha256first8byteAndTicket.length + 6];
                            System.arraycopy(sha256first8byteAndTicket, 0, returnBytes, 0, sha256first8byteAndTicket.length);
                            System.arraycopy(mac, mac.length - 4, returnBytes, sha256first8byteAndTicket.length, 4);
                            System.arraycopy(new byte[]{(byte) 0x90, 0x00}, 0, returnBytes, returnBytes.length - 2, 2);

                            Log.d(logTag, "mac 0x" + toHex(mac));
                            Log.d(logTag, "sha256 0x" + toHex(encodedhash));
                            Log.d(logTag, "ticketBase64 0x" + toHex(ticketBase64.getBytes()));
                            Log.d(logTag, "ALL 0x" + toHex(returnBytes));

                            responseApdu = returnBytes;

                            Log.d(logTag, "Payment Completed " + lastPaymentId);
                            logger.i(logTag, "Payment Completed " + lastPaymentId);

                        } else {
                            Log.d(logTag, "virtualCardNfcApduFlow: ticketObj null");
                            logger.i(logTag, "virtualCardNfcApduFlow: Geçersiz Hat");
                            // No usable ticket on this line: without a card the reply is 91 1D,
                            // otherwise the virtual card reply is sent.
                            responseApdu = virtualCard == null ? new byte[]{(byte) 0x91, (byte) 0x1D} : buildVirtualCardResponse(virtualCard);
                        }
                    } else {
                        Log.d(logTag, "virtualCardNfcApduFlow");
                        logger.i(logTag, "virtualCardNfcApduFlow: Kullanıcının aktif NFC Bileti yok , Dijital kart kontrollerine geçilecek ");
                        responseApdu = buildVirtualCardResponse(virtualCard);
                    }
                } else {
                    // A wrong marker byte or MAC answers 90 AE.
                    responseApdu = getErrorResponse();
                }

                Log.d(logTag, "return responseApdu: Hex: " + toHex(responseApdu) + ", responseApdu Len:" + responseApdu.length);
                logger.i(logTag, "return responseApdu: Hex: " + toHex(responseApdu) + ", responseApdu Len:" + responseApdu.length);
                return responseApdu;
            } else if (command == REMOVE_TICKET_ID) {

                Log.d(logTag, "REMOVE_TICKET_ID");
                // Request data: 20 bytes at 5..24 holding five 4-byte big-endian values, ticketId,
                // validatorNo, hatNo, durakId and yon in that order, followed by a MAC at 25..28
                // over all 20.
                byte[] reqSha256Bytes = new byte[20]; //20
                System.arraycopy(apdu, 5, reqSha256Bytes, 0, reqSha256Bytes.length);
                byte[] reqSha256Encrypted = AESHelper.encrypt(reqSha256Bytes, sessionKey);
                if ((apdu[25] == reqSha256Encrypted[reqSha256Encrypted.length - 4]) &&
                        apdu[26] == reqSha256Encrypted[reqSha256Encrypted.length - 3] &&
                        apdu[27] == reqSha256Encrypted[reqSha256Encrypted.length - 2] &&
                        apdu[28] == reqSha256Encrypted[reqSha256Encrypted.length - 1]) {



                    int ticketId = ((apdu[5] & 0xFF) << 24) |
                            ((apdu[6] & 0xFF) << 16) |
                            ((apdu[7] & 0xFF) << 8) |
                            ((apdu[8] & 0xFF) << 0);

                    int validatorNo = ((apdu[9] & 0xFF) << 24) |
                            ((apdu[10] & 0xFF) << 16) |
                            ((apdu[11] & 0xFF) << 8) |
                            ((apdu[12] & 0xFF) << 0);

                    int hatNo = ((apdu[13] & 0xFF) << 24) |
                            ((apdu[14] & 0xFF) << 16) |
                            ((apdu[15] & 0xFF) << 8) |
                            ((apdu[16] & 0xFF) << 0);

                    int durakId = ((apdu[17] & 0xFF) << 24) |
                            ((apdu[18] & 0xFF) << 16) |
                            ((apdu[19] & 0xFF) << 8) |
                            ((apdu[20] & 0xFF) << 0);

                    int yon = ((apdu[21] & 0xFF) << 24) |
                            ((apdu[22] & 0xFF) << 16) |
                            ((apdu[23] & 0xFF) << 8) |
                            ((apdu[24] & 0xFF) << 0);

                    byte[] responseApduBytes = new byte[]{(byte) 0x90, 0x00};
                    // sendResponseApdu sends 90 00 at once, before the ticket is disabled; the
                    // branch then returns null because the reply has already gone out.
                    sendResponseApdu(responseApduBytes);



                    Log.d(logTag, "responseApduBytes:" + toHex(responseApduBytes).toString());

                    // disableTicket only posts the work to a handler and returns 1, so the actual
                    // disabling happens after this method returns.
                    int updateRes = disableTicket(dbHelper, ticketId, validatorNo, hatNo, durakId ,yon);
                    if (updateRes < 1) {
                        notifyIfBackground("Acme NFC Hata", "İşlem sırasında hata oluştu, lütfen tekrar deneyin");
                        logger.i(logTag, "Acme NFC Hata İşlem sırasında hata oluştu");
                        return new byte[]{(byte) 0x91, (byte) 0x1C};
                    }

                    responseApdu = new byte[]{(byte) 0x90, 0x00};
                    Log.d(logTag, " Remove Ticket Response: " + toHex(responseApdu));
                    logger.i(logTag, " Remove Ticket Response: " + toHex(responseApdu));
                    return null;
                }
                // A MAC mismatch answers 91 1C and leaves the ticket untouched.
                return responseApdu = new byte[]{(byte) 0x91, (byte) 0x1C};
            } else if (command == UNFINISHED_SUCCESS_PASS) {
                // Computes a MAC over the byte 01 and compares it with offsets 6..9, only logging
                // the result; the branch returns nothing itself, so the method ends with 91 1C.
                byte[] reqTextBytes = new byte[]{0x01};

                byte[] reqMac = new byte[4];
                System.arraycopy(apdu, 6, reqMac, 0, 4);
                byte[] mac = new byte[4];

                byte[] reqTextEncryptedValue = AESHelper.encrypt(reqTextBytes, sessionKey);

                // mac
                System.arraycopy(reqTextEncryptedValue, reqTextEncryptedValue.length - 4, mac, 0, 4);

                boolean isEquals = Arrays.equals(reqMac, mac);
                Log.d(logTag, "UNFINISHED_SUCCESS_PASS reqMac&mac isEquals: " + isEquals);
            } else if (command == ERROR_FROM_VAL) {
                // Reads a 4-byte value at 5..8 into transferFlag; 7 goes to
                // notifyInsufficientBalance and any other value to notifyErrorFromVal.
                byte[] reqTransferFlag = new byte[4];
                System.arraycopy(apdu, 5, reqTransferFlag, 0, 4);
                int transferFlag = (int) Long.parseLong(toHex(reqTransferFlag), 16);
                Log.d(logTag, "ERROR_FROM_VAL reqTransferFlag: " + transferFlag);
                if (transferFlag == 7)
                    DBHelper.getInstance(getApplicationContext()).notifyInsufficientBalance();
                else
                    DBHelper.getInstance(getApplicationContext()).notifyErrorFromVal(transferFlag);

                // The MAC is read from 6..9, overlapping the value above; the comparison is only
                // logged and the reply is 90 00 either way.
                byte[] reqMac = new byte[4];
                System.arraycopy(apdu, 6, reqMac, 0, 4);
                byte[] mac = new byte[4];

                byte[] reqTextBytes = new byte[]{0x01};
                byte[] reqTextEncryptedValue = AESHelper.encrypt(reqTextBytes, sessionKey);

                // mac
                System.arraycopy(reqTextEncryptedValue, reqTextEncryptedValue.length - 4, mac, 0, 4);

                boolean isEquals = Arrays.equals(reqMac, mac);
                Log.d(logTag, "ERROR_FROM_VAL reqMac&mac isEquals: " + isEquals);

                responseApdu = new byte[]{(byte) 0x90, 0x00};
                // MAC BEKLENMİYOR
                Log.d(logTag, "RETURN to processCommandApdu :" + toHex(responseApdu));
                return responseApdu;
            }
        }
        // Shared reply for unknown headers and for branches that did not return their own reply.
        responseApdu = new byte[]{(byte) 0x91, (byte) 0x1C};
        Log.d(logTag, "RETURN to processCommandApdu :" + toHex(responseApdu));
        return responseApdu;
    }

    private long insertTransaction(VirtualCardTransaction virtualCardTransaction) {
        // Returns the new row id from DBHelper; processCommandApdu passes it on to
        // syncVirtualCardTransaction.
        return dbHelper.insertVirtualCardTransaction(virtualCardTransaction);
    }

    private long insertStructTransaction(VirtualCardStructTransaction virtualCardTransferTransaction) {
        return dbHelper.insertVirtualCardStructTransaction(virtualCardTransferTransaction);
    }

    /**
     * Writes the transaction's balance, card counter, payment counter and type to the card row
     * found by the record id of the loaded virtualCard.
     */
    private int updateVirtualCardBalance(VirtualCardTransaction virtualCardTransaction) {
        Log.d(logTag, "updateVirtualCard tokenId:" + virtualCardTransaction.getTokenId());
        Log.d(logTag, "updateVirtualCard amount:" + virtualCardTransaction.getAmount());
        Log.d(logTag, "updateVirtualCard cardCounter:" + virtualCardTransaction.getCardCounter());
        Log.d(logTag, "updateVirtualCard paymentCounter:" + virtualCardTransaction.getPaymentCounter());
        Log.d(logTag, "updateVirtualCard afterBalance:" + virtualCardTransaction.getBalance());
        Log.d(logTag, "updateVirtualCard virtualCardTransaction:" + new Gson().toJson(virtualCardTransaction));
        int updateResult = dbHelper.updateVirtualCardForPayment(virtualCard.getRecId(),
                virtualCardTransaction.getBalance(),
                virtualCardTransaction.getCardCounter(),
                virtualCardTransaction.getPaymentCounter(),
                virtualCardTransaction.getTransactionType());
        Log.d(logTag, "updateVirtualCard updateResult:" + updateResult);
        return updateResult;
    }

    /**
     * Builds the server request from the local transaction and sends it without waiting. Only on
     * HTTP 200 is the local row marked synced, using the row id from insertTransaction narrowed to
     * int; other outcomes are only logged and nothing here retries.
     */
    private void syncVirtualCardTransaction(VirtualCardTransaction virtualCardTransaction, long insertRecId) {
        VirtualCardPaymentTransactionRequest transactionRequest = new VirtualCardPaymentTransactionRequest(virtualCardTransaction.getTokenId(),
                virtualCardTransaction.getInsertDate(),
                virtualCardTransaction.getAmount(),
                virtualCardTransaction.getBalance(),
                virtualCardTransaction.getTripCount(),
                virtualCardTransaction.getCardCounter(),
                virtualCardTransaction.getBusLine(),
                virtualCardTransaction.getStation(),
                virtualCardTransaction.getTransferCount(),
                virtualCardTransaction.getCardCounter(),
                virtualCardTransaction.getPaymentCounter(),
                virtualCardTransaction.getLoadCounter(),
                virtualCardTransaction.getValidatorNo(),
                virtualCardTransaction.getTransferFlag(),
                0,
                virtualCardTransaction.getTransactionType(),
                virtualCardTransaction.getDuForcesStdFare(),
                virtualCardTransaction.getIsTourniquetDevice(),
                virtualCardTransaction.getRefundMode(),
                virtualCardTransaction.getFixedPrice(),
                virtualCardTransaction.getAdditPrice(),
                virtualCardTransaction.getAdditDiscountRate());

        Gson gson = new Gson();
        String requestJson = gson.toJson(transactionRequest);
        Log.d(logTag, "VirtualCardPaymentTransactionRequest JSON:" + requestJson);

        // The listener runs after this method returns, so the payment reply has already gone to
        // the validator.
        virtualCardController.sendVirtualCardTransaction(transactionRequest, new SendVirtualCardTransactionListener() {
            @Override
            public void onVirtualCardTransactionSendException(Exception ex) {
                ex.printStackTrace();
            }

            @Override
            public void onVirtualCardTransactionSendComplete(VirtualCardPaymentTransactionResponse virtualCardPaymentTransactionResponse) {
                if (virtualCardPaymentTransactionResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    // After a synced payment, deleteVirtualCardRideTransactions is called with 10.
                    int isSync = dbHelper.updateVirtualCardTransactionSyncSuccess((int) insertRecId);
                    dbHelper.deleteVirtualCardRideTransactions(10);
                    Log.d(logTag, "TransactionUpdated:" + isSync);
                    logger.i(logTag, "TransactionUpdated:" + isSync);
                } else {
                    Log.e(logTag, "TransactionUpdate ERROR: " + virtualCardPaymentTransactionResponse.getMessage());
                    logger.e(logTag, "TransactionUpdate ERROR: " + virtualCardPaymentTransactionResponse.getMessage());
                }
            }

        });
    }

    ///////////////////////////////////////////// BAĞIMSIZ METODLAR //////////////////////////////////////////////////

    private JSONObject findTicket(List<JSONObject> tariffList, boolean isExistWalletCard) {
        // Looks for a ticket valid on one of the given tariffs. With a wallet card it returns null
        // silently so the caller can use the card; without one it posts an info notification and
        // leaves 91 1D in responseApdu. A malformed id in the list returns null too.
        try {
            if (tariffList.size() == 0 && !isExistWalletCard) {
                postInfoNotification(ticketInfoTitle, validRouteMessage);
                responseApdu = new byte[]{(byte) 0x91, (byte) 0x1D};
                return null;

            } else {
                // Tariff ids come from each entry's id string; dbHelper.getTicket chooses among
                // them.
                List<Integer> ids = new ArrayList<>();
                for (JSONObject obj : tariffList) {
                    int id = Integer.parseInt(obj.getString("id"));
                    ids.add(id);
                }

                JSONObject ticketObj = dbHelper.getTicket(ids);
                if (ticketObj == null && !isExistWalletCard) {
                    postInfoNotification(ticketInfoTitle, notAvailableRouteMessage);
                    responseApdu = new byte[]{(byte) 0x91, (byte) 0x1D};
                    return null;
                }
                return ticketObj;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Two hex chars per byte, high nibble first: "0A1B" gives 0A 1B. The length must be even, and
     * a non-hex char gives digit -1 and so a wrong byte.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }


    /**
     * Defers the remaining-tickets notification to a handler on the calling thread.
     */
    final void postRemainingTicketsNotification(DBHelper dbHelper) {
        new Handler().post(() -> showRemainingTicketsNotification(dbHelper));
    }



    /**
     * Shows the notification only when no process of this package is in the foreground; when the
     * app is visible it only logs. The handler is bound to the calling thread's looper, the main
     * thread for APDU callbacks, so the notification is built after the current APDU returns.
     */
    final void notifyIfBackground(String title, String message) {

        if (!isAppForeground(getApplicationContext())) {
            //Get the Handler object
            Handler handler = new Handler();
            //Post the code to the handler
            handler.post(() -> showNotificationNow(title, message));

        } else {
            Log.d(logTag, "sendNotification:com.Application Not Running!");
        }

    }

    /**
     * Unlike notifyIfBackground, posts the info notification whether or not the app is in the
     * foreground.
     */
    private void postInfoNotification(String title, String message) {
        Handler handler = new Handler();
        handler.post(() -> showInfoNotification(title, message));
    }


    /**
     * Appends the high nibble then the low nibble in uppercase; 0xA7 appends A7. The masks keep
     * the sign extension of negative bytes out of the index.
     */
    private static void appendHexByte(StringBuffer s, byte b) {
        s.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).
                append("0123456789ABCDEF".charAt(b & 0x0f));
    }


    /**
     * Uppercase hex with two chars per byte, or an empty string for null; { 0x0A, 0xFF } gives
     * 0AFF. The command branches parse fields by feeding this into Long.parseLong with radix 16.
     */
    public static String toHex(byte[] b) {
        if (b == null) return "";
        StringBuffer buf = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            appendHexByte(buf, b[i]);
        }
        return buf.toString();
    }


    /**
     * The 90 AE reply used for MAC, city, token, expiry and card failures; it is also stored in
     * responseApdu and logged as an error.
     */
    private byte[] getErrorResponse() {
        responseApdu = new byte[]{(byte) 0x90, (byte) 0xAE};
        Log.d(logTag, "getErrorMessageToValidator apdu:" + toHex(responseApdu));
        logger.e(logTag, "getErrorMessageToValidator apdu:" + toHex(responseApdu));
        return responseApdu;
    }

    /**
     * ByteBuffer is big-endian by default, so 1 gives seven 00 bytes followed by 01.
     */
    public byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(x);
        return buffer.array();
    }

    /**
     * Classifies by the header bytes CLA, INS, P1 and P2, testing in order and taking the first
     * match. SELECT needs only 00 A4; A8 and A9 ignore P2, 80 FF ignores P1 and P2, and the rest
     * need all four. APDUs of two bytes or fewer are invalid.
     */
    private int checkApdu(byte[] apdu) {
        int result = INVALID_APDU;

        if (apdu.length <= 2) { // Error value
            Log.d(logTag, "checkApdu  Error Data apdu:" + toHex(apdu));
            return result;
        } else if ((apdu[0] == (byte) 0x00) && (apdu[1] == (byte) 0xa4)) {
            Log.d(logTag, "checkApdu  SELECT_AID_APDU");
            result = SELECT_AID_APDU;
        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xa5) && (apdu[2] == (byte) 0x00) && (apdu[3] == (byte) 0x01)) {
            Log.d(logTag, "checkApdu  AUTH_P1");
            result = AUTH_P1;
        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xa5) && (apdu[2] == (byte) 0x00) && (apdu[3] == (byte) 0x02)) {
            Log.d(logTag, "checkApdu  AUTH_P2");
            result = AUTH_P2;
        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xa6) && (apdu[2] == (byte) 0x00) && (apdu[3] == (byte) 0x00)) {
            // Counts GIVE_SHA256 classifications, not completed payments.
            ticketOkCount++;
            Log.d(logTag, "checkApdu GIVE_SHA256 , ticketOkCount : +" + ticketOkCount);
            result = GIVE_SHA256;
        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xa7) && (apdu[2] == (byte) 0x00) && (apdu[3] == (byte) 0x00)) {
            Log.d(logTag, "checkApdu  REMOVE_TICKETID");
            result = REMOVE_TICKET_ID;
        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xa8) && (apdu[2] == (byte) 0x00)) {
            Log.d(logTag, "checkApdu  GET_DATA_VC");
            result = GET_VIRTUAL_CARD_TOKEN;
        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xa9) && (apdu[2] == (byte) 0x00)) {
            Log.d(logTag, "checkApdu  GET_VIRTUAL_CARD_DATA apdu:" + toHex(apdu));
            result = GET_VIRTUAL_CARD_DATA;

        }  else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xaa) && (apdu[2] == (byte) 0x00) && (apdu[3] == (byte) 0x00)) {
            Log.d(logTag, "checkApdu  REMOVE_AMOUNT_VIRTUAL_CARD apdu:" + toHex(apdu));
            result = REMOVE_AMOUNT_VIRTUAL_CARD;

        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xab) && (apdu[2] == (byte) 0x00) && (apdu[3] == (byte) 0x00)) {
            result = UNFINISHED_SUCCESS_PASS;
        } else if ((apdu[0] == (byte) 0x80) && (apdu[1] == (byte) 0xff)) {
            Log.d(logTag, "checkApdu  ERROR_FROM_VAL apdu:" + toHex(apdu));
            result = ERROR_FROM_VAL;
        }
        return result;
    }

    /**
     * True when some running process has exactly the given name; a null process list counts as not
     * running.
     */
    public static boolean isAppRunning(final Context context, final String packageName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Foreground means a process named exactly like this package with IMPORTANCE_FOREGROUND; a
     * process with a suffix in its name does not match.
     */
    public static boolean isAppForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info.processName.equals(context.getPackageName()) && info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when some task's base activity belongs to this package, compared ignoring case, and the
     * task has at least one running activity.
     */
    public static boolean isRunning(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()) && task.numRunning > 0)
                return true;
        }

        return false;
    }


    /**
     * Card reply for GIVE_SHA256: the hex string from getMifareId decoded to bytes, their MAC
     * under sessionKey, and the status 90 01 instead of 90 00. An 8-char id gives 4 + 4 + 2 = 10
     * bytes. A fresh controller is created on every call, which syncVirtualCardTransaction later
     * uses.
     */
    private byte[] buildVirtualCardResponse(VirtualCard virtualCard) {

        virtualCardController = new VirtualCardControllerImpl(NfcHostApduService.this);

        if (virtualCard == null) {
            notifyIfBackground("İzmirim Dijital Kart ", "Telefonunuzda tanımlı Dijital İzmirim Kart'ınız bulunmuyor!");
            logger.i(logTag,"Telefonunuzda tanımlı Dijital İzmirim  Kart'ınız bulunmuyor!" );
            return getErrorResponse();
        } else {
            byte[] sha256 = hexStringToByteArray(virtualCard.getMifareId());
            Log.d(logTag, "GIVE_SHA256, VirtualCardFlow start UUID: " + toHex(sha256));

            byte[] mac2 = AESHelper.encrypt(sha256, sessionKey);
            byte[] encryptedMac = new byte[4];
            System.arraycopy(mac2, mac2.length - 4, encryptedMac, 0, 4);

            Log.d(logTag, "GIVE_SHA256, VirtualCardFlow encryptedMac: " + toHex(encryptedMac));

            byte[] returnApdu = concatBytes(sha256, encryptedMac, new byte[]{(byte) 0x90, 0x01});

            Log.d(logTag, "GIVE_SHA256, VirtualCardFlow returnApdu: " + toHex(returnApdu));
            return returnApdu;
        }
    }



    /**
     * Posts startDisableThread to a handler on the calling thread and returns 1 at once.
     */
    private int disableTicket(DBHelper dbHelper, int ticketId, int validatorNo, int hatNo, int durakId,int yon) {
        Handler handler = new Handler();
        handler.post(() -> startDisableThread(dbHelper, ticketId, validatorNo, hatNo, durakId, yon));

        DisableTicketRequest disableTicketRequest =  new DisableTicketRequest(ticketId,
                "MOBILE",
                validatorNo,
                hatNo,
                String.valueOf(DateTimeTool.getCurrentDateMilisecond()),
                durakId,
                yon);

        return 1;
    }


    /**
     * Runs DisableTicketThread with this service, the database and the five values from the APDU;
     * its outcome does not reach the validator, which has already had its reply.
     */
    private void startDisableThread(DBHelper dbHelper, int ticketId, int validatorNo, int hatNo, int durakId,int yon) {
        DisableTicketThread disableThread = new DisableTicketThread(this, dbHelper,ticketId, validatorNo, hatNo, durakId, yon);
        disableThread.start();
    }

    /**
     * On Android O and later it registers the high-importance channel with lights, vibration and
     * notification sound. The ticket count is read when the posted runnable runs, after the reply.
     * The id is the current time in seconds, so two notifications in one second replace each
     * other.
     */
    private void showRemainingTicketsNotification(DBHelper dbHelper) {
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(getString(R.string.default_notification_channel_id), "Acme",
                            NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);

            AudioAttributes mAudioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                    .build();
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), mAudioAttributes);
            mChannel.setVibrationPattern(new long[]{0, 100, 1000});
            if (mNM != null) {

                // Cancels every notification this app is showing before the new one is posted.
                mNM.cancelAll();
                mNM.createNotificationChannel(mChannel);


            }
        }

        int activeTickets = dbHelper.getActiveTicketCount();
        Log.d(logTag, "Kalan Bilet : " + String.valueOf(activeTickets));

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_logo_izmirimkart)
                .setContentTitle("NFC Yolculuk Geçişi")
                .setContentText("Başarılı. Kalan geçiş :" + activeTickets)
                .setAutoCancel(true);


        if (mNM != null) {
            Notification n = mBuilder.build();
            // Set on the built object, so the alarm tone replaces the builder's sound; default
            // vibration is added as well.
            n.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            n.defaults |= Notification.DEFAULT_VIBRATE;
            mNM.notify((int) (System.currentTimeMillis() / 1000), n);
            Log.d(logTag, "NFCHostNotification: Notification Ok");
        }
    }






    /**
     * Same channel setup as showRemainingTicketsNotification, with the given title and text in an
     * expandable style; tapping opens HomeActivity with CLEAR_TOP and SINGLE_TOP, so an existing
     * instance on top is reused.
     */
    private void showNotificationNow(String title, String message) {
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(getString(R.string.default_notification_channel_id), "Acme",
                            NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);

            AudioAttributes mAudioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                    .build();
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), mAudioAttributes);
            mChannel.setVibrationPattern(new long[]{0, 100, 1000});
            if (mNM != null) {
                Log.d(logTag, "NotifyID : " + mChannel.getId());
                mNM.cancelAll();
                mNM.createNotificationChannel(mChannel);


            }

            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_logo_izmirimkart)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        if (mNM != null) {
            Notification n = mBuilder.build();
            n.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            n.defaults |= Notification.DEFAULT_VIBRATE;

            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 0 and no extras, so every notification from here shares one
            // PendingIntent.
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
            n.contentIntent = pIntent;


            // Ids are seconds since the epoch, so two notifications within one second replace each
            // other.
            mNM.notify((int) (System.currentTimeMillis() / 1000), n);
            Log.d(logTag, "NFCHostNotificationNotification Ok");
        }
    }

    /**
     * Same content as showNotificationNow; reached through postInfoNotification, which skips the
     * foreground check.
     */
    private void showInfoNotification(String title, String message) {
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(getString(R.string.default_notification_channel_id), "Acme",
                            NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);

            AudioAttributes mAudioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                    .build();
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), mAudioAttributes);
            mChannel.setVibrationPattern(new long[]{0, 100, 1000});
            if (mNM != null) {
                Log.d(logTag, "NotifyID : " + mChannel.getId());
                mNM.cancelAll();
                mNM.createNotificationChannel(mChannel);


            }

            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_logo_izmirimkart)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        if (mNM != null) {
            Notification n = mBuilder.build();
            n.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            n.defaults |= Notification.DEFAULT_VIBRATE;

            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
            n.contentIntent = pIntent;


            mNM.notify((int) (System.currentTimeMillis() / 1000), n);
            Log.d(logTag, "NFCHostNotificationNotification Ok");
        }
    }

    /**
     * Joins the arrays in argument order into one new array; 01 and AA BB give 01 AA BB.
     */
    private byte[] concatBytes(byte[]... arg) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        for (byte[] bytes : arg) {
            try {
                byteStream.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return byteStream.toByteArray();
    }

    /**
     * Returns the DBHelper delete result, then tops up the token stock through
     * refreshVirtualCardTokens.
     */
    private long removeUsedToken(VirtualCardToken virtualCardToken) {
        long removeRes = dbHelper.deleteVirtualCardToken(virtualCardToken);
        refreshVirtualCardTokens();
        Log.d(logTag, "removeVirtualCardUsedToken removeTicketId:" + virtualCardToken.getId() + ", removeResult:" + removeRes);
        return removeRes;
    }

    /**
     * Keeps a stock of tokens: with fewer than 3 active it requests more for this device's UUID
     * and stores them on HTTP 200. Runs after every payment and every deactivation, each time
     * counting again from the database.
     */
    private void refreshVirtualCardTokens() {
        int activeVirtualCardTokenCount = dbHelper.getActiveVirtualCardTokenCount();
        Log.d(logTag, "getNewVirtualCardToken activeVCTokenCount:" + activeVirtualCardTokenCount);
        logger.i(logTag, "getNewVirtualCardToken activeVCTokenCount:" + activeVirtualCardTokenCount);
        Log.d(logTag, "virtualCardController is null : " + (virtualCardController == null));
        if (activeVirtualCardTokenCount < 3) {
            if (virtualCardController == null) {
                virtualCardController = new VirtualCardControllerImpl(getApplicationContext());
            }

            virtualCardController.getVirtualCardTokens(TelraNoHelper.getUUID(getApplicationContext()), new VirtualCardTokensListener() {


                @Override
                public void onException(Exception ex) {
                    ex.printStackTrace();
                    Log.e("§§" , "Location --> NfcHostApduService.getNewVirtualCardToken.onException");
                    // A failed fetch while no token is left launches the app's entry activity as a
                    // new, cleared task carrying INTENT_IS_FROM_NFC_SERVICE.
                    if (activeVirtualCardTokenCount == 0) {
                        Log.e( "§§" , "Location --> NfcHostApduService.getNewVirtualCardToken.onException. -- if true || tokencount = 0");
                        Intent intent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(INTENT_IS_FROM_NFC_SERVICE, true);
                        startActivity(intent);
                    }
                    Log.e(logTag, "getNewVirtualCardToken ERROR:" + ex.getMessage());
                    logger.e(logTag, "getNewVirtualCardToken ERROR:" + ex.getMessage(), ex.getStackTrace()[2].getLineNumber());
                }

                @Override
                public void onVirtualCardTokenComplete(VirtualCardTokenResponse virtualCardTokenResponse) {
                    Log.d(logTag, "getNewVirtualCardToken response:" + virtualCardTokenResponse.getStatusCode());
                    if (virtualCardTokenResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {
                        // Inserts the returned list as is; the count is not checked again, so the
                        // stock can exceed 3.
                        long insertRes = dbHelper.insertNewVirtualCardTokens(virtualCardTokenResponse.getVirtualCardTokenResult().getVirtualCardTokens());
                        Log.d(logTag, "getNewVirtualCardToken insertRes:" + insertRes);
                    } else {
                        Log.e(logTag, "getNewVirtualCardToken ERROR:" + virtualCardTokenResponse.getMessage());
                    }

                }
            });
        }
    }

    /**
     * Big-endian, high byte first: 1234 gives 00 04 D2 with a leading 00, that is 00 00 04 D2, and
     * -1 gives FF FF FF FF.
     */
    private static byte[] intToBytes(int i) {

        byte[] intByteArray = new byte[]{
                (byte) ((i >> 24) & 0xFF),
                (byte) ((i >> 16) & 0xFF),
                (byte) ((i >> 8) & 0xFF),
                (byte) (i & 0xFF)
        };
        return intByteArray;
    }


    /**
     * Reply for GET_VIRTUAL_CARD_TOKEN, laid out like a ticket in GIVE_SHA256: 8 hash bytes, token
     * string, 4-byte token id, 4-byte MAC, 90 00. The token is stored in virtualCardToken first,
     * so it stays held even when found expired.
     */
    private byte[] buildVirtualCardSessionData() {

        virtualCardToken = dbHelper.getVirtualCardActiveToken();
        if (virtualCardToken == null) {
            Log.d(logTag, "returnVCSessionData error virtualCardToken is null");
            return getErrorResponse();
        } else {
            byte[] sha256first8byteArray = new byte[8];
            byte[] encodedhash = null;

            String ticketBase64 = virtualCardToken.getToken();
            int tokenId = virtualCardToken.getId();
            long epochTime = virtualCardToken.getEpochTime();
            String validityEndDate = virtualCardToken.getValidityEndDate();
            String userHash = virtualCardToken.getUserHash();


            try {
                // An expired token notifies the user and answers 90 AE.
                if (!DateTimeTool.isSelectedDayBigger(validityEndDate, "yyyy-MM-dd'T'HH:mm:ss")) {
                    notifyIfBackground(invalidPassMessage, virtualCardExpiredMessage);
                    return getErrorResponse();
                }

                String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                String uuid = TelraNoHelper.getUUID(getApplicationContext());

                // Same hash input as for tickets: ANDROID_ID, app UUID, the token's user hash and
                // epoch time joined by commas.
                String beforeSha256 = androidId + "," + uuid + "," + userHash + "," + epochTime;

                Log.d(logTag, "returnVCSessionData -> beforeSha256 = androidId:" + androidId + ",uuid:" + uuid + ",userHash:" + userHash + ",epochTime:" + epochTime);
                MessageDigest digest256 = MessageDigest.getInstance("SHA-256");
                encodedhash = digest256.digest(beforeSha256.getBytes(StandardCharsets.UTF_8));
                Log.d(logTag, "returnVCSessionData ticketId:" + tokenId + ", sha256: " + toHex(encodedhash));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.e(logTag, e.getMessage());
            }

            byte[] ticketIdByte = intToBytes(tokenId);
            byte[] ticketByte = ticketBase64.getBytes();


            System.arraycopy(encodedhash, 0, sha256first8byteArray, 0, 8);

            // 8 hash bytes + token chars + 4 id bytes; a 40-char token gives 52 bytes, and the
            // full reply 58.
            byte[] returnApdu = new byte[8 + ticketBase64.length() + 4];

            System.arraycopy(sha256first8byteArray, 0, returnApdu, 0, 8);
            System.arraycopy(ticketByte, 0, returnApdu, 8, ticketBase64.length());
            System.arraycopy(ticketIdByte, 0, returnApdu, 8 + ticketBase64.length(), 4);

            // Only the last 4 ciphertext bytes are used, as the MAC placed before 90 00.
            byte[] mac = AESHelper.encrypt(returnApdu, sessionKey);
            byte[] returnResult = new byte[returnApdu.length + 6];
            System.arraycopy(returnApdu, 0, returnResult, 0, returnApdu.length);
            System.arraycopy(mac, mac.length - 4, returnResult, returnApdu.length, 4);
            System.arraycopy(new byte[]{(byte) 0x90, 0x00}, 0, returnResult, returnResult.length - 2, 2);
            byte[] encryptedMac = new byte[4];

            System.arraycopy(returnResult, returnResult.length - 4, encryptedMac, 0, 4);

            Log.d(logTag, "returnVCSessionData sha256First8ByteArray: " + toHex(sha256first8byteArray));
            Log.d(logTag, "returnVCSessionData sha256First8ByteArray LENGTH: " + toHex(sha256first8byteArray).length());
            Log.d(logTag, "returnVCSessionData ticketBase64Hex: " + toHex(ticketBase64.getBytes()));
            Log.d(logTag, "returnVCSessionData ticketByte: " + toHex(ticketBase64.getBytes()));
            Log.d(logTag, "returnVCSessionData ticketBase64: " + ticketBase64);

            Log.d(logTag, "returnVCSessionData tokenId: " + toHex(ticketIdByte));
            Log.d(logTag, "returnVCSessionData mac: " + toHex(mac));
            Log.d(logTag, "\nreturnVCSessionData sha256first8byteAndTicket: " + toHex(returnApdu));
            Log.d(logTag, "returnVCSessionData ALL: " + toHex(returnResult));

            // Stored so responseApdu holds the last reply, as in the other branches.
            responseApdu = returnResult;


            return returnResult;
        }

    }

}
