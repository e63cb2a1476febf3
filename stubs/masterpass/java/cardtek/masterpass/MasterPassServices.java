// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
// No payment service is reached: the account, its cards and pending verification steps are kept
// in static memory for the life of the process, per phone number (the app builds a new
// MasterPassServices for each screen).
package cardtek.masterpass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.data.MasterPassCard;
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
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.DeleteCardResult;
import cardtek.masterpass.results.DirectPurchaseResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.PurchaseResult;
import cardtek.masterpass.results.RecurringPaymentResult;
import cardtek.masterpass.results.RegisterAndPurchaseResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;
import cardtek.masterpass.results.ValidateTransactionResult;
import cardtek.masterpass.util.ActionType;
import cardtek.masterpass.util.ValueType;

/**
 * Every call answers its listener later on the main thread, as an asynchronous SDK does.
 * <ul>
 * <li>checkMasterPass: no saved card gives "000000" (no account); saved cards give "111100"
 * (linked to this program) or "011000" (not linked).</li>
 * <li>linkCardToClient, registerCard, updateUser: ask for an OTP (onVerifyUser, code 5008). The
 * step is done by validateTransaction (or validateTransaction3D) with a non-empty code.</li>
 * <li>purchase, directPurchase, registerAndPurchase: not paid (onServiceError "Ödeme alınamadı")
 * unless a test has called {@link #setPaymentApproved(boolean)} with true; then onSuccess.
 * registerAndPurchase then also saves the card, linked.</li>
 * <li>getCards, deleteCard, initiateRecurringPayment, resendOtp: onSuccess.</li>
 * </ul>
 */
public class MasterPassServices {

    private static final String OTP_CODE = "5008";
    private static final String UNPAID_CODE = "05";
    private static final String UNPAID_TEXT = "Ödeme alınamadı";

    private static volatile boolean paymentApproved = false;
    private static final Map<String, Account> accounts = new HashMap<>();
    private static int lastCardId = 0;

    private final String msisdn;
    private String lastToken;

    public MasterPassServices(Context context, String msisdn) {
        this.msisdn = msisdn == null ? "" : msisdn;
    }

    /**
     * For tests only: true makes the purchase calls pay, false (the default) makes them answer
     * unpaid. Nothing in the app may call this.
     */
    public static void setPaymentApproved(boolean approved) {
        paymentApproved = approved;
    }

    public String getLastToken() {
        return lastToken;
    }

    public void setLastToken(String lastToken) {
        this.lastToken = lastToken;
    }

    public void checkMasterPass(String token, String refNo, final CheckMasterPassListener listener) {
        Account account = account();
        final String status = account.cards.isEmpty() ? "000000" : account.linked ? "111100" : "011000";
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new CheckMasterPassResult(status));
            }
        });
    }

    public void getCards(String token, String refNo, final GetCardsListener listener) {
        final List<MasterPassCard> cards = new ArrayList<>(account().cards);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new GetCardsResult(cards));
            }
        });
    }

    public void linkCardToClient(String token, String refNo, final LinkCardToClientListener listener) {
        final Account account = account();
        account.pendingToken = token;
        account.pending = new Runnable() {
            @Override
            public void run() {
                account.linked = true;
            }
        };
        final ServiceResult otp = otpStep(refNo);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onVerifyUser(otp);
            }
        });
    }

    public void registerCard(String token, MasterPassEditText cardText, int expMonth, int expYear, final String cardName,
                             String refNo, CheckBox checkBox, final RegisterCardListener listener) {
        final Account account = account();
        final String maskedPan = mask(cardText.getRawText());
        account.pendingToken = token;
        account.pending = new Runnable() {
            @Override
            public void run() {
                saveCard(account, cardName, maskedPan);
            }
        };
        final ServiceResult otp = otpStep(refNo);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onVerifyUser(otp);
            }
        });
    }

    public void updateUser(String token, final String value, ValueType valueType, String refNo, final UpdateUserListerner listener) {
        final Account account = account();
        account.pendingToken = token;
        account.pending = new Runnable() {
            @Override
            public void run() {
                account.userId = value;
            }
        };
        final ServiceResult otp = otpStep(refNo);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onVerifyUser(otp);
            }
        });
    }

    public void deleteCard(String token, String cardName, String refNo, final DeleteCardListener listener) {
        removeCard(account(), cardName);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new DeleteCardResult());
            }
        });
    }

    public void purchase(final String token, String cardName, int amount, String orderNo, final String refNo,
                         final PurchaseListener listener) {
        // Card name, amount and order number are ignored in this stub, and only the static flag
        // decides. The real SDK charges the card through its payment service.
        if (!paymentApproved) {
            final ServiceError error = unpaid(refNo);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onServiceError(error);
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new PurchaseResult(token, refNo));
            }
        });
    }

    public void directPurchase(final String token, MasterPassEditText cardText, int expMonth, int expYear, int amount,
                               String orderNo, final String refNo, int installment, String value1, String value2,
                               String cardHolder, MasterPassEditText cvv, CheckBox checkBox,
                               final DirectPurchaseListener listener) {
        if (!paymentApproved) {
            final ServiceError error = unpaid(refNo);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onServiceError(error);
                }
            });
            return;
        }
        final String maskedPan = mask(cardText.getRawText());
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new DirectPurchaseResult(token, refNo, new DirectPurchaseResult.Card(maskedPan)));
            }
        });
    }

    public void registerAndPurchase(final String token, MasterPassEditText cardText, int expMonth, int expYear,
                                    int amount, String orderNo, String cardName, final String refNo,
                                    CheckBox checkBox, final RegisterAndPurchaseListener listener) {
        if (!paymentApproved) {
            final ServiceError error = unpaid(refNo);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onServiceError(error);
                }
            });
            return;
        }
        final String maskedPan = mask(cardText.getRawText());
        saveCard(account(), cardName, maskedPan);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new RegisterAndPurchaseResult(token, refNo,
                        new RegisterAndPurchaseResult.Card(maskedPan)));
            }
        });
    }

    public void initiateRecurringPayment(String token, String cardName, int amount, String endDate,
                                         ActionType actionType, String refNo, String sessionId,
                                         final RecurringPaymentListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new RecurringPaymentResult());
            }
        });
    }

    public void resendOtp(String refNo, final ResendOtpListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ResendOtpResult());
            }
        });
    }

    /**
     * Completes the step waiting for a code. An empty code gives E007; no waiting step gives
     * E008.
     */
    public void validateTransaction(MasterPassEditText codeText, String refNo, final ValidateTransactionListener listener) {
        final Account account = account();
        // Only emptiness is checked in this stub, and the digits are never compared with a sent
        // code. The real SDK has its service verify the code.
        if (codeText.isEmpty()) {
            final InternalError error = internalError("E007", "Doğrulama kodu boş");
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInternalError(error);
                }
            });
            return;
        }
        if (account.pending == null) {
            final InternalError error = internalError("E008", "Doğrulama kodu geçersiz");
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInternalError(error);
                }
            });
            return;
        }
        account.pending.run();
        account.pending = null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ValidateTransactionResult());
            }
        });
    }

    /**
     * Completes the waiting step as if its 3-D Secure page had been passed. No waiting step gives
     * E010.
     */
    public void validateTransaction3D(MasterPassWebView webView, final ValidateTransaction3DListener listener) {
        final Account account = account();
        if (account.pending == null) {
            final InternalError error = internalError("E010", "3D Secure islemi başarısız");
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInternalError(error);
                }
            });
            return;
        }
        final String token = account.pendingToken;
        account.pending.run();
        account.pending = null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ValidateTransaction3DResult(token));
            }
        });
    }

    private Account account() {
        synchronized (accounts) {
            Account account = accounts.get(msisdn);
            if (account == null) {
                account = new Account();
                accounts.put(msisdn, account);
            }
            return account;
        }
    }

    /** Saves the card (a card with the same name is replaced) and links the account. */
    private static void saveCard(Account account, String cardName, String maskedPan) {
        removeCard(account, cardName);
        synchronized (accounts) {
            lastCardId++;
            account.cards.add(new MasterPassCard(cardName, maskedPan, String.valueOf(lastCardId)));
        }
        account.linked = true;
    }

    /** Cards are known by their names, as the app names them. */
    private static void removeCard(Account account, String cardName) {
        Iterator<MasterPassCard> it = account.cards.iterator();
        while (it.hasNext()) {
            if (Objects.equals(it.next().getName(), cardName)) {
                it.remove();
            }
        }
    }

    /** First six and last four digits kept, e.g. 540667******5403. */
    private static String mask(String pan) {
        if (pan.length() < 10) {
            return pan;
        }
        StringBuilder masked = new StringBuilder(pan.substring(0, 6));
        for (int i = 10; i < pan.length(); i++) {
            masked.append('*');
        }
        return masked.append(pan.substring(pan.length() - 4)).toString();
    }

    private static ServiceResult otpStep(String refNo) {
        return new ServiceResult(OTP_CODE, "Doğrulama kodu gönderildi", refNo);
    }

    private static ServiceError unpaid(String refNo) {
        return new ServiceError(UNPAID_CODE, UNPAID_TEXT, UNPAID_TEXT, refNo);
    }

    private static InternalError internalError(String code, String desc) {
        InternalError error = new InternalError();
        error.setErrorCode(code);
        error.setErrorDesc(desc);
        return error;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static class Account {
        final List<MasterPassCard> cards = new ArrayList<>();
        boolean linked;
        String userId;
        /** The step a validateTransaction call completes, or null. */
        Runnable pending;
        String pendingToken;
    }
}
