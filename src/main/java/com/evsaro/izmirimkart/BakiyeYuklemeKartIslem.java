/*
 * Pays for a card top-up through the MasterPass SDK, either with a saved MasterPass card picked
 * from a list or with a new card typed into a form and optionally registered. onCreate reads the
 * target card and amounts from the intent and restores the logon model. If the stored phone is
 * valid, it creates masterPassController and calls checkAccountStatus, which lists saved cards,
 * offers to link the account or shows the card form. SDK listeners send verification steps to
 * handleServiceResult, whose OTP, MPIN and 3D dialog fragments call back here to wire their
 * buttons. Outcomes end in successPaymentFlow or the error handlers, which commit the stored order
 * to the web API and show a result dialog.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.attributes.PageLoadListener;
import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.interfaces.DirectPurchaseListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.PurchaseListener;
import cardtek.masterpass.interfaces.RegisterAndPurchaseListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.UpdateUserListerner;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.DirectPurchaseResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.PurchaseResult;
import cardtek.masterpass.results.RegisterAndPurchaseResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import database.ActvLog;
import database.DatabaseHandler;
import database.ProgramParam;

import fragments.MasterPass3DDialogFragment;
import fragments.MasterPassConfirmationDialogFragment;
import fragments.MasterPassOtpDialogFragment;
import fragments.UserPhoneAlertFragment;

import java.util.ArrayList;
import java.util.List;

import calveRix.CustomDialog;

import payment.MasterPass.MasterPassCardModel;
import payment.MasterPass.MasterPassConstants;
import payment.MasterPass.MasterPassController;
import payment.MasterPass.MasterpassHelper;
import payment.MasterPass.SelectableMasterPassAdapter;
import payment.MasterPass.SelectableMasterPassCard;
import payment.MasterPass.SelectableMasterPassViewHolder;

import retrofit2.Call;

import zenritro.LogonModel;

import utils.CheckEditText;
import utils.Toolbar;

import webapi.Controller.CardIsAvailableForM3DController;
import webapi.Controller.CreateSessionController;
import webapi.Controller.MasterPassWebApiController;
import webapi.Controller.UpdateUserController;
import webapi.pojo.CardIsAvailableForM3DModel;
import webapi.pojo.CommitTopUpRequest;
import webapi.pojo.StartTopUpOrderResult;
import webapi.pojo.UpdateUserRequest;
import webapi.pojo.UpdateUserResult;
import webapi.pojo.cards.UserCardsResponse;

public class BakiyeYuklemeKartIslem extends AppCompatActivity implements View.OnClickListener, MasterPassOtpDialogFragment.onFragmentViewCreated, MasterPassConfirmationDialogFragment.onFragmentViewCreated, MasterPass3DDialogFragment.onFragmentViewCreated {
    String logTag = "BakiyeYukleKartIslem";


    Context context;

    CreateSessionController sessionController = new CreateSessionController(this);


    CheckBox otherCardCheckBox;
    TextView infoAlertText;

    LinearLayout nameContainer, cardNumberContainer, cardDetailContainer, masterPassInfoLayout, cardsLayout, nicknameContainer, mainContainer, termsLayout, infoAlertLayout;

    CheckBox masterPassCheckBox, termsCheckBox;
    EditText nameEditText, cardNicknameEdit;
    MasterPassEditText cardNumberEdit, cvvEdit;
    Spinner monthSpinner, yearSpinner;
    TextView loadAmountView, pendingAmountView, totalAmountView, phoneView, emailView, termsTextView;
    ProgressBar progressBar;
    ProgressDialog progressDialog;
    private ProgressDialog waitDialog;
    RecyclerView cardsRecyclerView;
    SelectableMasterPassAdapter cardsAdapter;

    LogonModel logonModel;
    String loadAmountText;
    String commissionAmountText;
    Button submitButton;
    Dialog alertDialog;

    /**
     * Static, so it outlives this activity instance; onClick writes it just before a direct,
     * non-registering purchase starts.
     */
    static String lastCardHolderName;
    MasterPassController masterPassController;
    String defaultValue = "0";
    boolean paymentEnabled = true;
    /**
     * Counts payment results and information dialogs. The OK handlers in onActivityResult and
     * showDialog re-enable the submit button while the count is below 4, and finish the activity
     * once it reaches 4.
     */
    private int attemptCount = 0;
    String defaultCardName = "Master Card";

    List<MasterPassCard> masterPassCards = new ArrayList<>();


    AlertDialog.Builder alertBuilder = null;
    /**
     * Set by the OK button of a successful payment result. Once true, any later OK press in the
     * result or information dialogs finishes the activity.
     */
    boolean finishRequested = false;
    boolean activityResultReceived = true;

    /**
     * Field initializers run in order during construction, so this must stay above m3dController,
     * which would otherwise receive null.
     */
    Context dialogContext = this;

    /**
     * Created with the activity as context before onCreate runs, relying on dialogContext being
     * assigned on the line above.
     */
    CardIsAvailableForM3DController m3dController = new CardIsAvailableForM3DController(dialogContext);

    /**
     * onClick parses this into the session number sent with purchases; an empty value makes that
     * number 0.
     */
    String sessionNumberValue = "";

    /**
     * Set just before openUrl is called from a link in the terms text.
     */
    boolean termsLinkOpened = false;


    /**
     * Replaces the terms text's link handling. A touch is mapped to a character offset: a press
     * highlights the link under it, and a release opens that link through openUrl, which then
     * knows the page came from the terms text. Every path returns false, so the event is never
     * marked as consumed here.
     */
    private MovementMethod linkMovementMethod = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
            int action = motionEvent.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();

                // Turns view coordinates into layout coordinates by removing padding and adding
                // scroll. For example, a touch at x 50 with left padding 10 and scrollX 0 lands at
                // layout x 40.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                // Finds the text line under the touch, then the character offset on that line,
                // which is what getSpans needs.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Spans whose range covers the touched offset; an empty array means the touch
                // missed every link.
                ClickableSpan[] links = spannable.getSpans(off, off, ClickableSpan.class);
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        Selection.removeSelection(spannable);
                        // Must be set before openUrl, which reads and clears it to decide whether
                        // closing the page ticks the terms box.
                        termsLinkOpened = true;
                        // Html.fromHtml in setViews produces URLSpan objects for anchor tags,
                        // which this cast relies on.
                        openUrl(((URLSpan) links[0]).getURL());
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On press the whole link is selected, so it shows as highlighted until a
                        // release or a miss clears it.
                        Selection.setSelection(spannable,
                                spannable.getSpanStart(links[0]),
                                spannable.getSpanEnd(links[0]));
                    }
                    return false;
                } else {
                    // A touch outside any link clears a highlight left by an earlier press.
                    Selection.removeSelection(spannable);
                }
            }
            return false;
        }

        @Override
        public void initialize(TextView textView, Spannable spannable) {
            // Do nothing.
        }

        @Override
        public boolean onTrackballEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onTakeFocus(TextView textView, Spannable spannable, int i) {

        }
    };

    /**
     * Checks the new-card form in field order and stops at the first failure, setting that field's
     * error and focus. The register path (MasterPass box ticked) needs a nickname of at least 3
     * characters, a valid non-empty card number, a valid CVV and the terms box. The direct path
     * needs a non-empty holder name, a card number and a CVV, and does not check the terms box
     * here. For example, nickname "ab" fails at once and nothing else is checked.
     */
    private boolean validateInputs() {
        if (masterPassCheckBox.isChecked()) {
            if (cardNicknameEdit.getText().length() < 3) {
                cardNicknameEdit.setError(getResources().getString(R.string.hint_mp_card_special_name));
                cardNicknameEdit.requestFocus();
                return false;
            } else if (!cardNumberEdit.validate()) {
                cardNumberEdit.setError("Kredi kartı numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            } else if (cardNumberEdit.isEmpty()) {
                cardNumberEdit.setError("Kredi kartı numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            } else if (!cvvEdit.validate()) {
                cvvEdit.setError("Kartınızın arkasındaki güvenlik numarasını kontrol edin.");
                cvvEdit.requestFocus();
                return false;

            } else if (!termsCheckBox.isChecked()) {
                // Reported by a short snackbar on the card list instead of a field error; focus is
                // not moved.
                Snackbar snackbar = Snackbar
                        .make(cardsRecyclerView, "MasterPass kullanım koşullarını onaylamanız gerekmektedir.", Snackbar.LENGTH_SHORT);

                snackbar.setActionTextColor(getResources().getColor(R.color.red));
                snackbar.show();

                return false;
            } else {
                return true;

            }

        } else {
            if (nameEditText.getText().length() == 0) {
                nameEditText.setError("Boş geçilemez");
                nameEditText.requestFocus();
                return false;
            } else if (cardNumberEdit.isEmpty()) {
                cardNumberEdit.setError("Kredi kartı numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            } else if (!cardNumberEdit.validate()) {
                cardNumberEdit.setError("Kredi kartı numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            } else if (!cvvEdit.validate()) {
                cvvEdit.setError("Kartınızın arkasındaki güvenlik numarasını kontrol edin.");
                cvvEdit.requestFocus();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Asks the SDK for the MasterPass account state and picks the next screen from its flags, with
     * showProgress covering the wait. It is also re-run after an OTP check, a phone update and a
     * card deletion, so each of these refreshes the screen.
     */
    final void checkAccountStatus() {
        showProgress(true);
        masterPassController.checkMasterCard(new MasterPassController.checkMasterPassTaskListener() {
            @Override
            public void onTaskComplete(MasterPassConstants.AccountStatus accountStatus, ServiceError serviceError, InternalError internalError) {
                if (accountStatus != null) {
                    // The account exists, holds cards, is linked to this program, is not locked
                    // and needs no phone update: load the saved cards.
                    if (accountStatus.userHaveAccount == true && accountStatus.userHaveCardInAccount == true && accountStatus.userAccountHasLinkedTheProgram == true && accountStatus.userAccountHasLocked == false && accountStatus.userPhoneHasUpdate == false) {
                        loadMasterPassCards(masterPassController);
                    } else if (accountStatus.userHaveAccount == true && accountStatus.userHaveCardInAccount == true && accountStatus.userAccountHasLinkedTheProgram == false && accountStatus.userAccountHasLocked == false && accountStatus.userPhoneHasUpdate == false) {
                        MasterPassConfirmationDialogFragment masterPassConfirmationDialogFragment = new MasterPassConfirmationDialogFragment(logonModel, BakiyeYuklemeKartIslem.this);
                        masterPassConfirmationDialogFragment.setCancelable(false);
                        masterPassConfirmationDialogFragment.show(getSupportFragmentManager(), masterPassConfirmationDialogFragment.getTag());

                    } else if (accountStatus.userHaveCardInProgram == false && accountStatus.userHaveAccount == false && accountStatus.userHaveCardInAccount == false && accountStatus.userAccountHasLinkedTheProgram == false && accountStatus.userAccountHasLocked == false && accountStatus.userPhoneHasUpdate == false) {
                        showCardForm();
                    } else {
                        showProgress(false);
                    }
                } else {
                    // A null status means the check failed; the error handlers show a result
                    // dialog and also commit a failed top-up.
                    showProgress(false);
                    if (serviceError != null) {
                        handleServiceError(serviceError);
                    } else if (internalError != null) {
                        handleInternalError(internalError);
                    }
                }

            }
        });
    }

    /**
     * Refills selectableCards from the SDK's card list. The list is cleared before the request so
     * a repeated load, for example after a deletion, does not duplicate entries. The adapter
     * shares this list and is rebound on the UI thread once the cards arrive.
     */
    private void loadMasterPassCards(MasterPassController masterPassController) {
        selectableCards.clear();
        masterPassController.getMasterPassCards(new GetCardsListener() {


            @Override
            public void onSuccess(GetCardsResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);
                        // Hides or shows the new-card form to match the other-card box before the
                        // list appears.
                        updateCardsVisibility();

                        for (MasterPassCard item : result.getCards()) {
                            selectableCards.add(item);
                        }

                        // The second argument is the other-card state: false here, while the
                        // other-card listener passes the box's current value.
                        cardsAdapter.setList(selectableCards, false);
                        cardsAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onInternalError(InternalError error) {
                handleInternalError(error);

            }

            @Override
            public void onServiceError(ServiceError error) {
                handleServiceError(error);
            }
        });
    }


    final Uri buildRawUri(String video) {
        return Uri.parse("android.resource://"
                + this.getPackageName()
                + "/raw/"
                + video);
    }

    /**
     * Returns true when the stored mobile number exists and passes CheckEditText.isValidPhone.
     * Otherwise it shows a non-cancelable phone dialog and returns false, so onCreate creates no
     * controller. The flow then continues from that dialog: closing it shows the card form, and a
     * valid new number goes to updateUserPhone, which rebuilds the controller and re-runs
     * checkAccountStatus.
     */
    private boolean checkUserPhone(LogonModel logonModel) {

        CheckEditText checkEditText = new CheckEditText();

        if (logonModel.getUserMobile() == null || !checkEditText.isValidPhone(logonModel.getUserMobile())) {
            final UserPhoneAlertFragment userPhoneAlertFragment = new UserPhoneAlertFragment("Sisteme kayıtlı uygun telefon numaranız bulunmuyor.", "Telefon numaranızı güncelleyerek ödeme işlemlerine devam edebilirsiniz.Başında sıfır olmadan aşağıdaki alana girebilirsiniz. \n\nSistemdeki mevcut numaranız: " + logonModel.getUserMobile(), new UserPhoneAlertFragment.onFragmentViewCreated() {
                @Override
                public void onMasterPassOtpFragmentCreated(UserPhoneAlertFragment fragment) {
                    View view = fragment.getView();
                    final EditText phoneEdit = (EditText) view.findViewById(R.id.et_dialog_phone_edit);
                    final TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.til_dialog_phone_edit);

                    view.findViewById(R.id.btn_user_phone_dialog_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.getDialog().dismiss();
                            // A controller is created here only when some number is stored, even
                            // one that failed validation.
                            if (logonModel.getUserMobile() != null)
                                masterPassController = new MasterPassController(getApplicationContext(), logonModel);
                            showCardForm();
                        }
                    });

                    view.findViewById(R.id.btn_user_phone_alert_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                CheckEditText checkEditText = new CheckEditText();
                                // The number is checked locally first and only a valid one is sent
                                // to the server; otherwise the input layout shows an error and the
                                // dialog stays open.
                                if (checkEditText.isValidPhone(phoneEdit.getText().toString())) {
                                    inputLayout.setError(null);
                                    updateUserPhone(phoneEdit.getText().toString(), fragment);
                                } else {
                                    inputLayout.setError("Uygun telefon numarası giriniz.");
                                }
                            } catch (final Exception ex) {
                                ex.printStackTrace();
                            }


                        }
                    });
                }
            });
            userPhoneAlertFragment.setCancelable(false);
            userPhoneAlertFragment.show(getSupportFragmentManager(), userPhoneAlertFragment.getTag());
            return false;
        }


        return true;
    }

    /**
     * Target of the header's back button; it behaves exactly like the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Links the user's existing MasterPass account to this program. The SDK answers with a
     * verification request, which handleServiceResult turns into an OTP, MPIN or 3D dialog. A
     * successful OTP check then re-runs checkAccountStatus, which loads the cards if the account
     * now reports as linked.
     */
    private void linkCardToAsis(MasterPassController masterPassController) {
        showProgress(true);
        masterPassController.linkCardToAsis(new LinkCardToClientListener() {

            @Override
            public void onVerifyUser(ServiceResult serviceResult) {
                handleServiceResult(serviceResult);
            }

            @Override
            public void onInternalError(InternalError error) {
                handleInternalError(error);
            }

            @Override
            public void onServiceError(ServiceError error) {
                handleServiceError(error);
            }
        });
    }

    /**
     * Hides the progress bar and opens the verification dialog the SDK asks for. OTP and M_PIN
     * both use MasterPassOtpDialogFragment, told apart by its boolean argument and given the
     * response code; THREE_D_SECURE opens the 3D fragment. Any other result type opens nothing.
     * Each dialog is non-cancelable, so it closes only through the buttons wired in the matching
     * on...FragmentCreated callback.
     */
    private void handleServiceResult(ServiceResult serviceResult) {
        showProgress(false);
        String refId = serviceResult.getRefNo();
        String responseCode = serviceResult.getResponseCode();
        String responseDescription = serviceResult.getResponseDesc();
        MasterPassConstants.MpServiceResult mpServiceResultValue = MasterPassConstants.getServiceResultType(serviceResult);


        switch (mpServiceResultValue) {
            case OTP:
                MasterPassOtpDialogFragment otpDialog = new MasterPassOtpDialogFragment(BakiyeYuklemeKartIslem.this, true, responseCode);
                otpDialog.setArguments(new Bundle());
                otpDialog.setCancelable(false);
                otpDialog.show(getSupportFragmentManager(), otpDialog.getTag());
                break;
            case M_PIN:
                MasterPassOtpDialogFragment mpinDialog = new MasterPassOtpDialogFragment(BakiyeYuklemeKartIslem.this, false, responseCode);
                mpinDialog.setArguments(new Bundle());
                mpinDialog.setCancelable(false);
                mpinDialog.show(getSupportFragmentManager(), mpinDialog.getTag());
                break;
            case THREE_D_SECURE:
                MasterPass3DDialogFragment mp3dDialog = new MasterPass3DDialogFragment(BakiyeYuklemeKartIslem.this);
                mp3dDialog.setCancelable(false);
                mp3dDialog.show(getSupportFragmentManager(), mp3dDialog.getTag());
                break;
        }


    }

    /**
     * Switches to the new-card form: hides the saved-card list and shows the MasterPass info and
     * card fields. The holder-name field is shown for a direct purchase, and the nickname field
     * when the MasterPass box asks to register the card. Posted to the UI thread, as SDK callbacks
     * also call it.
     */
    private void showCardForm() {
        showProgress(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cardsLayout.setVisibility(View.GONE);
                masterPassInfoLayout.setVisibility(View.VISIBLE);
                cardNumberContainer.setVisibility(View.VISIBLE);
                cardDetailContainer.setVisibility(View.VISIBLE);
                nameContainer.setVisibility((masterPassCheckBox.isChecked()) ? View.GONE : View.VISIBLE);
                nicknameContainer.setVisibility((masterPassCheckBox.isChecked()) ? View.VISIBLE : View.GONE);

            }
        });
    }

    /**
     * Pays with a saved MasterPass card. The getMifareId value comes from the selectedCard field,
     * the card read from the intent. onClick passes the saved card's name as sessionId and its
     * masked number as maskedPan. Each callback first hides the progress dialog; success commits
     * the order with an empty card number and the result's reference number and token.
     */
    private void purchaseWithSavedCard(int sessionNumber, String sessionId, double loadAmount, double commissionAmount, String maskedPan) {
        masterPassController.purshaseWithCard(selectedCard.getMifareId(), sessionNumber, sessionId, loadAmount, commissionAmount, maskedPan, new PurchaseListener() {

            @Override
            public void onSuccess(PurchaseResult result) {
                setLoadingVisible(false);
                successPaymentFlow("", result.getRefNo(), result.getToken(), "Ödeme işlemi tamamlandı.En kısa sürede yolcu kartınıza bakiye aktarılacaktır.");
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                setLoadingVisible(false);
                handleServiceResult(result);
            }

            @Override
            public void onInternalError(InternalError error) {
                setLoadingVisible(false);
                handleInternalError(error);
            }

            @Override
            public void onServiceError(ServiceError error) {
                setLoadingVisible(false);
                handleServiceError(error);
            }
        });

    }

    /**
     * Shows or hides the modal progressDialog, posted to the UI thread so SDK callbacks can call
     * it. progressBar is checked only as a sign that setViews has run, since both are created
     * there. The isShowing checks make repeated calls harmless.
     */
    final void setLoadingVisible(final boolean visible) {
        if (progressBar != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (visible) {
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });

        }

    }

    /**
     * Offered when the SDK reports an invalid user id; the message starts with the stored mobile
     * number. Cancel finishes the activity. OK asks the SDK to update the MasterPass user id, and
     * its verification request goes to handleServiceResult like any other.
     */
    private void showInvalidUserIdDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(com.evsaro.izmirimkart.BakiyeYuklemeKartIslem.this);
                final int width = getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_remove_card);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        int height = dialog.getWindow().getDecorView().getHeight();
                        // Width is about 92% of the screen: width * 6 is an integer, then divided
                        // by 6.5, so 1080 px gives 6480 / 6.5 = 996.9, cast to 996. Height keeps
                        // the measured decor height, which exists only once the dialog is shown.
                        dialog.getWindow().setLayout(((int) (width * 6 / 6.5)), height);
                    }
                });

                String alertText = logonModel.getUserMobile() + "\n" + getResources().getString(R.string.mp_invalid_user_id);
                ((TextView) dialog.findViewById(R.id.tv_mp_remove_card_alert_message)).setText(alertText);
                ((Button) dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });

                ((Button) dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        setLoadingVisible(true);
                        masterPassController.updateMasterpassUserId(new UpdateUserListerner() {
                            @Override
                            public void onVerifyUser(ServiceResult serviceResult) {
                                setLoadingVisible(false);
                                handleServiceResult(serviceResult);
                            }

                            @Override
                            public void onInternalError(InternalError error) {
                                setLoadingVisible(false);
                                handleInternalError(error);
                            }

                            @Override
                            public void onServiceError(ServiceError error) {
                                setLoadingVisible(false);
                                handleServiceError(error);
                            }
                        });

                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * With the other-card box unticked, every new-card field is hidden, leaving the saved-card
     * list as the way to pay. With it ticked, the card fields show, plus the holder name for a
     * direct purchase or the nickname for registration. The saved-card list's own visibility is
     * not changed here.
     */
    private void updateCardsVisibility() {
        showProgress(false);
        boolean isChecked = otherCardCheckBox.isChecked();
        if (isChecked == false) {
            cardNumberContainer.setVisibility(View.GONE);
            nicknameContainer.setVisibility(View.GONE);
            nameContainer.setVisibility(View.GONE);
            cardDetailContainer.setVisibility(View.GONE);
        } else {
            nameContainer.setVisibility((masterPassCheckBox.isChecked()) ? View.GONE : View.VISIBLE);
            nicknameContainer.setVisibility((masterPassCheckBox.isChecked()) ? View.VISIBLE : View.GONE);
            cardNumberContainer.setVisibility(View.VISIBLE);
            cardDetailContainer.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Posts a PaymentResultDialog to the UI thread so SDK callbacks can call this. resultStatus
     * picks the success video or the error image, and decides whether OK leads home.
     */
    private void showResultDialog(String message, boolean resultStatus) {
        runOnUiThread(new PaymentResultDialog(this, resultStatus, message));
    }

    /**
     * Hides progress, builds the message and commits a failed top-up. Code E000 gets a fixed
     * generic text, any other code the SDK description, and the code is appended to either with no
     * separator. Every caller, including card loading and OTP resend, therefore also sends the
     * failed commit.
     */
    final void handleInternalError(InternalError error) {
        showProgress(false);
        Log.e(logTag, "internalError:\n" + error.getErrorDesc());
        String errorCodeText = "";
        if (error.getErrorCode().equals("E000")) {
            errorCodeText = "İşlemleri şuan gerçekleştiremiyoruz. lütfen daha sonra tekrar deneyin.";
        } else {
            errorCodeText = error.getErrorDesc();
        }
        errorCodeText = errorCodeText + error.getErrorCode();

        showResultDialog(errorCodeText, false);
        // The error code is sent as both the provision id and the bank result id.
        errorPaymentResultFlow(error.getErrorCode(), error.getErrorCode(), error.getErrorDesc());
    }


    /**
     * Posts the remove confirmation for the tapped card to the UI thread; RemoveCardDialog and its
     * listeners carry out the deletion.
     */
    private void showRemoveCardDialog(SelectableMasterPassCard selectedCard) {
        runOnUiThread(new RemoveCardDialog(this, selectedCard));
    }

    /**
     * Hides progress and logs the error. An invalid user id opens showInvalidUserIdDialog and
     * commits nothing. Otherwise NON_LIMIT and CANCELLED_3D get fixed descriptions and other codes
     * keep the SDK's own. A result dialog and a failed commit follow, with the error's ref number
     * as provision id.
     */
    final void handleServiceError(ServiceError error) {
        showProgress(false);
        Log.e(logTag, "ServiceError:\n" + error.getMdErrorMsg());
        if (error.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.INVALID_USER_ID.getValue()))) {
            showInvalidUserIdDialog();
        } else {
            if (error.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.NON_LIMIT.getValue()))) {
                error.setResponseDesc("Yetersiz bakiye");
            } else if (error.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.CANCELLED_3D.getValue()))) {
                error.setResponseDesc("3D Secure şifresi geçersiz.");
            }

            showResultDialog(error.getResponseDesc(), false);
            errorPaymentResultFlow(error.getRefNo(), error.getResponseCode(), error.getResponseDesc());
        }


    }

    /**
     * If set, this is cancelled when the user cancels progressDialog with the back key; see
     * setViews.
     */
    public Call<StartTopUpOrderResult> getTopUpResultCall;

    /**
     * The card read from the intent in onCreate; its getMifareId value goes with every purchase
     * request. Null if the intent lacks the CARD bundle.
     */
    UserCardsResponse.Result selectedCard;

    /**
     * Shows the page in a WebView inside a non-cancelable dialog. Closing a page opened from the
     * terms text ticks the terms box, which counts as accepting the terms.
     */
    private void openUrl(String url) {
        // Read and cleared at once, so a later call from the info banner, which never sets the
        // flag, cannot tick the box.
        final boolean acceptsTerms = termsLinkOpened;
        termsLinkOpened = false;
        WebView webView = new WebView(context);

        webView.loadUrl(url);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(webView).setCancelable(false)
                .setNeutralButton("Kapat", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (acceptsTerms) {
                            termsCheckBox.setChecked(true);
                        }
                        dialog.dismiss();

                    }
                });
        builder.show();
    }

    /**
     * Sends the logon model's identity fields with the new phone to the user web API and shows the
     * outcome in a snackbar. Status 200 with update result 1 stores the phone and saves the model
     * as JSON under the login preferences, so a later onCreate reads it. It then closes the phone
     * dialog, rebuilds masterPassController and re-runs checkAccountStatus. Any other status or
     * result shows the message in the dialog's error text and keeps the dialog open.
     */
    private void updateUserPhone(final String phone, final UserPhoneAlertFragment fragment) {

        final TextView errorView = (TextView) fragment.getView().findViewById(R.id.tv_dialog_phone_error);


        setLoadingVisible(true);
        UpdateUserController userController = new UpdateUserController(getApplicationContext());
        UpdateUserRequest userUpdateRequest = new UpdateUserRequest(logonModel.getUserUID(), logonModel.getIdentityNumber(), logonModel.getFirstName(), logonModel.getLastName(), logonModel.getEmail(), phone);

        userController.updateUserProfile(userUpdateRequest, new UpdateUserController.UpdateUserListener() {
            @Override
            public void onComplete(UpdateUserResult result) {
                setLoadingVisible(false);
                String alertMessage = "";
                // A status other than 200 gets a fixed message. Otherwise the server's description
                // is shown, even when the update itself was refused.
                if (result.getStatusCode() != 200) {
                    alertMessage = "Güncelleme yapılırken Hata ile karşılaşıldı\nDaha sonra tekrar deneyiniz.";

                } else {
                    alertMessage = result.getResult().getDecription();
                }

                final String snackbarMessage = alertMessage;


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Snackbar snackbar = Snackbar
                                .make(cardsRecyclerView, snackbarMessage, Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(getResources().getColor(R.color.red));
                        snackbar.show();
                    }
                });

                if (result.getStatusCode() == 200) {
                    errorView.setVisibility(View.GONE);
                    if (result.getResult().getUpdateResult() == 1) {
                        logonModel.setUserMobile(phone);

                        Gson gson = new Gson();
                        String logonModelValue = gson.toJson(logonModel);


                        SharedPreferences preferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor = preferences.edit();
                        editor.putString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, logonModelValue);
                        // commit writes synchronously, so the stored model is updated before the
                        // controller is rebuilt below.
                        editor.commit();

                        fragment.dismiss();

                        // A new controller is built from the updated model before
                        // checkAccountStatus uses it.
                        masterPassController = new MasterPassController(getApplicationContext(), logonModel);
                        phoneView.setText(logonModel.getUserMobile());
                        checkAccountStatus();
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(alertMessage);
                    }
                } else {

                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(alertMessage);


                }
            }
        });
    }

    /**
     * Sends the entered code to the SDK. Success closes the dialog and re-runs checkAccountStatus.
     * A further verification request closes it and opens the next step, and internal errors close
     * it too. Among service errors only WRONG_PASS closes the dialog, so other service errors
     * leave it open for another attempt after the error dialog.
     */
    private void validateOtp(MasterPassEditText pinEdit, final MasterPassOtpDialogFragment fragment) {
        masterPassController.validateTransaction(pinEdit, new ValidateTransactionListener() {
            @Override
            public void onSuccess(ValidateTransactionResult result) {
                setLoadingVisible(false);
                fragment.dismiss();
                checkAccountStatus();
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                setLoadingVisible(false);
                fragment.dismiss();
                handleServiceResult(result);
            }

            @Override
            public void onInternalError(InternalError error) {
                setLoadingVisible(false);
                fragment.dismiss();
                handleInternalError(error);

            }

            @Override
            public void onServiceError(ServiceError error) {

                if (error.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.WRONG_PASS.getValue()))) {
                    fragment.dismiss();
                }
                setLoadingVisible(false);
                handleServiceError(error);

            }
        });
    }

    /**
     * Finds and configures every view, fills the amount and contact fields and wires listeners. It
     * reads loadAmountText, commissionAmountText and logonModel, so onCreate must set these first.
     */
    private void setViews() {
        progressBar = (ProgressBar) findViewById(R.id.pb_bakiye_yukle_kart_islem);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor.. \n" + "Lütfen Bekleyin.");
        // Cancelling the loading dialog with the back key also cancels getTopUpResultCall, if one
        // is set.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getTopUpResultCall != null) {
                    getTopUpResultCall.cancel();
                }
            }
        });
        progressDialog.setCancelable(true);
        // The back key can cancel the dialog; a touch outside cannot.
        progressDialog.setCanceledOnTouchOutside(false);

        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("Yükleniyor.. \n" + "Lütfen Bekleyin.");
        waitDialog.setCancelable(false);

        mainContainer = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_main_container);

        loadAmountView = (TextView) findViewById(R.id.tv_bakiye_yukle_yuklenecek_tutar_value);
        pendingAmountView = (TextView) findViewById(R.id.tv_bakiye_yukle_bekleyen_tutar_value);
        totalAmountView = (TextView) findViewById(R.id.tv_bakiye_yukle_toplam_tutar_value);

        phoneView = (TextView) findViewById(R.id.tv_bakiye_yukle_phone);
        emailView = (TextView) findViewById(R.id.tv_bakiye_yukle_mail);

        cardNicknameEdit = (EditText) findViewById(R.id.et_bakiye_yukle_kart_özel_isim);

        nameEditText = (EditText) findViewById(R.id.et_bakiye_yukle_ad_soyad);
        cardNumberEdit = (MasterPassEditText) findViewById(R.id.et_bakiye_yukle_kredi_kart_no);
        cvvEdit = (MasterPassEditText) findViewById(R.id.et_bakiyle_yukle_ccv_number);

        submitButton = (Button) findViewById(R.id.btn_bakiye_yukle_kart_islem_tamamla);
        submitButton.setOnClickListener(this);

        monthSpinner = (Spinner) findViewById(R.id.sp_bakiye_yukle_kart_islem_ay);
        yearSpinner = (Spinner) findViewById(R.id.sp_bakiye_yukle_kart_islem_yil);

        // The raw texts are shown first. The fields are then rewritten as numbers by dropping
        // spaces and TL and turning the decimal comma into a point, so "25,50 TL" becomes "25.50".
        // With a commission of "1,00 TL" the total is 26.5, formatted by Toolbar.setMoneyFormat
        // with TL removed. Both extras must be present and numeric, as nothing here catches a
        // parse failure.
        loadAmountView.setText(loadAmountText);
        pendingAmountView.setText(commissionAmountText);
        loadAmountText = loadAmountText.replace(" ", "").replace("TL", "").replace(",", ".");
        commissionAmountText = commissionAmountText.replace(" ", "").replace("TL", "").replace(",", ".");
        double totalAmount = Double.parseDouble(loadAmountText) + Double.parseDouble(commissionAmountText);
        Toolbar tb = new Toolbar(context);
        totalAmountView.setText(tb.setMoneyFormat(totalAmount).replace("TL", "").trim());
        phoneView.setText(logonModel.getUserMobile());
        emailView.setText(logonModel.getEmail());

        nameContainer = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_ad_soyad);
        cardNumberContainer = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_kredi_kart_no);
        cardDetailContainer = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_kredi_kart_detay);
        masterPassInfoLayout = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_mp_bilgi);

        termsLayout = (LinearLayout) findViewById(R.id.ll_masterpass_terms);

        cardsLayout = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_masterpass_cards);
        nicknameContainer = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_kart_özel_isim);
        termsCheckBox = (CheckBox) findViewById(R.id.chk_masterpass_terms);
        String termsLinkText = getString(R.string.masterpass_terms_link_text);
        termsTextView = (TextView) findViewById(R.id.tv_masterpass_terms);
        // Html.fromHtml turns anchor tags in the string resource into URLSpans, which the custom
        // movement method above opens.
        termsTextView.setText(Html.fromHtml(termsLinkText));
        termsTextView.setMovementMethod(linkMovementMethod);


        otherCardCheckBox = (CheckBox) findViewById(R.id.chk_bakiye_yukle_baska_kart);
        masterPassCheckBox = (CheckBox) findViewById(R.id.chk_mp_onay);
        // Ticking the MasterPass box switches the form from holder name to card nickname, the
        // field each purchase path needs; the terms box is shown in both states.
        masterPassCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nameContainer.setVisibility(View.GONE);
                    nicknameContainer.setVisibility(View.VISIBLE);
                    nicknameContainer.requestFocus();
                    termsCheckBox.setVisibility(View.VISIBLE);
                } else {
                    nameContainer.setVisibility(View.VISIBLE);
                    nicknameContainer.setVisibility(View.GONE);
                    nameContainer.requestFocus();
                    termsCheckBox.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cardsRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        cardsRecyclerView.setLayoutManager(layoutManager);
        cardsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        cardsRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Selecting a saved card unticks the other-card box, whose listener then hides the
        // new-card form while keeping the selection. The remove button opens the remove
        // confirmation. The adapter gets the same selectableCards list that loadMasterPassCards
        // fills.
        cardsAdapter = new SelectableMasterPassAdapter(new SelectableMasterPassViewHolder.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SelectableMasterPassCard card) {
                otherCardCheckBox.setChecked(false);
                cardsAdapter.getSelectedItems();

            }
        }, new SelectableMasterPassViewHolder.OnRemoveButtonClickListener() {
            @Override
            public void onClicked(SelectableMasterPassCard card) {
                showRemoveCardDialog(card);
            }
        }, selectableCards, false);
        cardsRecyclerView.setAdapter(cardsAdapter);

        infoAlertText = (TextView) findViewById(R.id.tv_masterpass_info_alert);
        infoAlertLayout = (LinearLayout) findViewById(R.id.ll_masterpass_info_alert);

        // The info banner and its text both open the MasterPass site in openUrl. termsLinkOpened
        // stays false, so closing that page never ticks the terms box.
        infoAlertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("https://masterpass.com/tr-tr.html");
            }
        });
        infoAlertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("https://masterpass.com/tr-tr.html");
            }
        });
    }

    /**
     * Swaps the main content for the inline progress bar; INVISIBLE keeps the content's layout
     * space while hidden. Skipped until setViews has found progressBar.
     */
    private void showProgress(final boolean visible) {
        if (progressBar != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (visible) {
                        mainContainer.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        mainContainer.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Adds a row to the local activity log with the given error code and message. The row is
     * tagged with user, session, channel, city and IP from the last stored program parameters.
     */
    public void CreateActvLog(String errorCode, String message) {
        String userUID = "";
        String sessionNumber = "";
        String channelCode = "";
        String cityCode = "";
        String ipAddress = "";
        // Values are read in order; once one fails, the rest stay empty.
        try {
            DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            ProgramParam pp = db.getLastProgramParam();
            userUID = pp.get_user_uid();
            sessionNumber = pp.get_session_nbr();
            channelCode = pp.get_channel_cd();
            ipAddress = pp.get_ip_address();
            cityCode = pp.get_city_code();
        } catch (Exception ex) {

        }

        // A failed write is swallowed, so logging never interrupts the payment flow; the
        // transaction code and page number are fixed for this screen.
        try {
            DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            ActvLog actv = new ActvLog();
            actv.set_user_uid(userUID);
            actv.set_session_nbr(sessionNumber);
            actv.set_channel_cd(channelCode);
            actv.set_error_cd(errorCode);
            actv.set_trans_cd("tMBL_ODM");
            actv.set_trans_page_nbr("00");
            actv.set_actv_log(message);
            actv.set_actv_time(this.getNowDateTime());
            actv.set_ipAdress(ipAddress);
            actv.set_cityCode(cityCode);
            db.addActvLog(actv);

        } catch (Exception ex) {

        }
    }

    /**
     * Commits a failed top-up for the order last stored in the MasterPass preferences. It sends
     * payment result false, the stored ref number as auth code, and the caller's values as
     * provision id, bank result id and bank result text. Missing preferences give empty strings,
     * and the session id is sent as 0. The callback only hides the loading dialog, whatever the
     * outcome.
     */
    public void errorPaymentResultFlow(String provisionBankId, String bankResult, String bankReason) {
        setLoadingVisible(true);
        final SharedPreferences preferences = getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        String orderNumber = preferences.getString(MasterpassHelper.Last_TopUp_Order_Number, "");
        int orderID = preferences.getInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
        String refNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");

        MasterPassWebApiController webApiController = new MasterPassWebApiController(getApplicationContext());
        CommitTopUpRequest commitRequest = new CommitTopUpRequest();
        commitRequest.setPaymentResult(false);
        commitRequest.setAuthCode(refNo);
        commitRequest.setBankResult(bankReason);
        commitRequest.setBankResultID(bankResult);
        commitRequest.setOrderNumber(orderNumber);
        commitRequest.setSessionId(0);
        commitRequest.setProvisionId(provisionBankId);
        webApiController.commitTopUp(commitRequest, new MasterPassWebApiController.CommitTopUpListener() {
            @Override
            public void onTaskComplate(Boolean isSuccess) {
                setLoadingVisible(false);
            }
        });
    }

    /**
     * Returns "01" to "12"; the padding keeps each entry two digits wide, and onClick parses them
     * back to 1 to 12.
     */
    public List<String> getMonthList() {
        List<String> monthList = new ArrayList<String>();
        for (int i = 1; i < 13; i++) {
            if (i < 10)
                monthList.add("0" + String.valueOf(i));
            else
                monthList.add(String.valueOf(i));
        }
        return monthList;
    }

    /**
     * Formats the current local time as yyyy-MM-dd HH:mm:ss. Time.month counts from 0, hence the
     * +1, and each field under 10 gets a leading zero, so month index 2 becomes "03" and hour 9
     * becomes "09".
     */
    public String getNowDateTime() {
        Time t = new Time(Time.getCurrentTimezone());
        t.setToNow();
        String year = Integer.toString(t.year);
        String month = (t.month + 1 >= 10) ? Integer.toString(t.month + 1) : "0" + Integer.toString(t.month + 1);
        String day = (t.monthDay >= 10) ? Integer.toString(t.monthDay) : "0" + Integer.toString(t.monthDay);
        String hour = (t.hour >= 10) ? Integer.toString(t.hour) : "0" + Integer.toString(t.hour);
        String minute = (t.minute >= 10) ? Integer.toString(t.minute) : "0" + Integer.toString(t.minute);
        String second = (t.second >= 10) ? Integer.toString(t.second) : "0" + Integer.toString(t.second);
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }

    public String getSessionNumber() {
        return sessionNumberValue;
    }

    /**
     * Returns 30 four-digit years starting with the current one; onClick keeps only their last two
     * digits as the expiry year.
     */
    public List<String> getYearList() {
        List<String> yearList = new ArrayList<String>();
        Time t = new Time(Time.getCurrentTimezone());
        t.setToNow();
        int year = t.year;
        for (int i = 0; i < 30; i++) {
            yearList.add(String.valueOf(year + i));

        }

        return yearList;
    }

    /**
     * Handles the result of a screen started with request code 1, whose ResultCode and Message
     * extras arrive as strings. A missing or non-numeric code is swallowed, leaving code 0 and an
     * empty message, which shows as a failure. Code 1 shows the success dialog; anything else
     * shows the failure dialog with its code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        int resultCodeValue = 0;
        String message = "";

        try {
            if (requestCode == 1) {
                activityResultReceived = true;
                if (resultCode == RESULT_OK) {

                    resultCodeValue = Integer.valueOf(intent.getStringExtra("ResultCode"));
                    message = intent.getStringExtra("Message");
                    CreateActvLog("2602", "onActivityResult:" + message);
                }
            }
        } catch (final Exception ex) {
        }

        try {
            // Counted for every result, whatever the request code. From the fourth on, OK finishes
            // the activity instead of re-enabling payment: attemptCount 3 re-enables submit, 4
            // finishes.
            attemptCount++;

            if (resultCodeValue == 1) {
                final CustomDialog cd = new CustomDialog(dialogContext, CustomDialog.PAYMENT_RESULT_DIALOG, 200);
                cd.show();
                cd.img_payment_result_status.setBackgroundResource(R.drawable.payment_ok);
                cd.tv_payment_result_message.setText(message);
                cd.tv_payment_result_error_code.setVisibility(View.INVISIBLE);
                if (cd.btn_payment_result_ok != null) {
                    cd.btn_payment_result_ok.setText(getResources().getString(R.string.str_dc_ok));
                    cd.btn_payment_result_ok.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            if (cd.isShowing()) {
                                // Set before the checks below, so OK on a showing success dialog
                                // always ends in finish(), even when attemptCount is under 4.
                                finishRequested = true;
                                if (attemptCount < 4) {
                                    paymentEnabled = true;
                                    submitButton.setEnabled(true);
                                    cd.dismiss();
                                } else {
                                    finish();
                                }

                                if (finishRequested == true) {

                                    finish();
                                }
                            }
                            cd.dismiss();
                        }
                    });
                }
            } else {

                final CustomDialog cd = new CustomDialog(dialogContext, CustomDialog.PAYMENT_RESULT_DIALOG, 200);
                cd.show();
                cd.img_payment_result_status.setBackgroundResource(R.drawable.payment_nok);
                cd.tv_payment_result_message.setText(message);
                cd.tv_payment_result_error_code.setVisibility(View.VISIBLE);
                cd.tv_payment_result_error_code.setText("Hata Kodu : " + String.valueOf(resultCodeValue));

                if (cd.btn_payment_result_ok != null) {
                    cd.btn_payment_result_ok.setText(getResources().getString(R.string.str_dc_ok));
                    cd.btn_payment_result_ok.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (cd.isShowing()) {
                                if (attemptCount < 4) {
                                    paymentEnabled = true;
                                    submitButton.setEnabled(true);
                                    cd.dismiss();
                                } else {
                                    finish();
                                }

                                // True only after an earlier success dialog's OK; below 4
                                // attempts, a failure alone never finishes here.
                                if (finishRequested == true) {
                                    finish();
                                }
                            }
                            cd.dismiss();
                        }
                    });
                }
            }
        } catch (final Exception ex) {
        }
    }


    /**
     * Submit handler. The load amount is read back from its display text with TL dropped and a
     * decimal point, so "25,50 TL" gives 25.5. The commission text is only trimmed and converted,
     * so it must hold a bare number. A selected saved card needs only the terms box before
     * purchaseWithSavedCard. Otherwise validateInputs runs, the start is logged, and the
     * MasterPass box chooses registerAndPurchase or directPurshase.
     */
    @Override
    public void onClick(View v) {
        if ((v.getId() == R.id.btn_bakiye_yukle_kart_islem_tamamla)) {
            MasterPassWebApiController webApiController = new MasterPassWebApiController(this);
            double loadAmount = Double.parseDouble(loadAmountView.getText().toString().replace("TL", "").trim().replace(",", "."));
            double commissionAmount = Double.parseDouble(pendingAmountView.getText().toString().trim().replace(",", "."));

            int sessionNumber = sessionNumberValue.length() > 0 ? Integer.parseInt(sessionNumberValue) : 0;


            if (cardsAdapter.getSelectedItems().size() > 0) {
                // Only the first selected item is used. This local selectedCard shadows the field
                // within this block; purchaseWithSavedCard still reads the field for the
                // getMifareId value.
                MasterPassCardModel selectedCard = (MasterPassCardModel) cardsAdapter.getSelectedItems().get(0);
                if (selectedCard != null) {
                    if (!termsCheckBox.isChecked()) {
                        Snackbar snackbar = Snackbar
                                .make(cardsRecyclerView, "MasterPass kullanım koşullarını onaylamanız gerekmektedir.", Snackbar.LENGTH_SHORT);

                        snackbar.setActionTextColor(getApplicationContext().getResources().getColor(R.color.red));
                        snackbar.show();
                    } else {
                        setLoadingVisible(true);
                        // The card's name is passed in the sessionId slot and its masked number as
                        // maskedPan.
                        purchaseWithSavedCard(sessionNumber, selectedCard.getName(), loadAmount, commissionAmount, selectedCard.getMaskedPan());
                    }
                }

            } else {
                if (validateInputs()) {
                    setLoadingVisible(true);
                    CreateActvLog("2610", "Ödeme işlemi başlatıldı: UserId: " + logonModel.getUserUID() + ", Session:" + this.getSessionNumber());

                    int expiryMonth = Integer.parseInt(monthSpinner.getSelectedItem().toString());
                    // Keeps the last two digits of the four-digit year string that getYearList
                    // built.
                    int expiryYear = Integer.parseInt(yearSpinner.getSelectedItem().toString().substring(2, 4));

                    if (masterPassCheckBox.isChecked()) {
                        String cardNickname = cardNicknameEdit.getText().toString();

                        // Registering needs a phone number of at least 8 characters. A shorter or
                        // missing one opens the phone dialog instead of paying, and that dialog's
                        // buttons close the loading dialog started above.
                        if (logonModel.getUserMobile() == null || logonModel.getUserMobile().length() < 8) {
                            UserPhoneAlertFragment userPhoneAlertFragment = new UserPhoneAlertFragment("Sisteme kayıtlı uygun telefon numaranız bulunmuyor.", "Kredi kart bilgilerinizi MasterPass ile kaydederek işlem yapabilmek için telefon numaranızı güncelleştirmeniz gerek.", new UserPhoneAlertFragment.onFragmentViewCreated() {
                                @Override
                                public void onMasterPassOtpFragmentCreated(UserPhoneAlertFragment userPhoneAlertFragment) {
                                    View v = userPhoneAlertFragment.getView();
                                    final EditText phoneEdit = (EditText) v.findViewById(R.id.et_dialog_phone_edit);
                                    final TextInputLayout inputLayout = (TextInputLayout) v.findViewById(R.id.til_dialog_phone_edit);

                                    v.findViewById(R.id.btn_user_phone_dialog_close).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            userPhoneAlertFragment.getDialog().dismiss();
                                            // Closing falls back to the card form and clears the
                                            // loading dialog opened before the phone check.
                                            showCardForm();
                                            setLoadingVisible(false);
                                        }
                                    });

                                    v.findViewById(R.id.btn_user_phone_alert_ok).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The loading dialog from submit is hidden first;
                                            // updateUserPhone shows its own while its request
                                            // runs.
                                            setLoadingVisible(false);
                                            try {
                                                CheckEditText checkEditText = new CheckEditText();
                                                if (checkEditText.isValidPhone(phoneEdit.getText().toString())) {
                                                    inputLayout.setError(null);
                                                    updateUserPhone(phoneEdit.getText().toString(), userPhoneAlertFragment);
                                                } else {
                                                    inputLayout.setError("Uygun telefon numarası giriniz.");
                                                }
                                            } catch (final Exception ex) {
                                                ex.printStackTrace();
                                            }


                                        }
                                    });
                                }
                            });
                            userPhoneAlertFragment.setCancelable(false);
                            userPhoneAlertFragment.show(getSupportFragmentManager(), userPhoneAlertFragment.getTag());

                        } else {
                            // The SDK reads card number, expiry, nickname and terms state from the
                            // passed views and values. Success commits with the card number from
                            // the result.
                            masterPassController.registerAndPurchase(cardNumberEdit, expiryMonth, expiryYear, loadAmount, commissionAmount, cardNickname, termsCheckBox, selectedCard.getMifareId(), sessionNumber, new RegisterAndPurchaseListener() {
                                @Override
                                public void onSuccess(RegisterAndPurchaseResult result) {
                                    setLoadingVisible(false);
                                    successPaymentFlow(result.getCard().getCardNumber(), result.getRefNo(), result.getToken(), "Ödeme işlemi başarılı");
                                }

                                @Override
                                public void onVerifyUser(ServiceResult result) {
                                    setLoadingVisible(false);
                                    handleServiceResult(result);
                                }

                                @Override
                                public void onInternalError(InternalError error) {
                                    setLoadingVisible(false);
                                    handleInternalError(error);
                                }

                                @Override
                                public void onServiceError(ServiceError error) {
                                    setLoadingVisible(false);
                                    handleServiceError(error);
                                }
                            });
                        }
                    } else {
                        lastCardHolderName = nameEditText.getText().toString();
                        // Unlike registration, this path also passes the holder name and the CVV
                        // field; the getMifareId value again comes from the selectedCard field.
                        masterPassController.directPurshase(cardNumberEdit, nameEditText.getText().toString(), expiryMonth, expiryYear, loadAmount, commissionAmount, cvvEdit, termsCheckBox, selectedCard.getMifareId(), sessionNumber, new DirectPurchaseListener() {

                            @Override
                            public void onSuccess(DirectPurchaseResult result) {
                                setLoadingVisible(false);
                                successPaymentFlow(result.getCard().getCardNumber(), result.getRefNo(), result.getToken(), "Ödeme işlemi başarılı");
                            }

                            @Override
                            public void onVerifyUser(ServiceResult result) {
                                handleServiceResult(result);
                                setLoadingVisible(false);
                            }

                            @Override
                            public void onInternalError(InternalError error) {
                                setLoadingVisible(false);
                                handleInternalError(error);
                            }

                            @Override
                            public void onServiceError(ServiceError error) {
                                setLoadingVisible(false);
                                handleServiceError(error);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakiye_yukleme_kart_islem);

        context = this;

        // A missing CARD bundle or extra throws here and is only printed, leaving selectedCard or
        // the amount texts null; setViews then still needs the amounts.
        try {
            Bundle bundle = getIntent().getBundleExtra("CARD");
            selectedCard = (UserCardsResponse.Result) bundle.getSerializable("CARD_MODEL");
            loadAmountText = getIntent().getStringExtra("YUKLENECEK_MIKTAR");
            commissionAmountText = getIntent().getStringExtra("KOMISYON_TUTARI");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        View header = findViewById(R.id.incHeader);

        header.findViewById(R.id.btnBack).setOnClickListener(v -> {
            onBackClicked(v);
        });

        SharedPreferences preferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES,
                Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String logonModelValue = preferences.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");

        // An empty stored value falls back to LogonModel.getLogonModel(). Otherwise the JSON saved
        // at login, or by updateUserPhone, is read back.
        if (logonModelValue.length() == 0) {
            logonModel = LogonModel.getLogonModel();
        } else {
            logonModel = gson.fromJson(logonModelValue, LogonModel.class);
        }

        // Must follow the logon model and amount reads, as setViews uses them.
        setViews();

        // The spinners are filled only after setViews has found them; the month list runs from
        // "01" to "12" and the year list starts at the current year.
        ArrayAdapter<String> monthDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getMonthList());
        monthDataAdapter.setDropDownViewResource(R.layout.spinner_item);
        monthSpinner.setAdapter(monthDataAdapter);

        ArrayAdapter<String> yearDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getYearList());
        yearDataAdapter.setDropDownViewResource(R.layout.spinner_item);
        yearSpinner.setAdapter(yearDataAdapter);

        try {
            DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            db.getLastProgramParam();

        } catch (Exception ex) {
        }

        otherCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Rebind the cards with the new checkbox state, unless a tapped saved card has just
                // unticked it and stays chosen, then show or hide the new-card form.
                if (isChecked || cardsAdapter.getSelectedItems().isEmpty()) {
                    cardsAdapter.setList(selectableCards, otherCardCheckBox.isChecked());
                    cardsAdapter.notifyDataSetChanged();
                }
                updateCardsVisibility();
            }
        });

        // Only a valid stored phone creates the controller and starts the account check here;
        // otherwise the phone dialog takes over that step.
        if (checkUserPhone(logonModel)) {
            masterPassController = new MasterPassController(getApplicationContext(), logonModel);
            checkAccountStatus();
        }


    }

    /**
     * Called once the 3D dialog's view exists. It wires the close button, ties the loading dialog
     * to page loads, and hands the web view to the SDK's 3D validation. Success commits with an
     * empty card number and "0" as ref number, which becomes both bank result id and provision id.
     * Any other outcome is handled first and the dialog closed after.
     */
    @Override
    public void onMasterPass3DFragmentCreated(final MasterPass3DDialogFragment fragment) {
        setLoadingVisible(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = fragment.getView();
                final MasterPassWebView webView = (MasterPassWebView) view.findViewById(R.id.mp_webview);
                view.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.getDialog().dismiss();
                    }
                });

                webView.setPageLoadCallback(new PageLoadListener() {
                    @Override
                    public void onPageStartLoad() {
                        setLoadingVisible(true);
                    }

                    @Override
                    public void onPageFinishLoad() {
                        setLoadingVisible(false);
                    }
                });
                masterPassController.validateTransaction3D(webView, new ValidateTransaction3DListener() {
                    @Override
                    public void onSuccess(ValidateTransaction3DResult result) {
                        fragment.dismiss();
                        successPaymentFlow("", "0", result.getToken(), "Ödeme işlemi tamamlandı.En kısa sürede yolcu kartınıza bakiye aktarılacaktır.");
                    }

                    @Override
                    public void onVerifyUser(ServiceResult result) {
                        handleServiceResult(result);
                        fragment.dismiss();
                    }

                    @Override
                    public void onInternalError(InternalError error) {
                        handleInternalError(error);
                        fragment.dismiss();
                    }

                    @Override
                    public void onServiceError(ServiceError error) {
                        handleServiceError(error);
                        fragment.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Wires the link offer: close falls back to the new-card form, and yes links the account
     * through linkCardToAsis before the dialog closes.
     */
    @Override
    public void onMasterPassConfirmationFragmentCreated(final MasterPassConfirmationDialogFragment fragment) {
        View v = fragment.getView();
        v.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardForm();
                fragment.getDialog().dismiss();

            }
        });

        v.findViewById(R.id.btn_mp_confirmation_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkCardToAsis(masterPassController);
                fragment.getDialog().dismiss();
            }
        });
    }

    /**
     * Wires the OTP or MPIN dialog. Send checks the code format locally and only then calls
     * validateOtp with the loading dialog shown. Resend asks the SDK for a new code, shows a
     * snackbar and restarts the fragment's timer.
     */
    @Override
    public void onMasterPassOtpFragmentCreated(final MasterPassOtpDialogFragment fragment) {
        View v = fragment.getView();
        final MasterPassEditText pinEdit = (MasterPassEditText) v.findViewById(R.id.et_masterpass_pin);


        v.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getDialog().dismiss();

            }
        });

        v.findViewById(R.id.btn_mp_otp_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (pinEdit.validate()) {
                        setLoadingVisible(true);
                        pinEdit.setError(null);
                        validateOtp(pinEdit, fragment);
                    } else {
                        pinEdit.setError(getString(R.string.masterpass_et_check_code_text));
                    }
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        v.findViewById(R.id.btn_mp_otp_tekrar_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend errors go through the same handlers, so they also show a result dialog
                // and commit a failed top-up.
                masterPassController.resendOtp(new ResendOtpListener() {
                    @Override
                    public void onSuccess(ResendOtpResult result) {
                        Snackbar snackbar = Snackbar
                                .make(cardsRecyclerView, "Yeni doğrulama kodu gönderildi.", Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(getResources().getColor(R.color.red));
                        snackbar.show();
                        fragment.refreshTimer();
                    }

                    @Override
                    public void onInternalError(InternalError error) {
                        handleInternalError(error);

                    }

                    @Override
                    public void onServiceError(ServiceError error) {
                        handleServiceError(error);
                    }
                });
            }
        });
    }

    /**
     * Shows an information dialog about a payment that could not start, and counts it as an
     * attempt; its OK button follows the same rules as the result dialogs in onActivityResult.
     */
    public void showDialog(String message) {
        attemptCount++;
        final CustomDialog cd = new CustomDialog(dialogContext, CustomDialog.INFORMATION_DIALOG, 200);
        cd.show();
        cd.tv_title.setText("Ödeme Başlatılamıyor");
        cd.tv_message.setText(message);

        if (cd.btn_ok != null) {
            cd.btn_ok.setText(getResources().getString(R.string.str_dc_ok));
            cd.btn_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (cd.isShowing()) {
                        if (attemptCount < 4) {
                            paymentEnabled = true;
                            submitButton.setEnabled(true);
                            cd.dismiss();
                        } else {
                            finish();
                        }

                        if (finishRequested == true) {
                            finish();
                        }
                    }
                    cd.dismiss();
                }
            });
        }
    }

    /**
     * Asks the user to confirm a top-up to a card owned by the person named in the model; the
     * built dialog is kept in alertDialog.
     */
    public void showPersonalizationControl(CardIsAvailableForM3DModel model) {
        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Bilgilendirme!").setMessage("Yükleme yapmak istediğiniz kart: " + model.getName() + " adlı kişiye aittir yükleme işlemini onaylamak istiyor musunuz?").setCancelable(false);

        alertBuilder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Hayır (No) re-enables submit so the user can start again.
        alertBuilder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                paymentEnabled = true;
                submitButton.setEnabled(true);
                dialog.dismiss();
            }
        });
        alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * Commits a successful top-up for the order stored in the MasterPass preferences. It sends the
     * stored ref number as auth code, the token as bank result, the caller's refNo as both bank
     * result id and provision id, and cardNumber as the masked number. The result dialog reports
     * whether the commit itself succeeded, with the stored order id. A failed commit shows the
     * failure dialog, whose OK does not leave the screen.
     */
    public void successPaymentFlow(String cardNumber, String refNo, String token, final String displayMessage) {
        setLoadingVisible(true);
        final SharedPreferences preferences = getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        String orderNumber = preferences.getString(MasterpassHelper.Last_TopUp_Order_Number, "");
        final int orderID = preferences.getInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
        final String refNoValue = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
        MasterPassWebApiController webApiController = new MasterPassWebApiController(getApplicationContext());
        CommitTopUpRequest commitRequest = new CommitTopUpRequest();
        commitRequest.setPaymentResult(true);
        commitRequest.setAuthCode(refNoValue);
        commitRequest.setBankResult(token);
        commitRequest.setBankResultID(refNo);
        commitRequest.setOrderNumber(orderNumber);
        commitRequest.setSessionId(0);
        commitRequest.setProvisionId(refNo);
        commitRequest.setMaskedCardNumber(cardNumber);
        webApiController.commitTopUp(commitRequest, new MasterPassWebApiController.CommitTopUpListener() {
            @Override
            public void onTaskComplate(Boolean isSuccess) {
                setLoadingVisible(false);
                StringBuilder stringBuilder = new StringBuilder();
                if (isSuccess) {
                    stringBuilder.append("Ödeme İşlemi başarı ile oluşturuldu. \n\nİşlem ID: " + orderID);
                } else {
                    stringBuilder.append("Talimat oluşturulurken hata ile karşılaşıldı. \n\nİşlem ID: " + orderID);
                }
                showResultDialog(stringBuilder.toString(), isSuccess);
            }
        });
    }

    /**
     * Shared card list, filled by loadMasterPassCards, handed to the adapter in setViews and
     * cleared by DeleteCardCallback. Its initializer runs at construction, so the list exists
     * before setViews even though it is declared last.
     */
    final List<MasterPassCard> selectableCards = new ArrayList<>();
}
