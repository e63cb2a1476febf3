/*
 * Wraps the payment SDK's MasterPassServices for one logged-in user, pairing each SDK call with a
 * fresh token from the app's web API and, for purchases, with an order created on that API first.
 * The purchase methods share one chain: build an order request, wait for a 200 from the web API,
 * call ensureToken, then read the stored reference number and pass the server's order number and
 * the amount in hundredths to the SDK. A token request writes the token, its expiry and a
 * reference number to a private SharedPreferences file, pushes server-supplied settings into the
 * static MasterPassInfo, and sets the SDK's last token; the later steps read these back. Results
 * and errors reach callers only through the listener callbacks passed in.
 */
package payment.MasterPass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.CheckBox;

import cardtek.masterpass.MasterPassServices;
import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.DeleteCardListener;
import cardtek.masterpass.interfaces.DirectPurchaseListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.PurchaseListener;
import cardtek.masterpass.interfaces.RecurringPaymentListener;
import cardtek.masterpass.interfaces.RegisterAndPurchaseListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.UpdateUserListerner;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.util.ActionType;
import cardtek.masterpass.util.MasterPassInfo;
import cardtek.masterpass.util.ValueType;

import com.evsaro.izmirimkart.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import telraNo.model.StartTelraNoOrderRequest;
import telraNo.model.StartTelraNoOrderResult;
import telraNo.model.virtualcard.SellVirtualCardOrderResponse;
import telraNo.model.virtualcard.SellVirtualCardRequest;
import telraNo.model.virtualcard.StartVirtualCardTopUpOrderRequest;

import zenritro.LogonModel;

import utils.Constant;

import webapi.Controller.MasterPassWebApiController;
import webapi.pojo.MasterPassTokenRequest;
import webapi.pojo.MasterPassTokenResult;
import webapi.pojo.StartTopUpOrderRequest;
import webapi.pojo.StartTopUpOrderResult;

/**
 * Holds no order state of its own; each public method starts an independent callback chain, and
 * the only values shared between chains are the preference file, the static MasterPassInfo and the
 * token kept inside the services object.
 */
public class MasterPassController {

    /**
     * Built in the constructor from the user's formatted phone number; every SDK call in this
     * class goes through getServices() to reach it.
     */
    private MasterPassServices services;
    /**
     * Used to open the preference file, to build each web API controller and to read localized
     * error text; replaceable through setContext.
     */
    private Context context;
    /**
     * Source of the phone number, user UID and email placed into token and order requests;
     * replaceable through setLoginUser.
     */
    private LogonModel logonUser;

    //region CONSTRUCTOR
    public MasterPassController(Context context, LogonModel logonUser) {
        // Context and user must be stored before the services object is built, because the
        // formatted phone number is read from the user.
        this.context = context;
        this.logonUser = logonUser;
        Log.i("Masterpass tel", "->"+this.logonUser.getUserMobile());

        // Writes the current global MasterPassInfo values back through the same setters; values
        // supplied by the server replace them after the first successful token request.
        storeMasterPassInfo(MasterPassInfo.getUrl(),
                MasterPassInfo.getClientID(),
                MasterPassInfo.getLanguage(),
                MasterPassInfo.getMacroMerchantId());

        // The services object is bound to the phone number as formatted by MasterpassHelper; later
        // changes to the user do not rebuild it.
        this.setServices(new MasterPassServices(context, MasterpassHelper.formatPhoneNumber(this.logonUser.getUserMobile())));
    }
    //endregion

    //region METHOD
    final void ensureToken(final TokenCallback callback) {
        // Opens the shared preference file and an editor; the editor is handed to requestToken,
        // which writes the new token, expiry and reference number through it before the callback
        // runs.
        SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
        final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
        final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

        // a new token is requested every time
        requestToken(getLogonUser(), editor, "com.example.cardapp", callback);
    }

    /**
     * Suppresses the lint warning about SimpleDateFormat, raised by the branch below API 21 that
     * builds the formatter with the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTokenExpiry(int expire) {
        Calendar calendar = Calendar.getInstance();
        // The current time in milliseconds plus the lifetime converted from seconds to
        // milliseconds; the multiplication is done in int arithmetic before being added to the
        // long.
        calendar.setTimeInMillis(calendar.getTime().getTime() + (expire * 1000));
        SimpleDateFormat sdf;
        // Locale.forLanguageTag exists only from API 21, so older devices fall back to the
        // constructor that uses the default locale; both use the pattern from
        // MasterpassHelper.dateTimeFormat.
        sdf = (Build.VERSION.SDK_INT >= 21) ? new SimpleDateFormat(MasterpassHelper.dateTimeFormat, Locale.forLanguageTag("tr-TR")) : new SimpleDateFormat(MasterpassHelper.dateTimeFormat);
        return sdf.format(calendar.getTime());
    }

    /**
     * Private accessor used inside callbacks so they read the user held at the moment they run,
     * not when the chain started.
     */
    private LogonModel getLogonUser() {
        return logonUser;
    }

    /**
     * Returns the services object built in the constructor; the null check rebuilds one from the
     * current user's formatted phone if none is held.
     */
    final MasterPassServices getServices() {
        // create the services lazily if they are not set yet
        Log.i("Masterpass gg", MasterpassHelper.formatPhoneNumber(this.getLogonUser().getUserMobile()));
        if (services == null) {
            // A rebuilt object starts from the SDK's own defaults, so its last token is whatever
            // the SDK provides until requestToken sets it again.
            services = new MasterPassServices(getContext(), MasterpassHelper.formatPhoneNumber(this.getLogonUser().getUserMobile()));
        }
        return services;
    }

    /**
     * Asks the app's web API for a token, stores the answer and reports true or false through the
     * callback exactly once per path below.
     */
    private void requestToken(LogonModel logOnModel, final SharedPreferences.Editor editor, String packageName, final TokenCallback callback) {
        // A new web API controller is created for each request; none is kept as a field.
        MasterPassWebApiController web = new MasterPassWebApiController(getContext());

        // The msisdn is the formatted phone number; the client type comes from MasterPassConstants
        // and the package name from the caller.
        MasterPassTokenRequest request = new MasterPassTokenRequest(MasterpassHelper.formatPhoneNumber(logOnModel.getUserMobile())
                ,MasterPassConstants.clientType,packageName);

        // Phone numbers whose formatted form is under 10 characters stop here with false and no
        // network call; checkMasterCard turns any false into an invalid phone format error.
        if (request.getMsisdn().length() < 10) {
            callback.onTokenReady(false);
            return;
        }

        // The listener runs when the web API answers; all stored values and the callback result
        // depend on that response.
        web.getMasterPassToken(request, new MasterPassWebApiController.GetMasterPassTokenListener() {
            @Override
            public void onTaskComplete(MasterPassTokenResult result) {
                // Only status 200 counts as success; any other status reports false without
                // touching stored values.
                if (result.getStatusCode() == 200) {
                    try {
                        // Kept for the MasterPassInfo update below, which needs the URL, client
                        // id, language and macro merchant id from the same result.
                        MasterPassTokenResult.Result maPassResult = result.getResult();

                        // The token, formatted expiry and reference number are written under their
                        // MasterpassHelper keys; callers later read the reference number from
                        // these keys.
                        editor.putString(MasterpassHelper.MasterPass_Preferences_Token, result.getResult().getMasterPassToken());
                        editor.putString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, formatTokenExpiry(result.getResult().getExpireIn()));
                        editor.putString(MasterpassHelper.MasterPass_Preferences_RefNo, result.getResult().getRefNo());
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the callers' reads inside onTokenReady already see
                        // the new reference number.
                        editor.apply();

                        // MasterPassInfo is static, so these server values affect every later
                        // order request that reads getMacroMerchantId, across all controller
                        // instances.
                        storeMasterPassInfo(maPassResult.getMasterPassUrl(),maPassResult.getMasterPassClientId(),
                                maPassResult.getMasterPassLanguage(),maPassResult.getMacroMerchantId());

                        // The token is set on the services object before the callback so that the
                        // getLastToken() calls in every caller receive this token.
                        getServices().setLastToken(result.getResult().getMasterPassToken());
                        callback.onTokenReady(true);
                    }catch (Exception e){
                        e.printStackTrace();
                        callback.onTokenReady(false);
                    }
                } else {
                    // Non-200 responses leave the previously stored token, reference number and
                    // MasterPassInfo values unchanged.
                    callback.onTokenReady(false);
                }
            }
        });
    }

    /**
     * Writes all four settings into the static MasterPassInfo; used both to seed the values in the
     * constructor and to apply server values after a token request.
     */
    private void storeMasterPassInfo(final String url,final String clientId,final String language,final String macro) {
        MasterPassInfo.setUrl(url);
        MasterPassInfo.setClientID(clientId);
        MasterPassInfo.setLanguage(language);
        MasterPassInfo.setMacroMerchantId(macro);
    }

    /**
     * Only the constructor calls this; getServices() assigns the field directly when it rebuilds.
     */
    private void setServices(MasterPassServices services) {
        this.services = services;
    }

    /**
     * Creates a fresh web API controller per call and forwards the request and listener to it
     * unchanged.
     */
    private void startTopUpOrder(StartTopUpOrderRequest request, MasterPassWebApiController.TopUpOrderListener callback) {
        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        api.startTopUpOrder(request, callback);
    }

    /**
     * Checks the user's account state with the SDK after a fresh token and reports exactly one of
     * an account status, a service error or an internal error.
     */
    public void checkMasterCard(final checkMasterPassTaskListener listener) {

        // The check runs only inside the token callback, because it needs the token and reference
        // number stored by requestToken.
        ensureToken(new TokenCallback() {
            @Override
            public void onTokenReady(final Boolean isSuccess) {
                Log.e("MP isSuccess", String.valueOf(isSuccess));
                // A true result means requestToken has already stored the reference number and set
                // the last token.
                if (isSuccess) {
                    SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                    final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                    // Read here, after the token request, so the value belongs to the token just
                    // obtained.
                    final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                    final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                    Log.e("mpToken", getServices().getLastToken() != null ? "set" : "null");
                    Log.e("mRefNo", mRefNo);

                    // The token comes from the services object rather than from preferences; both
                    // were set from the same response.
                    getServices().checkMasterPass(getServices().getLastToken()
                            , mRefNo
                            , new CheckMasterPassListener() {
                                @Override
                                public void onInternalError(InternalError internalError) {
                                    Log.e("onInternalErrorCC", internalError.getErrorDesc() + "---" + internalError.getErrorCode());
                                    // Internal errors go in the third argument and service errors
                                    // in the second; the other two arguments are null.
                                    listener.onTaskComplete(null, null, internalError);
                                }

                                @Override
                                public void onServiceError(ServiceError serviceError) {
                                    Log.e("serviceErrorCC", serviceError.getResponseDesc() + "---" + serviceError.getResponseCode());
                                    listener.onTaskComplete(null, serviceError, null);
                                }

                                @Override
                                public void onSuccess(CheckMasterPassResult checkMasterPassResult) {

                                    // The account status string is read one character per flag; it
                                    // must hold at least six characters because indices 0 to 5 are
                                    // read.
                                    char[] ch = checkMasterPassResult.getAccountStatus().toCharArray();

                                    // AccountStatus is an inner class, so an enclosing
                                    // MasterPassConstants instance must be created first; each
                                    // flag is true only for the character '1', so a status
                                    // starting with "101000" sets the first and third flags.
                                    MasterPassConstants.AccountStatus accountStatus = new MasterPassConstants().new AccountStatus(
                                            ch[0] == '1',
                                            ch[1] == '1',
                                            ch[2] == '1',
                                            ch[3] == '1',
                                            ch[4] == '1',
                                            ch[5] == '1',
                                            ch
                                    );
                                    // The raw characters are passed along too, so callers can read
                                    // positions beyond the six named flags.
                                    listener.onTaskComplete(accountStatus, null, null);
                                }
                            });
                } else {
                    // Every token failure, whether from a short phone number, a non-200 response
                    // or an exception, is reported as the invalid phone format code with the
                    // localized phone format message.
                    ServiceError serviceError = new ServiceError();
                    serviceError.setResponseCode(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.INVALID_PHONE_FORMAT.getValue()));
                    serviceError.setResponseDesc(getContext().getString(R.string.masterpass_phone_format_error));
                    listener.onTaskComplete(null, serviceError, null);
                }
            }
        });
    }

    /**
     * Removes a saved card after a fresh token; the SDK reports the outcome directly to the given
     * listener.
     */
    public void deleteMasterPassCard(final String masterCardId, final DeleteCardListener listener) {
        ensureToken(new TokenCallback() {
            @Override
            public void onTokenReady(Boolean isSuccess) {
                if (isSuccess) {
                    SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                    final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                    final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                    final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                    // Needs the card id from the caller, the last token and the stored reference
                    // number, all read after the token request.
                    getServices().deleteCard(getServices().getLastToken(), masterCardId, mRefNo, listener);

                }
            }
        });
    }

    /**
     * Pays with card details typed into the SDK's own input fields: first an order is created on
     * the web API, then a token is obtained, then the SDK is given the order number.
     */
    public void directPurshase(final MasterPassEditText cardText
            , final String cardHolder
            , final int expMonth
            , final int expYear
            , final double amount
            , final double commissionAmount
            , final MasterPassEditText cv
            , final CheckBox saveCard
            , String sessionId
            , int installment
            , final DirectPurchaseListener listener) {
        // The order request carries the user UID as a string, the session id, both amounts, the
        // installment count and the macro merchant id currently held in MasterPassInfo.
        StartTopUpOrderRequest request = new StartTopUpOrderRequest(logonUser.getUserUID().toString()
                , sessionId
                , amount
                , commissionAmount
                , installment
                , MasterPassInfo.getMacroMerchantId());

        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // The order must exist before the SDK call because the SDK needs the order number from
        // this response.
        api.startTopUpOrder(request, new MasterPassWebApiController.TopUpOrderListener() {
            @Override
            public void onTaskComplete(StartTopUpOrderResult result) {
                if (result.getStatusCode() == 200) {
                    // The token is requested after the order succeeds, so a failed order never
                    // triggers a token request.
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {

                                // The reference number is read from preferences inside the
                                // callback so it matches the token just stored.
                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                                // Amount and commission are both converted to hundredths and
                                // summed; for example, 25.0 and 0.5 give 2500 + 50 = 2550, and the
                                // cast to int drops any fractional part.
                                int amountKurus = (int) (amount * 100 + commissionAmount * 100);

                                // The SDK call takes the card number and CVV fields, expiry, the
                                // amount in hundredths, the server order number, the reference
                                // number, three fixed values, the holder name and the save card
                                // box.
                                getServices().directPurchase(getServices().getLastToken()
                                        , cardText
                                        , expMonth
                                        , expYear
                                        , amountKurus
                                        , result.getResult().getOrderNumber()
                                        , mRefNo
                                        , 0
                                        , ""
                                        , ""
                                        , cardHolder
                                        , cv
                                        , saveCard
                                        , listener);


                            }
                        }
                    });
                } else {
                    // A failed order is reported as a service error carrying the HTTP status code
                    // and the server message; no token is requested.
                    ServiceError error = new ServiceError();
                    error.setResponseCode(String.valueOf(result.getStatusCode()));
                    error.setResponseDesc(result.getMessage());
                    listener.onServiceError(error);
                }

            }
        });

    }

    /**
     * Same chain as directPurshase, but the order is created with the TelraNo request type, which
     * also carries ticket, tariff and card identifiers.
     */
    public void directPurshaseTelraNo(
            final MasterPassEditText cardText
            , final String cardHolder
            , final int expMonth
            , final int expYear
            , final double amount
            , final double commissionAmount
            , final MasterPassEditText cv
            , final CheckBox saveCard
            , int ticketCount
            , int tariffId
            , int mifareId
            , String randomId
            , String dealerMsisdn
            , final DirectPurchaseListener listener
    ) {

        // Besides the amounts, this request includes the raw card number text, the formatted phone
        // number, the user's email and the macro merchant id.
        StartTelraNoOrderRequest request = new StartTelraNoOrderRequest(logonUser.getUserUID()
                , amount
                , commissionAmount
                , ticketCount
                , cardText.getRawText()
                , tariffId
                , mifareId
                , randomId
                , dealerMsisdn
                , MasterpassHelper.formatPhoneNumber(logonUser.getUserMobile())
                , logonUser.getEmail()
                , MasterPassInfo.getMacroMerchantId()
        );
        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // The web API's TelraNo listener reports through onComplete rather than onTaskComplete.
        api.startNfcTickterOrder(request, new MasterPassWebApiController.StartTelraNoOrderListener() {
            @Override
            public void onComplete(StartTelraNoOrderResult result) {
                if (result.getStatusCode() == 200) {
                    // Only a 200 order reaches the token request; the SDK call below needs the
                    // order number from that result.
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {

                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                                // Same conversion to hundredths as the other purchase methods:
                                // amount and commission are each multiplied by 100 and summed.
                                int amountKurus = (int) (amount * 100 + commissionAmount * 100);

                                // The argument list matches directPurshase; only the order number
                                // source differs.
                                getServices().directPurchase(getServices().getLastToken()
                                        , cardText
                                        , expMonth
                                        , expYear
                                        , amountKurus
                                        , result.getResult().getOrderNumber()
                                        , mRefNo
                                        , 0
                                        , ""
                                        , ""
                                        , cardHolder
                                        , cv
                                        , saveCard
                                        , listener);


                            }
                        }
                    });
                } else {
                    // A failed order is reported with the fixed response code "123" and the server
                    // message, not with the HTTP status.
                    ServiceError error = new ServiceError();
                    error.setResponseCode("123");
                    error.setResponseDesc(result.getMessage());
                    listener.onServiceError(error);
                }

            }
        });

    }

    /**
     * Same chain as directPurshase, but the order is created through the virtual card sale
     * endpoint, which takes a second request with the card type and the payment type.
     */
    public void directPurshaseSellVirtualCard(
            final MasterPassEditText cardText
            , final int kartTipi
            , final String cardHolder
            , final int expMonth
            , final int expYear
            , final double amount
            , final double commissionAmount
            , final MasterPassEditText cv
            , final CheckBox saveCard
            , String sessionId
            , int installment
            , Constant.VirtualCardPaymentType paymentType
            , final DirectPurchaseListener listener) {

        // The top-up request carries the session id, both amounts and the current macro merchant
        // id; it has no user UID.
        StartVirtualCardTopUpOrderRequest request = new StartVirtualCardTopUpOrderRequest(
                sessionId
                , amount
                , commissionAmount
                , MasterPassInfo.getMacroMerchantId());

        // The card type from the caller is sent alongside the macro merchant id in a separate
        // request object.
        SellVirtualCardRequest sellVirtualCardRequest = new SellVirtualCardRequest(MasterPassInfo.getMacroMerchantId(), kartTipi);

        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // Both requests and the payment type go to the web API in one call; the response carries
        // the order number used below.
        api.startSellOrderVirtualCard(request, sellVirtualCardRequest, paymentType, new MasterPassWebApiController.VirtualCardSellOrderListener() {
            @Override
            public void onTaskComplete(SellVirtualCardOrderResponse result) {
                if (result.getStatusCode() == 200) {
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {

                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                                // Same conversion to hundredths as the other purchase methods.
                                int amountKurus = (int) (amount * 100 + commissionAmount * 100);

                                // Once the order and token succeed, the SDK receives the same
                                // arguments as in directPurshase.
                                getServices().directPurchase(getServices().getLastToken()
                                        , cardText
                                        , expMonth
                                        , expYear
                                        , amountKurus
                                        , result.getResult().getOrderNumber()
                                        , mRefNo
                                        , 0
                                        , ""
                                        , ""
                                        , cardHolder
                                        , cv
                                        , saveCard
                                        , listener);


                            }
                        }
                    });
                } else {
                    // A failed order is reported as a service error with the HTTP status code and
                    // server message.
                    ServiceError error = new ServiceError();
                    error.setResponseCode(String.valueOf(result.getStatusCode()));
                    error.setResponseDesc(result.getMessage());
                    listener.onServiceError(error);
                }

            }
        });

    }


    /**
     * Public so other parts of the app can read the context this controller uses for preferences
     * and web API calls.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Lists the user's saved cards after a fresh token; the SDK reports the list or an error
     * directly to the listener.
     */
    public void getMasterPassCards(final GetCardsListener listener) {
        ensureToken(new TokenCallback() {
            @Override
            public void onTokenReady(Boolean isSuccess) {
                // Preferences are read before the success check, so on failure the values read are
                // the ones left by an earlier token.
                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                if (isSuccess) {
                    // Uses the last token and stored reference number together so the SDK call
                    // matches one token response.
                    getServices().getCards(getServices().getLastToken(), mRefNo, listener);

                }
            }
        });
    }

    /**
     * Links the user's cards to the client after a fresh token; the outcome goes straight from the
     * SDK to the listener.
     */
    public void linkCardToAsis(final LinkCardToClientListener listener) {
        ensureToken(new TokenCallback() {
            @Override
            public void onTokenReady(Boolean isSuccess) {

                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                if (isSuccess) {
                    // Needs only the last token and the stored reference number.
                    getServices().linkCardToClient(getServices().getLastToken(), mRefNo, listener);

                }
            }
        });
    }


    /**
     * Pays with an already saved card: an order is created first, then a token is obtained, then
     * the SDK purchase runs with the server order number.
     */
    public void purshaseWithCard(final String cardId, int installment, final String sessionId, final double amount, final double commissionAmount, final String cardHolder, final PurchaseListener listener) {

        // The second argument of this order request is the card id, in the position where
        // directPurshase passes the session id.
        StartTopUpOrderRequest request = new StartTopUpOrderRequest(
                logonUser.getUserUID().toString()
                , cardId
                , amount
                , commissionAmount
                , installment
                , MasterPassInfo.getMacroMerchantId());

        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // The SDK purchase waits for this order because it needs the order number from the
        // response.
        api.startTopUpOrder(request, new MasterPassWebApiController.TopUpOrderListener() {
            @Override
            public void onTaskComplete(StartTopUpOrderResult result) {
                if (result.getStatusCode() == 200) {
                    // The token request happens only after a successful order.
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {

                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                                // Example: amount 12.0 and commission 0.75 give 1200 + 75 = 1275.
                                int amountKurus = (int) (amount * 100 + commissionAmount * 100);
                                // Here the session id goes in the second position of the SDK
                                // purchase call, followed by the amount in hundredths, order
                                // number and reference number.
                                getServices().purchase(getServices().getLastToken(), sessionId, amountKurus, result.getResult().getOrderNumber(), mRefNo, listener);
                            }
                        }
                    });
                } else {
                    // A failed order is reported as a service error with the HTTP status code and
                    // server message.
                    ServiceError error = new ServiceError();
                    error.setResponseCode(String.valueOf(result.getStatusCode()));
                    error.setResponseDesc(result.getMessage());
                    listener.onServiceError(error);
                }

            }
        });

    }

    /**
     * Pays with a saved card for a TelraNo order: the order carries ticket, tariff and card
     * identifiers, then a token is obtained, then the SDK purchase runs.
     */
    public void purshaseWithCardTelraNo(int installment
            , final String cardId
            , final double amount
            , final double commissionAmount
            , String sessionId
            , int ticketCount
            , int tariffId
            , String mifareId
            , String dealerMsisdn, final PurchaseListener listener) {

        // This request type also takes the installment count and session id, together with the
        // formatted phone number, email and macro merchant id.
        StartTelraNoOrderRequest requestNfc = new StartTelraNoOrderRequest(logonUser.getUserUID()
                , amount
                , commissionAmount
                , installment
                , sessionId
                , ticketCount
                , tariffId
                , mifareId
                , dealerMsisdn
                , MasterpassHelper.formatPhoneNumber(logonUser.getUserMobile())
                , logonUser.getEmail()
                , MasterPassInfo.getMacroMerchantId());

        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // The listener reports through onComplete, the callback name used for TelraNo orders.
        api.startNfcTickterOrder(requestNfc, new MasterPassWebApiController.StartTelraNoOrderListener() {
            @Override
            public void onComplete(StartTelraNoOrderResult result) {
                if (result.getStatusCode() == 200) {
                    // The token request is made only for a 200 order.
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {

                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                                // Same conversion to hundredths as the other purchase methods.
                                int amountKurus = (int) (amount * 100 + commissionAmount * 100);

                                // The card id goes in the second position, followed by the amount
                                // in hundredths, the order number and the stored reference number.
                                getServices().purchase(getServices().getLastToken(), cardId, amountKurus, result.getResult().getOrderNumber(), mRefNo, listener);

                            }
                        }
                    });
                }

            }
        });

    }

    /**
     * Pays with a saved card while selling a virtual card: the sale order is created with the card
     * type and payment type, then a token, then the SDK purchase.
     */
    public void purshaseWithSellVirtualCard(String mifareId, int kartTipi, int installment, final String cardId, final double amount, final double commissionAmount, final String sessionId, Constant.VirtualCardPaymentType paymentType, final PurchaseListener listener) {
        // The first argument of this request is the caller's mifareId; the other purchase paths
        // for this request type pass a session id there.
        StartVirtualCardTopUpOrderRequest requestCard = new StartVirtualCardTopUpOrderRequest(
                mifareId,
                amount,
                commissionAmount,
                MasterPassInfo.getMacroMerchantId()
        );

        // Card type and current macro merchant id go in the separate sale request.
        SellVirtualCardRequest sellVirtualCardRequest = new SellVirtualCardRequest(MasterPassInfo.getMacroMerchantId(), kartTipi);

        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // The response of this call carries the order number needed by the purchase below.
        api.startSellOrderVirtualCard(requestCard, sellVirtualCardRequest, paymentType, new MasterPassWebApiController.VirtualCardSellOrderListener() {
            @Override
            public void onTaskComplete(SellVirtualCardOrderResponse result) {
                if (result.getStatusCode() == 200) {
                    // Reached only for a 200 sale order.
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {
                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                                // Same conversion to hundredths as the other purchase methods.
                                int amountKurus = (int) (amount * 100 + commissionAmount * 100);
                                // The card id, amount in hundredths, order number and stored
                                // reference number go to the SDK purchase call.
                                getServices().purchase(getServices().getLastToken(), cardId, amountKurus, result.getResult().getOrderNumber(), mRefNo, listener);

                            }
                        }
                    });
                } else {
                    // A failed sale order is reported as a service error with the HTTP status code
                    // and server message.
                    ServiceError error = new ServiceError();
                    error.setResponseCode(String.valueOf(result.getStatusCode()));
                    error.setResponseDesc(result.getMessage());
                    listener.onServiceError(error);
                }

            }
        });

    }


    /**
     * Starts a recurring payment on a saved card; unlike the purchase methods it creates no web
     * API order and goes straight to the token request.
     */
    public void recurringPayment(
            final String cardId
            , final double amount
            , final double commissionAmount
            , final String cardHolderName
            , final ActionType actionType
            , final String sessionId
            , final RecurringPaymentListener listener) {

        ensureToken(new TokenCallback() {
            @Override
            public void onTokenReady(Boolean isSuccess) {
                // Only after a successful token are the reference number and last token available
                // for the SDK call.
                if (isSuccess) {

                    SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                    final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                    final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                    final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                    // Example: amount 100.0 and commission 2.5 give 10000 + 250 = 10250.
                    int amountKurus = (int) (amount * 100 + commissionAmount * 100);
                    // Passes the card id, amount in hundredths, holder name, action type,
                    // reference number and session id, with the outcome reported to the listener.
                    getServices().initiateRecurringPayment(getServices().getLastToken(),
                            cardId,
                            amountKurus,
                            cardHolderName,
                            actionType,
                            mRefNo,
                            sessionId,
                            listener);

                }
            }
        });
    }


    /**
     * Registers a new card and pays with it in one SDK call, after creating a top-up order and
     * obtaining a token.
     */
    public void registerAndPurchase(final MasterPassEditText cardText
            , final int expMonth
            , final int expYear
            , final double amount
            , final double commission
            , final String cardHolder
            , final CheckBox saveCard
            , String asisSessionId
            , int installment
            , final RegisterAndPurchaseListener listener) {
        // The second argument is the session id named asisSessionId, in the same position as the
        // session id in directPurshase.
        StartTopUpOrderRequest requestTopUp = new StartTopUpOrderRequest(
                logonUser.getUserUID().toString()
                , asisSessionId
                , amount
                , commission
                , installment
                , MasterPassInfo.getMacroMerchantId());

        // This path creates the order through startTopUpOrder. The other purchase paths call the
        // web API controller directly, but the request and result are the same.
        startTopUpOrder(requestTopUp, new MasterPassWebApiController.TopUpOrderListener() {
            @Override
            public void onTaskComplete(StartTopUpOrderResult result) {
                // Only a 200 order continues; the order number is needed by the SDK call.
                if (result.getStatusCode() == 200) {
                    // The token is requested after the order, so a failed order never reaches the
                    // SDK.
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {
                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");
                                if (isSuccess) {

                                    // Same conversion to hundredths: amount and commission are
                                    // each multiplied by 100 and summed before the int cast.
                                    int amountKurus = (int) (amount * 100 + commission * 100);
                                    // The SDK registers the card typed into the field and charges
                                    // it in one call, using the order number and stored reference
                                    // number.
                                    getServices().registerAndPurchase(getServices().getLastToken(),
                                            cardText,
                                            expMonth,
                                            expYear,
                                            amountKurus,
                                            result.getResult().getOrderNumber(),
                                            cardHolder,
                                            mRefNo,
                                            saveCard,
                                            listener);

                                }
                            }
                        }
                    });
                } else {
                    // A failed order is reported as a service error with the HTTP status code and
                    // server message.
                    ServiceError error = new ServiceError();
                    error.setResponseCode(String.valueOf(result.getStatusCode()));
                    error.setResponseDesc(result.getMessage());
                    listener.onServiceError(error);
                }
            }
        });

    }

    /**
     * Registers a new card and pays with it for a TelraNo order; unlike the other register paths,
     * all failures here are reported through onInternalError.
     */
    public void registerAndPurchaseTelraNo(final MasterPassEditText cardText
            , final int expMonth
            , final int expYear
            , final double amount
            , final double commission
            , final String cardHolder
            , final CheckBox saveCard
            , int ticketCount
            , int tariffId
            , int mifareId
            , String randomId
            , String dealerMsisdn, final RegisterAndPurchaseListener listener
    ) {

        // The request carries the raw card number text along with ticket, tariff and card
        // identifiers, phone number, email and macro merchant id.
        StartTelraNoOrderRequest request = new StartTelraNoOrderRequest(logonUser.getUserUID()
                , amount
                , commission
                , ticketCount
                , cardText.getRawText()
                , tariffId
                , mifareId
                , randomId
                , dealerMsisdn
                , MasterpassHelper.formatPhoneNumber(logonUser.getUserMobile())
                , logonUser.getEmail()
                , MasterPassInfo.getMacroMerchantId()
        );
        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // The TelraNo listener reports through onComplete.
        api.startNfcTickterOrder(request, new MasterPassWebApiController.StartTelraNoOrderListener() {
            @Override
            public void onComplete(StartTelraNoOrderResult result) {
                // Only a 200 order leads to the token request.
                if (result.getStatusCode() == 200) {
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {

                            // A token failure is reported through onInternalError using the order
                            // result's status code and message, since the token step returns only
                            // a boolean.
                            if (!isSuccess) {
                                InternalError error = new InternalError();
                                error.setErrorCode(String.valueOf(result.getStatusCode()));
                                error.setErrorDesc(result.getMessage());
                                listener.onInternalError(error);
                            } else {

                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                                if (isSuccess) {

                                    // Same conversion to hundredths as the other purchase methods.
                                    int amountKurus = (int) (amount * 100 + commission * 100);
                                    // Same SDK call as registerAndPurchase, with the order number
                                    // from the TelraNo result.
                                    getServices().registerAndPurchase(getServices().getLastToken(),
                                            cardText,
                                            expMonth,
                                            expYear,
                                            amountKurus,
                                            result.getResult().getOrderNumber(),
                                            cardHolder,
                                            mRefNo,
                                            saveCard,
                                            listener);
                                }
                            }

                        }
                    });
                } else {
                    // A failed order is reported as an internal error with the HTTP status code
                    // and server message.
                    InternalError error = new InternalError();
                    error.setErrorCode(String.valueOf(result.getStatusCode()));
                    error.setErrorDesc(result.getMessage());
                    listener.onInternalError(error);
                }

            }
        });

    }

    /**
     * Registers a new card and pays with it while selling a virtual card: sale order with card
     * type and payment type, then a token, then the SDK call.
     */
    public void registerAndPurchaseVirtualCard(final MasterPassEditText cardText
            , final int kartTipi
            , final int expMonth
            , final int expYear
            , final double amount
            , final double commission
            , final String cardHolder
            , final CheckBox saveCard
            , String asisSessionId
            , int installment
            , Constant.VirtualCardPaymentType paymentType
            , final RegisterAndPurchaseListener listener) {
        // The top-up request carries the session id, both amounts and the current macro merchant
        // id.
        StartVirtualCardTopUpOrderRequest requestTopUp = new StartVirtualCardTopUpOrderRequest(
                asisSessionId
                , amount
                , commission
                , MasterPassInfo.getMacroMerchantId());


        // Card type and macro merchant id travel in the separate sale request.
        SellVirtualCardRequest sellVirtualCardRequest = new SellVirtualCardRequest(MasterPassInfo.getMacroMerchantId(), kartTipi);

        MasterPassWebApiController api = new MasterPassWebApiController(getContext());
        // The sale response provides the order number that the SDK call needs.
        api.startSellOrderVirtualCard(requestTopUp, sellVirtualCardRequest, paymentType, new MasterPassWebApiController.VirtualCardSellOrderListener() {
            @Override
            public void onTaskComplete(SellVirtualCardOrderResponse result) {
                if (result.getStatusCode() == 200) {
                    // The token is requested only after a successful sale order.
                    ensureToken(new TokenCallback() {
                        @Override
                        public void onTokenReady(Boolean isSuccess) {
                            if (isSuccess) {
                                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");
                                if (isSuccess) {

                                    // Same conversion to hundredths as the other purchase methods.
                                    int amountKurus = (int) (amount * 100 + commission * 100);
                                    // The SDK registers and charges the typed card using the
                                    // sale's order number and the stored reference number.
                                    getServices().registerAndPurchase(getServices().getLastToken(),
                                            cardText,
                                            expMonth,
                                            expYear,
                                            amountKurus,
                                            result.getResult().getOrderNumber(),
                                            cardHolder,
                                            mRefNo,
                                            saveCard,
                                            listener);

                                }
                            }
                        }
                    });
                } else {
                    // A failed sale order is reported as a service error with the HTTP status code
                    // and server message.
                    ServiceError error = new ServiceError();
                    error.setResponseCode(String.valueOf(result.getStatusCode()));
                    error.setResponseDesc(result.getMessage());
                    listener.onServiceError(error);
                }
            }
        });

    }


    /**
     * Saves a new card to the user's account after a fresh token, with no order and no payment.
     */
    public void registerNewCard(final MasterPassEditText cardText
            , final int expMonth
            , final int expYear
            , final String cardHolder
            , final CheckBox saveCard
            , final RegisterCardListener listener) {
        ensureToken(new TokenCallback() {
            @Override
            public void onTokenReady(Boolean isSuccess) {
                // Preferences are read before the success check, so on failure the values read are
                // the ones left by an earlier token.
                SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
                final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
                final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

                if (isSuccess) {
                    // Passes the typed card number, expiry, holder name, stored reference number
                    // and the save card box to the SDK.
                    getServices().registerCard(getServices().getLastToken(), cardText, expMonth, expYear, cardHolder, mRefNo, saveCard, listener);
                }

            }
        });
    }

    /**
     * Asks the SDK to send the one-time password again; no token is requested, only the stored
     * reference number is used.
     */
    public void resendOtp(final ResendOtpListener listener) {

        SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        // The reference number comes from the last successful token request; if none was ever
        // stored it is the empty default.
        final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");

        // Must follow a call that stored a reference number, because it pairs the resend with that
        // earlier transaction.
        getServices().resendOtp(mRefNo, listener);

    }

    /**
     * Later preference reads and web API controllers use the new context; the services object
     * keeps the context it was built with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Later requests use the new user's phone, UID and email, but the services object keeps the
     * phone number it was created with.
     */
    public void setLoginUser(LogonModel logonUser) {
        this.logonUser = logonUser;
    }

    /**
     * Sends the user's UID to the SDK as the user id value without requesting a new token.
     */
    public void updateMasterpassUserId(final UpdateUserListerner listener) {
        SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");

        // Uses whatever token the services object currently holds, so a token request earlier in
        // this controller's life supplies it.
        getServices().updateUser(getServices().getLastToken()
                , logonUser.getUserUID().toString()
                , ValueType.USER_ID
                , mRefNo
                , listener);

    }

    /**
     * Sends the one-time password entered in the SDK's field to confirm a pending transaction; no
     * token is requested.
     */
    public void validateTransaction(MasterPassEditText txt, final ValidateTransactionListener listener) {

        SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
        final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
        final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

        // Only the stored reference number goes with the field, linking the confirmation to the
        // transaction started under that number.
        getServices().validateTransaction(txt, mRefNo, listener);

    }

    /**
     * Completes a 3D Secure step inside the SDK's web view; no token is requested.
     */
    public void validateTransaction3D(MasterPassWebView mWebView, final ValidateTransaction3DListener listener) {

        SharedPreferences preferences = getContext().getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        final String mpToken = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
        final String mRefNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
        final String mTokenExpireIn = preferences.getString(MasterpassHelper.MasterPass_Preferences_Token_EkpireIn, "");

        // Only the web view and listener are passed; the values read from preferences above are
        // not part of this call.
        getServices().validateTransaction3D(mWebView, listener);

    }
    //endregion

    public interface checkMasterPassTaskListener {
        /**
         * Called once per checkMasterCard: with an account status on success, or with exactly one
         * of the two error arguments set and the others null.
         */
        void onTaskComplete(MasterPassConstants.AccountStatus response, ServiceError error, InternalError internalError);
    }

    /**
     * Bridges requestToken and the public methods: each caller continues its chain only inside
     * onTokenReady.
     */
    interface TokenCallback {
        /**
         * True means the token, expiry and reference number are stored and the services object
         * holds the new token.
         */
        void onTokenReady(Boolean isSuccess);
    }

}
