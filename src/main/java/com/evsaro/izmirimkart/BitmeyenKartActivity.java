/*
 * Runs a screen where a signed-in user sets up or cancels an automatic top-up instruction for one
 * transit card, paid from a card stored in a MasterPass wallet. onCreate reads the transit card
 * from the intent, builds the views, runs a campaign quota check and restores the logon model. If
 * the stored phone number is valid, it creates the controllers and loads any existing instruction.
 * With no instruction, checkMasterCard picks between listing wallet cards, asking to link the
 * account or showing the new-card form. Wallet calls that need verification open OTP, PIN or 3-D
 * dialogs, whose success ends in createInstructionOrReload, steered by the shared
 * createInstruction flag; failures end in a result dialog.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cardtek.masterpass.interfaces.DeleteCardListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.RecurringPaymentListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.UpdateUserListerner;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.DeleteCardResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.RecurringPaymentResult;
import cardtek.masterpass.results.RegisterCardResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;
import cardtek.masterpass.results.ValidateTransactionResult;
import cardtek.masterpass.util.ActionType;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import fragments.CampaignDialogAcceptFragment;
import fragments.MasterPass3DDialogFragment;
import fragments.MasterPassConfirmationDialogFragment;
import fragments.MasterPassOtpDialogFragment;
import fragments.UserPhoneAlertFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import payment.MasterPass.MasterPassCardModel;
import payment.MasterPass.MasterPassConstants;
import payment.MasterPass.MasterPassController;
import payment.MasterPass.MasterpassHelper;
import payment.MasterPass.SelectableMasterPassAdapter;
import payment.MasterPass.SelectableMasterPassCard;
import payment.MasterPass.SelectableMasterPassViewHolder;

import zenritro.Card;
import zenritro.LogonModel;

import utils.CheckEditText;
import utils.DateTimeTool;

import webapi.Controller.CheckCampaignController;
import webapi.Controller.MasterPassWebApiController;
import webapi.Controller.UpdateUserController;
import webapi.pojo.CheckCampaignResult;
import webapi.pojo.InitiateRecurringPaymentRequest;
import webapi.pojo.InitiateRecurringPaymentResult;
import webapi.pojo.RecurringPayment;
import webapi.pojo.UpdateUserRequest;
import webapi.pojo.UpdateUserResult;

/**
 * Acts as click listener for the three action buttons. It also receives the view-created callbacks
 * of the OTP/PIN, account-link confirmation and 3-D dialogs, so their buttons are wired here only
 * once the fragment's view exists.
 */
public class BitmeyenKartActivity extends AppCompatActivity implements View.OnClickListener,
        MasterPassOtpDialogFragment.onFragmentViewCreated, MasterPassConfirmationDialogFragment.onFragmentViewCreated,
        MasterPass3DDialogFragment.onFragmentViewCreated {

    /**
     * Log tag built from the fully qualified class name, used by the error handlers and the delete
     * path.
     */
    private static final String TAG = BitmeyenKartActivity.class.getName();
    LinearLayout masterPassTermsContainer;
    CheckBox useAnotherCardCheck;
    CheckBox masterPassTermsCheck;
    CheckBox asisTermsCheck;
    CheckBox recurringTermsCheck;
    Button newCardButton;
    Button giveInstructionButton;
    Button cancelInstructionButton;
    EditText cardNameEdit;
    EditText dateEdit;
    MasterPassEditText cardNumberEdit;

    /**
     * Modal spinner driven by showLoading; it is separate from progressContainer, which
     * showProgress swaps in place of the MasterPass area.
     */
    ProgressDialog progressDialog;
    TextView infoAlertText;
    TextView cancelInstructionText;
    TextView cancelInstructionDateText;
    TextView masterPassTermsText;

    /**
     * Transit card passed in through the intent's "CARD" bundle. Its mifare id keys the
     * instruction lookup and every create or delete request, so most flows need it to be non-null.
     */
    Card card;
    MasterPassController masterPassController;
    MasterPassWebApiController webApiController;
    SelectableMasterPassAdapter cardAdapter;
    RecyclerView cardsRecyclerView;
    Spinner monthSpinner;
    Spinner yearSpinner;
    Spinner lowLimitSpinner;
    Spinner amountSpinner;
    LogonModel logonModel;
    /**
     * Instruction loaded by loadRecurringPayment, or null when none exists or before loading. The
     * cancel and delete paths read their alias, amount, end date and mifare id from it.
     */
    RecurringPayment.RecurringPaymentResult recurringPaymentResult;
    /**
     * Set to this in onCreate and used for the date picker, the web view dialog and controller
     * construction.
     */
    Context context;

    LinearLayout masterPassContainer;
    LinearLayout progressContainer;
    LinearLayout cardsContainer;
    LinearLayout cardInfoContainer;
    LinearLayout dateSelectContainer;
    LinearLayout amountInfoContainer;
    LinearLayout haveRecurringContainer;
    LinearLayout infoAlertContainer;


    /**
     * Single list instance shared with cardAdapter; loadMasterPassCards clears and refills it, and
     * the checkbox listener passes it back to the adapter.
     */
    final List<MasterPassCard> masterPassCards = new ArrayList<>();
    /**
     * Tells the verification dialogs what to do after a successful OTP, PIN or 3-D step: true
     * creates the instruction from the current form, false reloads the instruction state. Each
     * flow sets it just before the wallet call that may ask for verification.
     */
    boolean createInstruction = true;

    /**
     * Link handler for the terms texts that opens a tapped link in an in-app WebView dialog
     * through openUrlInDialog, instead of the default link handling.
     */
    private MovementMethod linkMovementMethod = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();

            // Only finger-down and finger-up are examined; move, cancel and other actions go
            // straight to the final return.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Turns view coordinates into text layout coordinates by removing padding and
                // adding scroll. Example: a touch at x 120 with 16 px left padding and no scroll
                // lands at layout x 104.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // Finds the text line under the touch and then the character offset nearest to x
                // on that line.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range at the offset returns the clickable spans that cover that
                // character; an empty array means the touch missed every link.
                ClickableSpan[] link = buffer.getSpans(off, off,
                        ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        Selection.removeSelection(buffer);
                        // Casts the first span to URLSpan, which is what Html.fromHtml makes for
                        // anchor tags in the terms strings; a different ClickableSpan type here
                        // would throw ClassCastException.
                        String url = ((URLSpan) link[0]).getURL();
                        openUrlInDialog(url);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On finger-down the link text is selected as visual feedback; the
                        // matching finger-up clears it before opening the page.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }

                    // Returns false whether or not a link was hit, so this method never reports
                    // the touch as handled.
                    return false;
                } else {
                    Selection.removeSelection(buffer);
                }
            }

            return false;
        }

        // Turns the base class's setup, trackball and focus behaviour into no-ops, so only the
        // touch path above reacts to links.
        @Override
        public void initialize(TextView widget, Spannable text) {
        }

        @Override
        public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
            return false;
        }

        @Override
        public void onTakeFocus(TextView widget, Spannable text, int direction) {
        }
    };


    /**
     * Registers the typed card in the wallet. On success it re-runs checkMasterCard so the screen
     * rebuilds from fresh account state; if the wallet asks for verification, the dialog flow
     * follows and later only reloads because the flag is false.
     */
    private void registerNewCard() {
        showProgress(true);
        // Month spinner holds zero-padded text, so "07" parses to 7.
        final int month = Integer.parseInt(monthSpinner.getSelectedItem().toString());
        // Year spinner holds four-digit years and the wallet takes two digits: "2031".substring(2,
        // 4) gives "31", parsed to 31.
        final int year = Integer.parseInt(yearSpinner.getSelectedItem().toString().substring(2, 4));
        // Set before the call so a verification success for this registration reloads state
        // instead of trying to create an instruction.
        createInstruction = false;
        masterPassController.registerNewCard(cardNumberEdit, month, year, cardNameEdit.getText().toString(), masterPassTermsCheck, new RegisterCardListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                handleServiceError(serviceError);
            }

            @Override
            public void onSuccess(RegisterCardResult result) {
                checkMasterCard(logonModel);
            }

            @Override
            public void onVerifyUser(ServiceResult serviceResult) {
                handleServiceResult(serviceResult);
            }
        });
    }

    /**
     * Asks the backend for campaign status and, when the day's campaign quota is used up, shows a
     * notice that can only be closed with its OK button. It does not block the rest of onCreate,
     * which continues while this request is pending.
     */
    private void checkCampaign(){
        this.showLoading(true);
      
        CheckCampaignController checkCampaignController = new CheckCampaignController(getApplicationContext());
        checkCampaignController.checkCampaign(new CheckCampaignController.CheckCampaignListener() {
            @Override
            public void onTaskComplete(CheckCampaignResult result) {
                BitmeyenKartActivity.this.showLoading(false);
               
                        // Dialog appears only for status 200 with a result, a positive campaign
                        // city id and a limit below 1. Example: city id 5 with limit 0 shows it;
                        // limit 1 or city id 0 shows nothing.
                        if (result. getStatusCode () == 200 && result.getResult() != null && result.getResult().getCampaignCityId() > 0 && result.getResult().getLimit()<1 ) {
                            final Dialog dialog = new Dialog(BitmeyenKartActivity.this);
                            final int width = getResources().getDisplayMetrics().widthPixels;
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_masterpass_campaign_information);
                            // Width is set in onShow because the decor view only has its real
                            // height once shown, and that height is reused so only the width
                            // changes.
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface d) {
                                    int height = dialog.getWindow().getDecorView().getHeight();
                                    // The int product is divided by a double, giving about 92
                                    // percent of the screen width. Example: 1080 px gives 6480 /
                                    // 6.5 = 996.9, cast down to 996 px.
                                    int newWidth = (int) (width * 6 / 6.5);
                                    dialog.getWindow().setLayout(newWidth, height);
                                }
                            });

                            final TextView title = dialog.findViewById(R.id.tv_mp_campaign_info_title);
                            title.setText("Masterpass Kampanya Limit Bilgilendirmesi");

                            final TextView message = dialog.findViewById(R.id.tv_mp_campaign_info_text);
                            message.setText("Günlük kampanya kotamız dolmuştur. Kampanyadan yararlanmak için yarın otomatik dolum talimatınızı verebilirsiniz");

                            final Button okButton = dialog.findViewById(R.id.btn_mp_campaign_info_ok);
                            okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                    }

            }

        });

    }

    /**
     * Asks the wallet for the user's account status and moves the screen to the matching state.
     * The branches are explained in the comment inside; errors passed to this callback are not
     * used here, so a null status only hides the progress view.
     */
    final void checkMasterCard(final LogonModel logonModel) {
        showProgress(true);
        masterPassController.checkMasterCard(new MasterPassController.checkMasterPassTaskListener() {
            @Override
            public void onTaskComplete(MasterPassConstants.AccountStatus accountStatus, ServiceError serviceError, InternalError internalError) {
                if (accountStatus != null) {
                    // Exactly three account states are handled. Linked with cards lists the cards.
                    // Cards but not linked asks to link. No account shows the card entry form. Any
                    // other flag combination, like a null status, only hides the progress view.
                    if (accountStatus.userHaveAccount && accountStatus.userHaveCardInAccount && accountStatus.userAccountHasLinkedTheProgram && !accountStatus.userAccountHasLocked && !accountStatus.userPhoneHasUpdate) {
                        loadMasterPassCards(masterPassController);
                    } else if (accountStatus.userHaveAccount && accountStatus.userHaveCardInAccount && !accountStatus.userAccountHasLinkedTheProgram && !accountStatus.userAccountHasLocked && !accountStatus.userPhoneHasUpdate) {
                        // The activity is passed as callback, so
                        // onMasterPassConfirmationFragmentCreated wires this dialog's close and
                        // yes buttons once its view exists.
                        MasterPassConfirmationDialogFragment masterPassConfirmationDialogFragment = new MasterPassConfirmationDialogFragment(logonModel, BitmeyenKartActivity.this);
                        masterPassConfirmationDialogFragment.setCancelable(false);
                        masterPassConfirmationDialogFragment.show(getSupportFragmentManager(), masterPassConfirmationDialogFragment.getTag());
                    } else if (!accountStatus.userHaveCardInProgram && !accountStatus.userHaveAccount && !accountStatus.userHaveCardInAccount && !accountStatus.userAccountHasLinkedTheProgram && !accountStatus.userAccountHasLocked && !accountStatus.userPhoneHasUpdate) {
                        showCardInfoState();
                    } else {
                        showProgress(false);
                    }
                } else {
                    showProgress(false);
                }


            }
        });
    }

    /**
     * Fetches any existing instruction for the transit card's mifare id. With none, the cancel
     * panel is hidden and the wallet check starts. With one, the cancel panel is filled and shown
     * and the MasterPass setup area is hidden, so the user can only cancel.
     */
    private void loadRecurringPayment() {
        this.showProgress(true);
        webApiController.getRecurringPayment(this.card.getMifareId(), new MasterPassWebApiController.GetRecurringPaymentListener() {
            @Override
            public void onTaskComlete(RecurringPayment recurringPayment) {
                BitmeyenKartActivity.this.showProgress(false);
                if (recurringPayment.getResult() == null) {
                    BitmeyenKartActivity.this.haveRecurringContainer.setVisibility(View.GONE);
                    checkMasterCard(logonModel);
                } else {
                    // The cancel button gets its listener here, in the branch that also stores
                    // recurringPaymentResult, so showCancelConfirmDialog only runs after an
                    // instruction has been loaded.
                    cancelInstructionButton.setOnClickListener(BitmeyenKartActivity.this);
                    RecurringPayment.RecurringPaymentResult result = recurringPayment.getResult();
                    recurringPaymentResult = result;
                    // Sentence built from the mifare id, the low-limit threshold, the wallet card
                    // alias and the top-up amount, each in TL, shown on the cancel panel.
                    String text = card.getMifareId() + " numaralı yolcu kartınızın " + result.getLowLimit().toString() + " TL'nin altına düştüğünde  MasterPass hesabınızdaki " + result.getCardAliasName() + " kartınızdan " + result.getAmount().toString() + " TL yükleme talimatı var.";
                    cancelInstructionText.setText(text);
                    // End date comes from the backend and is reformatted with the given pattern by
                    // DateTimeTool before display.
                    String tarih = DateTimeTool.contvertDate(result.getEndDate(), "yyyy-MM-dd");
                    cancelInstructionDateText.setText(tarih);
                    haveRecurringContainer.setVisibility(View.VISIBLE);
                    masterPassContainer.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Removes the instruction record from the app backend; showCancelConfirmDialog calls it after
     * the wallet has deleted its side. On completion it reloads the instruction state and shows a
     * result snackbar.
     */
    private void deleteRecurringPayment() {
        showLoading(true);
        // Needs an instruction stored by loadRecurringPayment; without one the request is not sent
        // and only an error is logged.
        if (recurringPaymentResult != null) {
            this.webApiController.deleteRecurringPaymentWebApi(recurringPaymentResult, new MasterPassWebApiController.DeleteRecurringPaymentListener() {
                @Override
                public void onTaskComplate(Boolean success) {
                    showLoading(false);
                    loadRecurringPayment();
                    String message = success ? "Talimatınız iptal edildi." : "Hata oluştu!";
                    // Duration 0 equals Snackbar.LENGTH_LONG.
                    Snackbar.make(cardsRecyclerView, message, 0).show();
                }
            });
        } else {
            Log.e(TAG, "existsRecurringPayment ex");
        }
    }

    /**
     * Fetches the cards in the user's wallet and shows them in the list. On success, on the UI
     * thread, it shows the card container, hides progress, sets the buttons from the "another
     * card" checkbox, refills the shared list and hands it to the adapter with the flag off.
     * Errors go to the shared error handlers.
     */
    private void loadMasterPassCards(MasterPassController masterPassController) {
        masterPassCards.clear();
        masterPassController.getMasterPassCards(new GetCardsListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                handleServiceError(serviceError);
            }

            @Override
            public void onSuccess(final GetCardsResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cardsContainer.setVisibility(View.VISIBLE);
                        showProgress(false);
                        updateButtonStates();
                        for (MasterPassCard data : result.getCards()
                        ) {
                            masterPassCards.add(data);
                        }
                        cardAdapter.setList(masterPassCards, false);
                        cardAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Default instruction end date: today's day and month one year ahead, as zero-padded
     * dd/MM/yyyy text passed to DateTimeTool.contvertDate for display. showDatePicker starts from
     * the same date.
     */
    private String getCurrentDateText() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) + 1;
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1. Example: month index 2 and day 5 give "03"
        // and "05" after padding.
        String monthstr = String.valueOf(month + 1);
        String daystr = String.valueOf(day);
        String yearstr = String.valueOf(year);
        if (monthstr.length() == 1) {
            monthstr = "0" + monthstr;
        }

        if (daystr.length() == 1) {
            daystr = "0" + daystr;
        }
        return DateTimeTool.contvertDate(daystr + "/" + monthstr + "/" + yearstr);
    }

    /**
     * Returns true when the stored mobile number passes CheckEditText.isValidPhone. Otherwise it
     * shows a non-cancelable dialog for a new number and returns false, so onCreate skips creating
     * the controllers; updateUserPhone then finishes that setup after a successful update.
     */
    private boolean checkUserPhone(final LogonModel logonModel) {
        boolean result = true;
        CheckEditText validation = new CheckEditText();
        if (logonModel.getUserMobile() != null && validation.isValidPhone(logonModel.getUserMobile())) {
            result = true;
        } else {
            String title = "Sisteme kayıtlı uygun telefon numaranız bulunmuyor.";
            // The message shows the number currently on file, which may print as "null" when none
            // is stored.
            String text = "Bu işlemlere devam edebilmeniz için telefon numaranızı güncellemeniz gerekmektedir.\nBaşında sıfır olmadan aşağıdaki alana girebilirsiniz. \n\nSistemdeki mevcut numaranız: " + logonModel.getUserMobile();
            final UserPhoneAlertFragment userPhoneAlertFragment = new UserPhoneAlertFragment(title, text, new UserPhoneAlertFragment.onFragmentViewCreated() {
                @Override
                public void onMasterPassOtpFragmentCreated(final UserPhoneAlertFragment fragment) {
                    final View view = fragment.getView();
                    final EditText phoneEdit = view.findViewById(R.id.et_dialog_phone_edit);
                    final TextInputLayout phoneEditLayout = view.findViewById(R.id.til_dialog_phone_edit);

                    // Closing without a valid number ends the activity, since the wallet flows
                    // need a usable phone number.
                    view.findViewById(R.id.btn_user_phone_dialog_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.getDialog().dismiss();
                            finish();
                        }
                    });
                    view.findViewById(R.id.btn_user_phone_alert_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // The entered text is checked with the same validator before any
                                // request; a bad number only sets the field error and keeps the
                                // dialog open.
                                if (new CheckEditText().isValidPhone(phoneEdit.getText().toString())) {
                                    phoneEditLayout.setError(null);
                                    updateUserPhone(phoneEdit.getText().toString(), fragment);
                                } else {
                                    phoneEditLayout.setError("Uygun telefon numarası giriniz.");
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            });
            userPhoneAlertFragment.setCancelable(false);
            userPhoneAlertFragment.show(getSupportFragmentManager(), userPhoneAlertFragment.getTag());

            result = false;
        }
        return result;
    }


    /**
     * Records a new instruction on the app backend after the wallet has accepted it. It reads the
     * wallet token and reference number saved in MasterPass preferences, blank when absent, and
     * converts the chosen end date. The response decides between an error snackbar, a success or
     * failure snackbar, or the campaign acceptance dialog.
     */
    final void initiateRecurringPayment(Integer surrogateID, String mifareNo, String mobilePhoneNumber, String cardAliasName, String maskedPan, Integer amount, Integer lowLimit) {
        SharedPreferences recurringPreferences = getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        recurringPreferences.edit();
        String token = recurringPreferences.getString(MasterpassHelper.MasterPass_Preferences_Token, "");
        String recurringPaymentRefNo = recurringPreferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
        // Expects the date field's text in the "dd MMM yyyy" pattern and sends it as "yyyy-MM-dd".
        String endDate = DateTimeTool.convertDate(dateEdit.getText().toString(), "dd MMM yyyy", "yyyy-MM-dd");
        InitiateRecurringPaymentRequest newRecurringPayment = new InitiateRecurringPaymentRequest(surrogateID, mifareNo, mobilePhoneNumber, cardAliasName, maskedPan, token, amount, endDate, recurringPaymentRefNo, lowLimit);
        webApiController.initiateRecurringPaymentWithCampaign(newRecurringPayment, new MasterPassWebApiController.InitiateRecurringPaymentWithCampaignListener() {
            @Override
            public void onTaskComplate(InitiateRecurringPaymentResult recurringPayment) {
                // Reloads before looking at the status, so the screen reflects the backend's state
                // in every branch, including failure.
                loadRecurringPayment();
                String message = "Talimat Oluşturulurken hata ile karşılaşıldı.!";
                int staCode = recurringPayment.getStatusCode();
                // A 200 status alone still keeps the error text; the success text needs the inner
                // result to be true as well.
                if (staCode == 200) {
                    if (recurringPayment.getResult().getResult()) {
                        message = "Talimatınız başarıyla oluştu.!";
                    }
                } else {
                    message = "Talimat Oluşturulurken hata ile karşılaşıldı.!";
                    Snackbar.make(cardsRecyclerView, message, 0).show();
                    return;
                }

                // When the backend reports a campaign, the campaign dialog replaces the snackbar;
                // its view-created callback does nothing here, and the dialog gets the logon model
                // and the full result.
                if (recurringPayment.getResult().getHaveCampaign()){

                    CampaignDialogAcceptFragment campaignDialogConfirmationDialogFragment = new CampaignDialogAcceptFragment(logonModel, recurringPayment, new CampaignDialogAcceptFragment.onFragmentViewCreated() {
                        @Override
                        public void onMasterPassConfirmationFragmentCreated(final CampaignDialogAcceptFragment fragment) {

                        }
                    });
                    campaignDialogConfirmationDialogFragment.setCancelable(false);
                    campaignDialogConfirmationDialogFragment.show(getSupportFragmentManager(), campaignDialogConfirmationDialogFragment.getTag());
                }else{
                    Snackbar.make(cardsRecyclerView, message , 0).show();
                }

            }
        });

    }

    /**
     * Checks the new-card form in order and stops at the first failure: name of at least 3
     * characters, wallet card number validation, non-empty number, then terms acceptance. Example:
     * name "ab" sets the name error and focus and returns false without looking at the number.
     */
    private boolean validateCardForm() {
        if (cardNameEdit.getText().length() < 3) {
            cardNameEdit.setError(getResources().getString(R.string.hint_mp_card_special_name));
            cardNameEdit.requestFocus();
            return false;
        }

        if (!cardNumberEdit.validate()) {
            cardNumberEdit.setError("Kredi kart numaranızı kontrol edin.");
            cardNumberEdit.requestFocus();
            return false;
        }
        if (cardNumberEdit.isEmpty()) {
            cardNumberEdit.setError("Kredi kart numaranızı kontrol edin.");
            cardNumberEdit.requestFocus();
            return false;
        }

        if (!masterPassTermsCheck.isChecked()) {
            Snackbar snackbar = Snackbar.make(cardsRecyclerView, "MasterPass kullanım koşullarını onaylamanız gerekmektedir.", Snackbar.LENGTH_SHORT);
            snackbar.setActionTextColor(getResources().getColor(R.color.red));
            snackbar.show();
            return false;
        }
        return true;
    }

    /**
     * Accepts the end date only when it is non-empty and DateTimeTool.isSelectedDayBigger approves
     * it; each failure puts its own error on the field, and success clears the error.
     */
    private boolean validateInstructionDate() {
        if (this.dateEdit.getText().length() == 0) {
            this.dateEdit.setError("Tarih seçmelisiniz");
            return false;
        } else if (!DateTimeTool.isSelectedDayBigger(this.dateEdit.getText().toString())) {
            this.dateEdit.setError("Talimat tarihi en 1 gün olabilir.");
            return false;
        } else {
            this.dateEdit.setError(null);
            return true;
        }
    }

    /**
     * Links the user's existing wallet account to this app's program. The flag is set to false so
     * a verification success afterwards reloads state instead of creating an instruction.
     */
    private void linkCardToAsis(MasterPassController masterPassController) {
        this.showProgress(true);
        createInstruction = false;
        masterPassController.linkCardToAsis(new LinkCardToClientListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                handleServiceError(serviceError);
            }

            @Override
            public void onVerifyUser(ServiceResult serviceResult) {
                handleServiceResult(serviceResult);
            }
        });
    }

    /**
     * Maps a wallet verification request to its dialog: OTP and PIN share one fragment class, told
     * apart by the constructor flag and the "isOtp" argument, and 3-D has its own. Any other
     * result type shows nothing after progress is hidden. Each dialog calls back into this
     * activity to have its buttons wired.
     */
    final void handleServiceResult(ServiceResult serviceResult) {
        showProgress(false);
        MasterPassConstants.MpServiceResult serviceResultType = MasterPassConstants.getServiceResultType(serviceResult);
        switch (serviceResultType) {
            case OTP:
                MasterPassOtpDialogFragment masterPassOtpDialog = new MasterPassOtpDialogFragment(this, true, serviceResult.getResponseCode());
                Bundle argsOtp = new Bundle();
                argsOtp.putBoolean("isOtp", true);
                masterPassOtpDialog.setArguments(argsOtp);
                masterPassOtpDialog.setCancelable(false);
                masterPassOtpDialog.show(getSupportFragmentManager(), masterPassOtpDialog.getTag());
                break;
            case M_PIN:
                MasterPassOtpDialogFragment masterPassPinDialog = new MasterPassOtpDialogFragment(this, false, serviceResult.getResponseCode());
                Bundle args = new Bundle();
                args.putBoolean("isOtp", false);
                masterPassPinDialog.setArguments(args);
                masterPassPinDialog.setCancelable(false);
                masterPassPinDialog.show(getSupportFragmentManager(), masterPassPinDialog.getTag());
                break;
            case THREE_D_SECURE:
                MasterPass3DDialogFragment masterPass3DDialogFragment = new MasterPass3DDialogFragment(this);
                Bundle arg3D = new Bundle();
                masterPass3DDialogFragment.setArguments(arg3D);
                masterPass3DDialogFragment.setCancelable(false);
                masterPass3DDialogFragment.show(getSupportFragmentManager(), masterPass3DDialogFragment.getTag());
                break;
        }
    }

    /**
     * State for users without usable wallet cards: the card list is hidden, the new-card form is
     * shown, and the instruction button is disabled because there is no card to pay from.
     */
    private void showCardInfoState() {
        showProgress(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cardsContainer.setVisibility(View.GONE);
                cardInfoContainer.setVisibility(View.VISIBLE);
                giveInstructionButton.setEnabled(false);
            }
        });
    }

    /**
     * Date picker preset to the same day one year ahead. The chosen date is written as dd/MM/yyyy
     * with Locale.US so digits stay ASCII, then formatted by DateTimeTool. Example: day 7 with
     * zero-based month 0 gives "07/01/" followed by the year.
     */
    private void showDatePicker() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) + 1;
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                dateEdit.setText(DateTimeTool.contvertDate(String.format(Locale.US, "%02d/%02d/%d", day, month + 1, year)));
            }
        }, year, month, day);
        // Relabels the buttons with app strings; passing the picker as the listener keeps
        // DatePickerDialog's own handling, so the positive button still fires onDateSet.
        picker.setButton(DatePickerDialog.BUTTON_POSITIVE, getResources().getString(R.string.str_dc_ok), picker);
        picker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getResources().getString(R.string.str_cancel), picker);
        picker.show();
    }

    /**
     * Shows or hides the modal progress dialog without repeating a show or dismiss already in
     * effect. It does nothing before setViews creates the dialog, and unlike showProgress it does
     * not post to the UI thread.
     */
    final void showLoading(boolean isShow) {
        if (progressDialog != null) {
            if (isShow) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Shown when the wallet reports an invalid user id. It reuses the remove-card layout with the
     * user's mobile number in the message. Cancel ends the activity; OK asks the wallet to update
     * the user id, with the flag set so a following verification only reloads.
     */
    private void showInvalidUserDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(BitmeyenKartActivity.this);
                final int width = getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_remove_card);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        int height = dialog.getWindow().getDecorView().getHeight();
                        int newWidth = (int) (width * 6 / 6.5);
                        dialog.getWindow().setLayout(newWidth, height);
                    }
                });
                String message = logonModel.getUserMobile() + "\n" + getResources().getString(R.string.mp_invalid_user_id);
                TextView messageText = dialog.findViewById(R.id.tv_mp_remove_card_alert_message);
                messageText.setText(message);

                final Button btnCancel = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });
                final Button btnOk = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showLoading(true);
                        createInstruction = false;
                        masterPassController.updateMasterpassUserId(new UpdateUserListerner() {
                            @Override
                            public void onInternalError(InternalError internalError) {
                                showLoading(false);
                                handleInternalError(internalError);
                            }

                            @Override
                            public void onServiceError(ServiceError serviceError) {
                                showLoading(false);
                                handleServiceError(serviceError);

                            }

                            @Override
                            public void onVerifyUser(ServiceResult serviceResult) {
                                showLoading(false);
                                handleServiceResult(serviceResult);
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Applies the "use another card" checkbox: checked shows the new-card form, hides amount
     * fields and disables the instruction button; unchecked does the reverse. It also hides the
     * progress view.
     */
    private void updateButtonStates() {
        showProgress(false);
        if (useAnotherCardCheck.isChecked()) {
            amountInfoContainer.setVisibility(View.GONE);
            giveInstructionButton.setEnabled(false);
            cardInfoContainer.setVisibility(View.VISIBLE);
        } else {
            amountInfoContainer.setVisibility(View.VISIBLE);
            giveInstructionButton.setEnabled(true);
            cardInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Confirms cancelling the loaded instruction. OK deletes it on the wallet side with its stored
     * alias, integer amount, zero commission and converted end date; only on success does
     * deleteRecurringPayment remove the backend record. Verification requests go to the dialog
     * flow.
     */
    private void showCancelConfirmDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(BitmeyenKartActivity.this);
                final int width = getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_remove_card);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        int height = dialog.getWindow().getDecorView().getHeight();
                        int newWidth = (int) (width * 6 / 6.5);
                        dialog.getWindow().setLayout(newWidth, height);
                    }
                });

                TextView messageText = dialog.findViewById(R.id.tv_mp_remove_card_alert_message);
                String message = "Talimatınızı iptal etmek istediğinize emin misiniz?";
                messageText.setText(message);

                final Button btnCancel = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final Button btnOk = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showLoading(true);
                        // Set before the wallet call so a verification success during cancelling
                        // reloads state instead of creating an instruction.
                        createInstruction = false;
                        masterPassController.recurringPayment(recurringPaymentResult.getCardAliasName(),
                                recurringPaymentResult.getAmount().intValue(), 0.0, DateTimeTool.convertTextMonthDateToMp(recurringPaymentResult.getEndDate(), "yyyy-MM-dd"),
                                ActionType.DELETE, recurringPaymentResult.getMifareId(), new RecurringPaymentListener() {
                                    @Override
                                    public void onInternalError(InternalError internalError) {
                                        showLoading(false);
                                        handleInternalError(internalError);
                                    }

                                    @Override
                                    public void onServiceError(ServiceError serviceError) {
                                        showLoading(false);
                                        handleServiceError(serviceError);
                                    }

                                    @Override
                                    public void onSuccess(RecurringPaymentResult result) {
                                        showLoading(false);
                                        deleteRecurringPayment();
                                    }

                                    @Override
                                    public void onVerifyUser(ServiceResult serviceResult) {
                                        showLoading(false);
                                        handleServiceResult(serviceResult);
                                    }
                                });
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Result popup built on the UI thread. A failure swaps in the error image; OK closes it, and
     * on success also finishes this screen and opens HomeActivity.
     */
    private void showResultDialog(final String message, final boolean isSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int width = getResources().getDisplayMetrics().widthPixels;
                final Dialog dialog = new Dialog(BitmeyenKartActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_custom_masterpass_result);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        int height = dialog.getWindow().getDecorView().getHeight();
                        int newWidth = (int) (width * 6 / 6.5);
                        dialog.getWindow().setLayout(newWidth, height);
                    }
                });

                ImageView resultImage = dialog.findViewById(R.id.img_mp_alert_image);
                if (!isSuccess) {
                    resultImage.setImageDrawable(getResources().getDrawable(R.drawable.error_payment_));
                }
                TextView messageText = dialog.findViewById(R.id.tv_mp_alert_message);
                messageText.setText(message);

                final Button btnOk = dialog.findViewById(R.id.btn_custom_mp_diaglog_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (isSuccess) {
                            finish();
                            startActivity(new Intent(BitmeyenKartActivity.this, HomeActivity.class));
                        }
                    }
                });
                dialog.show();
            }

        });
    }

    /**
     * Shows a wallet-internal error in the result dialog. Code "E000" gets a generic retry message
     * in place of its description, and the code is appended with no separator, e.g. description
     * "X" with code "E012" shows "XE012".
     */
    final void handleInternalError(InternalError internalError) {
        showProgress(false);
        String errorMessage;
        Log.e(TAG, "internalError:\n" + internalError.getErrorDesc());
        errorMessage = internalError.getErrorDesc();
        if (internalError.getErrorCode().equals("E000")) {
            errorMessage = "İşlemleri şuan gerçekleştiremiyoruz. lütfen daha sonra tekrar deneyin.";
        }
        showResultDialog(errorMessage + internalError.getErrorCode(), false);

    }

    /**
     * Confirms and deletes one wallet card by its name. On success it shows a snackbar, empties
     * both the shared list and the adapter, and re-runs checkMasterCard so the screen is rebuilt
     * from fresh account status.
     */
    private void showDeleteCardDialog(final SelectableMasterPassCard selectedCard) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(BitmeyenKartActivity.this);
                final int width = getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_remove_card);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        int height = dialog.getWindow().getDecorView().getHeight();
                        int newWidth = (int) (width * 6 / 6.5);
                        dialog.getWindow().setLayout(newWidth, height);
                    }
                });

                TextView messageText = dialog.findViewById(R.id.tv_mp_remove_card_alert_message);
                String message = selectedCard.getName() + " " + getResources().getString(R.string.mp_remove_card_confirm_text);
                messageText.setText(message);

                final Button btnCancel = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final Button btnOk = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showLoading(true);
                        masterPassController.deleteMasterPassCard(selectedCard.getName(), new DeleteCardListener() {
                            @Override
                            public void onInternalError(InternalError internalError) {
                                showLoading(false);
                                handleInternalError(internalError);
                            }

                            @Override
                            public void onServiceError(ServiceError serviceError) {
                                showLoading(false);
                                handleServiceError(serviceError);
                            }

                            @Override
                            public void onSuccess(DeleteCardResult result) {
                                showLoading(false);
                                Snackbar.make(cardsRecyclerView, "Seçilen kart başarıyla kaldırıldı.", 0).show();
                                masterPassCards.clear();
                                cardAdapter.clear();
                                checkMasterCard(logonModel);
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * Turns a wallet service error into UI. The invalid-user-id code opens the user id update
     * dialog; otherwise the insufficient-limit and cancelled 3-D codes get local descriptions
     * before the result dialog shows. Codes arrive as strings, so the enum values are compared as
     * their string form.
     */
    final void handleServiceError(ServiceError serviceError) {
        this.showProgress(false);
        Log.e(TAG, "ServiceError:\n" + serviceError.getMdErrorMsg());
        if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.INVALID_USER_ID.getValue()))) {
            //Show Invalid User Dialog
            showInvalidUserDialog();
        } else {
            if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.NON_LIMIT.getValue()))) {
                serviceError.setResponseDesc("Yetersiz bakiye");
            } else if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.CANCELLED_3D.getValue()))) {
                serviceError.setResponseDesc("3D Secure şifresi geçersiz.");
            }
            showResultDialog(serviceError.getResponseDesc(), false);
        }
    }

    /**
     * Loads the URL in a WebView inside a dialog that only its close button can dismiss. Closing
     * it ticks both the MasterPass and the distance-sales terms checkboxes, whichever link was
     * opened.
     */
    private void openUrlInDialog(String url) {
        WebView webView = new WebView(context);
        webView.loadUrl(url);

        new AlertDialog.Builder(context)
                .setView(webView)
                .setCancelable(false)
                .setNeutralButton("Kapat", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        masterPassTermsCheck.setChecked(true);
                        asisTermsCheck.setChecked(true);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Summary popup for a new instruction, showing transit card, wallet card, amount, commission,
     * total and end date. Total is amount plus commission, e.g. 20.0 + 0.5 = 20.5. OK sends the
     * wallet INSERT; its success goes on to initiateRecurringPayment with amount and low limit
     * cast to int, so 20.0 becomes 20.
     */
    private void showRecurringConfirmDialog(final Card selectedCard, final MasterPassCardModel selectedMpCard,
                                            final double amount, final double commission, final double lowLimit, final String date) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(BitmeyenKartActivity.this);
                final int width = getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_recurring_confirmation);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        int height = dialog.getWindow().getDecorView().getHeight();
                        int newWidth = (int) (width * 6 / 6.5);
                        dialog.getWindow().setLayout(newWidth, height);
                    }
                });

                TextView mifareTextView = dialog.findViewById(R.id.tv_recurring_dialog_mifare);
                TextView cardNameTextView = dialog.findViewById(R.id.tv_recurring_dialog_card_name);
                TextView cardNoTextView = dialog.findViewById(R.id.tv_recurring_dialog_card_number);
                TextView amountTextView = dialog.findViewById(R.id.tv_recurring_dialog_amount);
                TextView commissionTextView = dialog.findViewById(R.id.tv_recurring_dialog_comission);
                TextView totalAmountTextView = dialog.findViewById(R.id.tv_recurring_dialog_total_amount);
                TextView lastDateTextView = dialog.findViewById(R.id.tv_recurring_dialog_last_date);

                mifareTextView.setText(selectedCard.getMifareId());
                cardNameTextView.setText(selectedMpCard.getName());
                cardNoTextView.setText(selectedMpCard.getMaskedPan());
                amountTextView.setText(String.valueOf(amount));
                commissionTextView.setText(String.valueOf(commission));
                totalAmountTextView.setText(String.valueOf(amount + commission));
                lastDateTextView.setText(date);


                final Button btnCancel = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                final Button btnOk = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showLoading(true);
                        final String convertedDate = DateTimeTool.convertTextMonthDateToMp(date);
                        // Set to true before the call, so if the wallet asks for OTP, PIN or 3-D,
                        // the success handler rebuilds and sends the instruction from the form.
                        createInstruction = true;
                        masterPassController.recurringPayment(selectedMpCard.getName(), amount, commission, convertedDate, ActionType.INSERT, selectedCard.getMifareId(), new RecurringPaymentListener() {
                            @Override
                            public void onInternalError(InternalError internalError) {
                                showLoading(false);
                                handleInternalError(internalError);
                            }

                            @Override
                            public void onServiceError(ServiceError serviceError) {
                                showLoading(false);
                                handleServiceError(serviceError);
                            }

                            @Override
                            public void onSuccess(RecurringPaymentResult result) {
                                showLoading(false);
                                initiateRecurringPayment(logonModel.getUserUID(), card.getMifareId(), MasterpassHelper.formatPhoneNumber(logonModel.getUserMobile()), selectedMpCard.getName(), selectedMpCard.getMaskedPan(), (int) amount, (int) lowLimit);

                            }

                            @Override
                            public void onVerifyUser(ServiceResult serviceResult) {
                                showLoading(false);
                                handleServiceResult(serviceResult);
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Sends the new phone number with the rest of the stored profile. A snackbar shows the server
     * description on status 200, or a generic failure text. Only an update result of 1 saves the
     * number, persists the logon model, closes the dialog and runs the controller setup and
     * instruction load that onCreate skipped; any other outcome shows the text inside the dialog.
     */
    private void updateUserPhone(final String phoneStr, final UserPhoneAlertFragment alertDialogFragment) {
        final TextView errorText = alertDialogFragment.getView().findViewById(R.id.tv_dialog_phone_error);
        this.showLoading(true);
       
        UpdateUserController controller = new UpdateUserController(getApplicationContext());
        controller.updateUserProfile(new UpdateUserRequest(this.logonModel.getUserUID(), this.logonModel.getIdentityNumber(), this.logonModel.getFirstName(), this.logonModel.getLastName(), logonModel.getEmail(), phoneStr), new UpdateUserController.UpdateUserListener() {
            @Override
            public void onComplete(UpdateUserResult result) {
                BitmeyenKartActivity.this.showLoading(false);
               
                    String str = "Güncelleme yapılırken Hata ile karşılaşıldı\nDaha sonra tekrar deneyiniz.";
                    if (result.getStatusCode() == 200) {
                        str = result.getResult().getDecription();
                    }
                    final String finalStr = str;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Snackbar snackbar = Snackbar.make(cardsRecyclerView, finalStr, Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(getResources().getColor(R.color.red));
                            snackbar.show();
                        }
                    });

                    if (result.getStatusCode() == 200) {
                        errorText.setVisibility(View.GONE);
                        if (result.getResult().getUpdateResult().intValue() == 1) {
                            logonModel.setUserMobile(phoneStr);
                            Gson gson = new Gson();
                            String logonJson = gson.toJson(logonModel);
                            // The logon model is stored as JSON under the login preferences key,
                            // the same entry onCreate reads, so the new number survives a restart;
                            // commit writes synchronously.
                            SharedPreferences settings = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
                            settings.edit();
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, logonJson);
                            editor.commit();

                            alertDialogFragment.dismiss();
                            recurringPaymentResult = null;
                            // Controllers are rebuilt from the updated logon model so later wallet
                            // calls use the new phone number.
                            masterPassController = new MasterPassController(context, logonModel);
                            webApiController = new MasterPassWebApiController(context);
                            loadRecurringPayment();
                        } else {
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(str);
                        }
                    } else {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(str);
                    }
                }

        });
    }


    /**
     * Sends the typed OTP or PIN to the wallet. Success, internal errors and further verification
     * requests close the dialog; a service error closes it only for the wrong-password code and
     * otherwise leaves it open for another try while the error dialog shows. Success continues in
     * createInstructionOrReload.
     */
    private void validateOtpTransaction(final MasterPassEditText inputText, final BottomSheetDialogFragment bottomSheetDialogFragment) {
        masterPassController.validateTransaction(inputText, new ValidateTransactionListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                showLoading(false);
                bottomSheetDialogFragment.dismiss();
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                showLoading(false);
                if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.WRONG_PASS.getValue()))) {
                    bottomSheetDialogFragment.dismiss();
                }
                handleServiceError(serviceError);
            }

            @Override
            public void onSuccess(ValidateTransactionResult result) {
                showLoading(false);
                bottomSheetDialogFragment.dismiss();
                createInstructionOrReload();
            }

            @Override
            public void onVerifyUser(ServiceResult serviceResult) {
                showLoading(false);
                bottomSheetDialogFragment.dismiss();
                handleServiceResult(serviceResult);
            }
        });
    }


    /**
     * Runs once the OTP or the 3-D check succeeds. The same dialogs serve card registration and
     * instruction creation. createInstruction tells them apart: true rebuilds the instruction from
     * the spinners and the first selected card, false only reloads the instruction state.
     */
    private void createInstructionOrReload() {
        if (createInstruction) {
            String amount = amountSpinner.getSelectedItem().toString().split(" ")[0];
            String lowLimit = lowLimitSpinner.getSelectedItem().toString().split(" ")[0];
            // Uses the first selected card, so at least one card must still be selected
            // when the check succeeds.
            MasterPassCardModel selectedMpCard = (MasterPassCardModel) cardAdapter.getSelectedItems().get(0);
            initiateRecurringPayment(logonModel.getUserUID(), card.getMifareId(), MasterpassHelper.formatPhoneNumber(logonModel.getUserMobile()),
                    selectedMpCard.getName(), selectedMpCard.getMaskedPan(), (int) Double.parseDouble(amount), (int) Double.parseDouble(lowLimit));
        } else {
            loadRecurringPayment();
        }
    }

    /**
     * Creates the progress dialog and binds all views, click listeners, spinner contents, terms
     * link handling and the card list adapter. It must run before any flow that shows loading or
     * toggles views, since those helpers check for these fields.
     */
    private void setViews() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        this.progressDialog.setCancelable(false);
        this.masterPassContainer = findViewById(R.id.ll_bitmeyen_kart_masterpass_container);
        this.progressContainer = findViewById(R.id.ll_bitmeyen_kart_progressbar);
        this.cardsContainer = findViewById(R.id.ll_bitmeyen_kart_masterpass_cards);
        this.cardInfoContainer = findViewById(R.id.ll_bitmeyen_kart_kart_bilgileri);
        this.amountInfoContainer = findViewById(R.id.ll_talimat_tutar_bilgileri);
        this.haveRecurringContainer = findViewById(R.id.ll_bitmeyen_kart_have_recurring_container);
        this.infoAlertContainer = findViewById(R.id.ll_masterpass_info_alert);
        this.cardNumberEdit = findViewById(R.id.et_bitmeyen_kart_no);
        this.cardNameEdit = findViewById(R.id.et_bitmeyen_kart_özel_isim);
        this.infoAlertText = findViewById(R.id.tv_masterpass_info_alert);
        this.cancelInstructionText = findViewById(R.id.tv_bitmeyen_kart_iptal_text);
        this.cancelInstructionDateText = findViewById(R.id.tv_bitmeyen_kart_iptal_tarih);
        this.cancelInstructionButton = findViewById(R.id.btn_bitmeyen_kart_talimat_iptal);
        // Both the info banner and its text open the same page in the in-app web dialog.
        infoAlertContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrlInDialog("https://masterpass.com/tr-tr.html");
            }
        });
        infoAlertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrlInDialog("https://masterpass.com/tr-tr.html");
            }
        });
        this.dateEdit = findViewById(R.id.et_bitmeyen_kart_tarih);
        // The end date starts one year ahead, so a valid default exists before the user opens the
        // picker.
        this.dateEdit.setText(getCurrentDateText());
        this.dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        this.dateSelectContainer = findViewById(R.id.ll_bitmeyen_kart_tarih_sec);

        this.dateSelectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        this.newCardButton = findViewById(R.id.btn_bitmeyen_kart_yeni_kart);

        this.newCardButton.setOnClickListener(this);
        this.giveInstructionButton = findViewById(R.id.btn_talimat_ver);
        this.giveInstructionButton.setOnClickListener(this);

        this.monthSpinner = findViewById(R.id.sp_bakiye_yukle_kart_islem_ay);
        this.yearSpinner = findViewById(R.id.sp_bakiye_yukle_kart_islem_yil);
        this.lowLimitSpinner = findViewById(R.id.sp_bitmeyen_kart_alt_limit);
        this.amountSpinner = findViewById(R.id.sp_bitmeyen_kart_tutar);

        // Spinners get fixed lists: months 01 to 12, thirty years from the current one, and 10 to
        // 50 TL in steps of 10 for both low limit and amount.
        final ArrayAdapter<String> ayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getMonthList());
        ayAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.monthSpinner.setAdapter(ayAdapter);

        final ArrayAdapter<String> yilAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getYearList());
        yilAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.yearSpinner.setAdapter(yilAdapter);

        final ArrayAdapter<String> limitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getTutarList());
        limitAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.lowLimitSpinner.setAdapter(limitAdapter);

        final ArrayAdapter<String> tutarAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getTutarList());
        tutarAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.amountSpinner.setAdapter(tutarAdapter);


        this.useAnotherCardCheck = findViewById(R.id.chk_bakiye_yukle_baska_kart);
        // Toggling the checkbox hands the shared list back to the adapter with the new flag and
        // refreshes the buttons and form visibility.
        this.useAnotherCardCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cardAdapter.setList(masterPassCards, useAnotherCardCheck.isChecked());
                cardAdapter.notifyDataSetChanged();
                updateButtonStates();

            }
        });

        this.asisTermsCheck = findViewById(R.id.chk_asis_terms);
        // Html.fromHtml turns the anchor tags into URLSpans, which the custom movement method
        // casts and opens in the dialog.
        this.asisTermsCheck.setText(Html.fromHtml(getString(R.string.asis_terms_link_text)));
        this.asisTermsCheck.setMovementMethod(this.linkMovementMethod);

        this.recurringTermsCheck = findViewById(R.id.chk_masterpass_recurring_terms);

        this.masterPassTermsCheck = findViewById(R.id.chk_masterpass_terms);
        this.masterPassTermsText = findViewById(R.id.tv_masterpass_terms);

        String htmlText = getString(R.string.masterpass_terms_link_text);
        this.masterPassTermsText.setText(Html.fromHtml(htmlText));
        this.masterPassTermsText.setMovementMethod(linkMovementMethod);

        this.masterPassTermsContainer = findViewById(R.id.ll_masterpass_terms);
        // Tapping anywhere on the terms row flips its checkbox.
        this.masterPassTermsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                masterPassTermsCheck.setChecked(!masterPassTermsCheck.isChecked());
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        this.cardsRecyclerView = findViewById(R.id.my_recycler_view);
        this.cardsRecyclerView.setLayoutManager(layoutManager);
        this.cardsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.cardsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.cardAdapter =
                new SelectableMasterPassAdapter(
                        new SelectableMasterPassViewHolder.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(SelectableMasterPassCard card) {
                                // Picking a saved card unticks "use another card"; CompoundButton
                                // fires the change listener only when the state actually changes,
                                // so updateButtonStates runs only if the box was ticked.
                                useAnotherCardCheck.setChecked(false);
                                cardAdapter.getSelectedItems();

                            }
                        },
                        new SelectableMasterPassViewHolder.OnRemoveButtonClickListener() {
                            @Override
                            public void onClicked(SelectableMasterPassCard card) {
                                showDeleteCardDialog(card);
                            }
                        },
                        masterPassCards,
                        false);

        this.cardsRecyclerView.setAdapter(cardAdapter);

    }

    /**
     * Swaps the MasterPass area and the inline progress view on the UI thread, so it can be called
     * from wallet callbacks. INVISIBLE keeps the area's space while loading; it does nothing
     * before setViews binds progressContainer.
     */
    private void showProgress(final boolean show) {
        if (progressContainer != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (show) {
                        masterPassContainer.setVisibility(View.INVISIBLE);
                        progressContainer.setVisibility(View.VISIBLE);
                    } else {
                        masterPassContainer.setVisibility(View.VISIBLE);
                        progressContainer.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    /**
     * Zero-padded "01" to "12", which registerNewCard parses back into an int month.
     */
    public List<String> getMonthList() {
        List<String> monthList = new ArrayList<String>();

        for (int a = 1; a < 13; a++) {
            if (a < 10) {
                monthList.add("0" + String.valueOf(a));
            } else {
                monthList.add(String.valueOf(a));
            }
        }
        return monthList;
    }

    /**
     * Five entries, "10 TL" to "50 TL"; callers split on the space and parse the first token, so
     * "30 TL" yields 30.
     */
    public List<String> getTutarList() {
        List<String> tutarList = new ArrayList<String>();

        for (int a = 1; a < 6; a++) {
            tutarList.add(String.valueOf(a * 10) + " TL");
        }
        return tutarList;
    }

    /**
     * Thirty four-digit years starting with the current year in the device's time zone, from
     * android.text.format.Time.
     */
    public List<String> getYearList() {
        List<String> yearList = new ArrayList<String>();
        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        int setYear = time.year;

        for (int a = 0; a < 30; a++) {
            yearList.add(String.valueOf(setYear + a));
        }

        return yearList;
    }

    /**
     * Dispatches the three buttons registered in setViews and loadRecurringPayment by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_talimat_ver:
                if (validateInstructionDate()) {
                    // Both the recurring and the distance-sales checkboxes must be ticked; when
                    // both are missing, only the recurring one gets the error and message, because
                    // it is tested first.
                    if (!asisTermsCheck.isChecked() || !recurringTermsCheck.isChecked()) {
                        String errorMessage = "";
                        if (!recurringTermsCheck.isChecked()) {
                            recurringTermsCheck.setError("ERROR!");
                            errorMessage = "Masterpass ile talimat vermeyi onaylamanız gerekmektedir.";
                        } else if (!asisTermsCheck.isChecked()) {
                            asisTermsCheck.setError("ERROR!");
                            errorMessage = "Mesafeli satış sözleşmesini onaylamanız gerekmektedir.";
                        }
                        Snackbar errorSnackbar = Snackbar.make(cardsRecyclerView, errorMessage, Snackbar.LENGTH_SHORT);
                        errorSnackbar.setActionTextColor(getResources().getColor(R.color.red));
                        errorSnackbar.show();
                    } else {
                        asisTermsCheck.setError(null);
                        recurringTermsCheck.setError(null);
                        // A selected wallet card is needed; without one the instruction button is
                        // disabled and nothing is sent.
                        if (cardAdapter.getSelectedItems().size() > 0) {
                            MasterPassCardModel selectedMpCard = (MasterPassCardModel) cardAdapter.getSelectedItems().get(0);
                            final String amount = amountSpinner.getSelectedItem().toString().split(" ")[0];
                            final String lowLimit = lowLimitSpinner.getSelectedItem().toString().split(" ")[0];
                            final String convertedDate = DateTimeTool.convertTextMonthDateToMp(dateEdit.getText().toString());
                            // Amount and low limit come from the spinners and the commission
                            // passed is a fixed 0.5; the date goes in as the field's display text.
                            showRecurringConfirmDialog(card, selectedMpCard, Double.parseDouble(amount), 0.5, Double.parseDouble(lowLimit), dateEdit.getText().toString());
                        } else {
                            giveInstructionButton.setEnabled(false);
                        }
                    }
                }
                break;
            case R.id.btn_bitmeyen_kart_talimat_iptal:
                showCancelConfirmDialog();
                break;
            case R.id.btn_bitmeyen_kart_yeni_kart:
                // The new-card form is checked first; registration starts only when every field
                // passes.
                if (validateCardForm()) {
                    registerNewCard();
                }
                break;

        }

    }

    /**
     * Screen entry point: loads the layout, reads the transit card, builds the views, starts the
     * campaign check, restores the logon model and, when the phone number is usable, starts
     * loading the instruction state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bitmeyen_kart);
        this.context = this;

        // If the "CARD" extra is missing, the exception is printed and card stays null.
        try {
            Bundle b = getIntent().getBundleExtra("CARD");
            this.card = (Card) b.getSerializable("CARD_MODEL");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Must run before checkCampaign, since showLoading does nothing until setViews has
        // created progressDialog.
        setViews();

        checkCampaign();
        SharedPreferences settings = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String logonModelJson = settings.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
        // Prefers the logon model stored as JSON in login preferences and falls back to
        // LogonModel.getLogonModel() when nothing is stored.
        if (logonModelJson.length() == 0) {
            this.logonModel = LogonModel.getLogonModel();
        } else {
            this.logonModel = gson.fromJson(logonModelJson, LogonModel.class);
        }

        // Controllers are created only after the phone check passes; otherwise they stay null
        // until updateUserPhone succeeds.
        if (checkUserPhone(this.logonModel)) {
            this.recurringPaymentResult = null;
            this.masterPassController = new MasterPassController(this.context, this.logonModel);
            this.webApiController = new MasterPassWebApiController(this.context);
            this.loadRecurringPayment();

        }
    }

    /**
     * Wires the 3-D dialog once its view exists: the close button, a page listener that shows
     * loading while pages load, and the wallet 3-D check running inside the dialog's web view.
     * Each outcome closes the dialog; success continues in createInstructionOrReload.
     */
    @Override
    public void onMasterPass3DFragmentCreated(final MasterPass3DDialogFragment fragment) {
        showLoading(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = fragment.getView();
                final MasterPassWebView masterPassWebView = view.findViewById(R.id.mp_webview);
                view.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.getDialog().dismiss();
                    }
                });
                masterPassWebView.setPageLoadCallback(new PageLoadListener() {
                    @Override
                    public void onPageFinishLoad() {
                        showLoading(false);
                    }

                    @Override
                    public void onPageStartLoad() {
                        showLoading(true);
                    }
                });
                masterPassController.validateTransaction3D(masterPassWebView, new ValidateTransaction3DListener() {
                    @Override
                    public void onInternalError(InternalError internalError) {
                        handleInternalError(internalError);
                        fragment.dismiss();
                    }

                    @Override
                    public void onServiceError(ServiceError serviceError) {
                        handleServiceError(serviceError);
                        fragment.dismiss();
                    }

                    @Override
                    public void onSuccess(ValidateTransaction3DResult result) {
                        fragment.dismiss();
                        createInstructionOrReload();
                    }

                    @Override
                    public void onVerifyUser(ServiceResult serviceResult) {
                        handleServiceResult(serviceResult);
                        fragment.dismiss();
                    }
                });
            }

        });
    }

    /**
     * Close means the user declines to link the wallet account, so the new-card form is shown; yes
     * starts linking the existing account.
     */
    @Override
    public void onMasterPassConfirmationFragmentCreated(final MasterPassConfirmationDialogFragment fragment) {
        final View view = fragment.getView();
        view.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardInfoState();
                fragment.getDialog().dismiss();
            }
        });

        view.findViewById(R.id.btn_mp_confirmation_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkCardToAsis(masterPassController);
                fragment.getDialog().dismiss();
            }
        });
    }

    /**
     * Wires the OTP/PIN dialog: the input is checked locally before sending, and resend restarts
     * the dialog's timer only when the wallet confirms a new code was sent.
     */
    @Override
    public void onMasterPassOtpFragmentCreated(final MasterPassOtpDialogFragment fragment) {
        final View view = fragment.getView();
        final MasterPassEditText inputText = view.findViewById(R.id.et_masterpass_pin);
        view.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getDialog().dismiss();
            }
        });
        view.findViewById(R.id.btn_mp_otp_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Format check of the entered code; a failure only sets the field error and no
                    // request is sent.
                    boolean isValidInput = inputText.validate();
                    if (isValidInput) {
                        showLoading(true);
                        inputText.setError(null);
                        //validateTransaction
                        validateOtpTransaction(inputText, fragment);
                    } else {
                        inputText.setError(getString(R.string.masterpass_et_check_code_text));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        });
        view.findViewById(R.id.btn_mp_otp_tekrar_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend errors go through the shared handlers, which show a result dialog while
                // this dialog stays open.
                masterPassController.resendOtp(new ResendOtpListener() {
                    @Override
                    public void onInternalError(InternalError internalError) {
                        handleInternalError(internalError);
                    }

                    @Override
                    public void onServiceError(ServiceError serviceError) {
                        handleServiceError(serviceError);
                    }

                    @Override
                    public void onSuccess(ResendOtpResult result) {
                        fragment.refreshTimer();
                    }
                });
            }
        });
    }


}
