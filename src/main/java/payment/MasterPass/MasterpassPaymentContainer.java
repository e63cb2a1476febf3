/*
 * Runs the card payment part of a top-up screen inside a host FragmentActivity. It binds that
 * activity's views, asks MasterPassController for the user's wallet account flags and, from them,
 * shows the saved cards, a dialog to link the account, or a form for a new card.
 * paymentTelraNoComplete starts a payment with a saved card, with a card registered while paying,
 * or with a card used once. Whenever the service asks for verification, handleVerifyUser opens an
 * OTP, PIN or 3D dialog fragment, whose view-created callbacks come back here to wire its buttons.
 * A finished payment goes to successPaymentFlow; failures that pass through handleInternalError or
 * the general branch of handleServiceError go to errorPaymentResultFlow. Both read the last order
 * from shared preferences, commit it through MasterPassWebApiController and end in ResultDialog,
 * while the cards list, its adapter, masterPassController and logonModel are shared by every path.
 */
package payment.MasterPass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.attributes.PageLoadListener;
import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.interfaces.DeleteCardListener;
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
import cardtek.masterpass.results.DeleteCardResult;
import cardtek.masterpass.results.DirectPurchaseResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.PurchaseResult;
import cardtek.masterpass.results.RegisterAndPurchaseResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.evsaro.izmirimkart.LoginActivity;
import com.evsaro.izmirimkart.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import fragments.MasterPass3DDialogFragment;
import fragments.MasterPassConfirmationDialogFragment;
import fragments.MasterPassOtpDialogFragment;
import fragments.UserPhoneAlertFragment;

import java.util.ArrayList;
import java.util.List;

import telraNo.model.CommitTelraNoRequest;
import telraNo.model.CommitTelraNoResult;
import telraNo.model.TelraNoResult;
import telraNo.utils.DBHelper;

import zenritro.LogonModel;

import utils.CheckEditText;

import webapi.Controller.MasterPassWebApiController;
import webapi.Controller.UpdateUserController;
import webapi.pojo.UpdateUserRequest;
import webapi.pojo.UpdateUserResult;

/**
 * The three implemented callbacks are called by the confirmation, OTP and 3D dialog fragments once
 * their views exist. This class then finds the buttons and fields inside each fragment's view and
 * attaches its own listeners, so the work behind each dialog button runs here.
 */
public class MasterpassPaymentContainer implements MasterPassConfirmationDialogFragment.onFragmentViewCreated, MasterPassOtpDialogFragment.onFragmentViewCreated, MasterPass3DDialogFragment.onFragmentViewCreated {

    /**
     * Package-private because ResultDialog and its listeners reach the activity through
     * container.activity to build the dialog, load resources and finish the screen.
     */
    FragmentActivity activity;
    private PaymentContainerListener listener;
    /**
     * Built in initViews from the application context and logonModel. updatePhoneNumber replaces
     * it with a new instance after the phone changes, so code that runs later picks up the new
     * instance only by reading this field again.
     */
    private MasterPassController masterPassController;
    private EditText customNameEditText,nameEditText;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private LinearLayout termsLayout, mainContainer, nameLayout,cardsLayout, cardDetailLayout, cardNumberLayout, mpInfoLayout,customNameLayout;
    private CheckBox approveCheckBox, termsCheckBox,otherCardCheckBox;
    MasterPassEditText cardNumberEditText;
    private MasterPassEditText ccvEditText,cardCodeEditText;
    private String holderName;
    private Spinner monthSpinner, yearSpinner;
    private LinearLayout infoAlertLayout;
    TextView infoAlertText;
    /**
     * Supplies the phone, e-mail and identity fields for the views and requests. updatePhoneNumber
     * changes its mobile number in place and writes it back to the login preferences.
     */
    private LogonModel logonModel;
    RecyclerView cardsRecyclerView;
    private SelectableMasterPassAdapter cardAdapter;
    /**
     * A single list instance that initViews hands to the adapter and that every setList call
     * passes again. loadMasterPassCards clears and refills it, and a successful card deletion
     * clears it before the status check reloads it.
     */
    private final List<MasterPassCard> cards = new ArrayList<>();
    TextView termsText;

    /**
     * initViews must come first: it creates masterPassController and finds the views that
     * checkAccountStatus and its callbacks use, so running the check first would hit null fields.
     * The check starts as soon as the container is built, and the screen stays in the loading
     * state until the answer arrives.
     */
    public MasterpassPaymentContainer(FragmentActivity activity, LogonModel logonModel, PaymentContainerListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.logonModel = logonModel;
        initViews();
        checkAccountStatus();
    }

    /**
     * Shows the inline loading state and asks the controller for the account flags; the callback
     * then takes exactly one of four branches. Toasts are posted with runOnUiThread so they run on
     * the UI thread whichever thread delivers the answer. Besides the constructor, this check is
     * repeated after a confirmed OTP, a deleted card and an updated phone number, so each of those
     * rebuilds the whole screen state.
     */
    private void checkAccountStatus() {
        showLoading(true);

        masterPassController.checkMasterCard(new MasterPassController.checkMasterPassTaskListener() {
            @Override
            public void onTaskComplete(MasterPassConstants.AccountStatus _accountStatus, ServiceError serviceError, InternalError internalError) {
                if (_accountStatus != null) {
                    // Fully set up: the account exists, holds a card, is linked to this program,
                    // is not locked and needs no phone update, so the saved cards are loaded and
                    // listed.
                    if (_accountStatus.userHaveAccount && _accountStatus.userHaveCardInAccount && _accountStatus.userAccountHasLinkedTheProgram && !_accountStatus.userAccountHasLocked && !_accountStatus.userPhoneHasUpdate) {
                        loadMasterPassCards(masterPassController);
                    }
                    else if (_accountStatus.userHaveAccount && _accountStatus.userHaveCardInAccount && !_accountStatus.userAccountHasLinkedTheProgram && !_accountStatus.userAccountHasLocked && !_accountStatus.userPhoneHasUpdate) {

                        MasterPassConfirmationDialogFragment fragment = new MasterPassConfirmationDialogFragment(logonModel, MasterpassPaymentContainer.this);
                        fragment.setCancelable(false);
                        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());

                    } else if (!_accountStatus.userHaveCardInProgram && !_accountStatus.userHaveAccount && !_accountStatus.userHaveCardInAccount && !_accountStatus.userAccountHasLinkedTheProgram
                            && !_accountStatus.userAccountHasLocked && !_accountStatus.userPhoneHasUpdate) {
                        showCardInputForm();
                    }
                    else {
                        showLoading(false);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity,"Masterpass check error!",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                else{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,"Masterpass accountStatus error",Toast.LENGTH_SHORT).show();
                        }
                    });


                    showLoading(false);
                    if (serviceError != null) {
                        handleServiceError(serviceError);
                    } else if (internalError != null) {
                        Log.e("CEM internalErrorMp", internalError.getErrorDesc() + "---" + internalError.getErrorCode());
                        handleInternalError(internalError);
                    }
                }
            }
        });
    }



    /**
     * Clears the shared list before the request, so a repeated load never duplicates cards. On
     * success, the UI-thread block hides loading, sets the field visibility from
     * otherCardCheckBox, copies the returned cards into the list and hands it to the adapter with
     * the same false flag used at construction. Errors go to the common handlers, which show a
     * result dialog and, for internal errors, commit the stored order as failed.
     */
    private void loadMasterPassCards(MasterPassController controller) {
        cards.clear();
        controller.getMasterPassCards(new GetCardsListener() {

            @Override
            public void onInternalError(InternalError internalError) {
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                handleServiceError(serviceError);
            }

            @Override
            public void onSuccess(GetCardsResult result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                        updateCardSectionVisibility();
                        for (MasterPassCard card : result.getCards()) {
                            cards.add(card);
                        }

                        cardAdapter.setList(cards,false);
                        cardAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Builds an android.resource URI that points at res/raw/<resourceName> in this app's own
     * package. It is package-private so ResultDialog can pass "masterpasspaymentok" and play that
     * raw file as the success video.
     */
    final Uri getRawResourceUri(String resourceName) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                activity.getPackageName() +
                "/raw/" +
                resourceName);
    }

    /**
     * Returns the twelve zero-padded months "01" to "12". paymentTelraNoComplete parses the
     * selected entry back with Integer.parseInt, so "03" becomes 3.
     */
    private List<String> getMonthList() {
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Pads one-digit months so that every entry has two characters; for example, 7 becomes
            // "07" while 11 stays "11".
            if (i < 10) monthList.add("0" + String.valueOf(i));
            else monthList.add(String.valueOf(i));
        }
        return monthList;
    }

    /**
     * Returns 30 four-digit years, starting at the current one. paymentTelraNoComplete takes
     * characters 2 and 3 of the selection, so this list must keep exactly four digits per entry.
     */
    private List<String> getYearList() {
        List<String> yearList = new ArrayList<>();
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        // Time.year holds the full year in the device's current time zone. The loop adds 0 through
        // 29 to it, so the list runs from this year to 29 years ahead.
        int y = now.year;
        for (int i = 0; i < 30; i++) {
            yearList.add(String.valueOf(y + i));
        }
        return yearList;
    }

    /**
     * Switches the screen to manual card entry: the saved-card list is hidden, and the info text,
     * card number and card detail sections are shown. The name section follows approveCheckBox the
     * same way its listener does: checked shows the custom card name used when registering the
     * card, unchecked shows the holder name. Loading is hidden first, and the view changes are
     * posted to the UI thread because service callbacks are among the callers.
     */
    private void showCardInputForm() {
        showLoading(false);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cardsLayout.setVisibility(View.GONE);
                mpInfoLayout.setVisibility(View.VISIBLE);
                cardNumberLayout.setVisibility(View.VISIBLE);

                cardDetailLayout.setVisibility(View.VISIBLE);
                nameLayout.setVisibility(approveCheckBox.isChecked() ? View.GONE : View.VISIBLE);
                customNameLayout.setVisibility(approveCheckBox.isChecked() ? View.VISIBLE : View.GONE);
            }
        });  }

    /**
     * Stores the ticket results returned by a successful commit through the DBHelper singleton and
     * returns the ids that insertNewTickets gives back.
     */
    private List<Long> insertTickets(List<TelraNoResult> entityList) {
        DBHelper dbHelper = DBHelper.getInstance(activity);
        return dbHelper.insertNewTickets(entityList);
    }

    /**
     * Asks the controller to link the user's account. This listener has no success method, so the
     * call ends either in an error handler or in onVerifyUser, which opens the OTP, PIN or 3D
     * dialog. When that verification passes, validateOtp reruns checkAccountStatus, which reloads
     * the screen from fresh flags.
     */
    private void linkCardToClient(MasterPassController controller) {
        showLoading(true);

        controller.linkCardToAsis(new LinkCardToClientListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                handleServiceError(serviceError);
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                handleVerifyUser(result);
            }
        });
    }

    /**
     * Hides loading and maps the result to a step with MasterPassConstants.getServiceResultType.
     * OTP and M_PIN both open MasterPassOtpDialogFragment and differ only in the boolean passed
     * (true for OTP, false for PIN), and THREE_D_SECURE opens MasterPass3DDialogFragment. Any
     * other step shows nothing. Each dialog is non-cancelable, so it closes only through its own
     * buttons, which are wired in the matching on…FragmentCreated callback.
     */
    private void handleVerifyUser(ServiceResult result) {
        showLoading(false);
        String refno = result.getRefNo();
        String responseCode = result.getResponseCode();
        String responseDesc = result.getResponseDesc();
        MasterPassConstants.MpServiceResult status = MasterPassConstants.getServiceResultType(result);
        switch (status) {

            case OTP: {

                MasterPassOtpDialogFragment otpFragment = new MasterPassOtpDialogFragment(this, true, result.getResponseCode());
                otpFragment.setArguments(new Bundle());
                otpFragment.setCancelable(false);
                otpFragment.show(activity.getSupportFragmentManager(), otpFragment.getTag());

                break;

            }
            case M_PIN: {

                MasterPassOtpDialogFragment otpFragment = new MasterPassOtpDialogFragment(this, false, result.getResponseCode());
                otpFragment.setArguments(new Bundle());
                otpFragment.setCancelable(false);
                otpFragment.show(activity.getSupportFragmentManager(), otpFragment.getTag());

                break;
            }
            case THREE_D_SECURE: {

                MasterPass3DDialogFragment threeDFragment = new MasterPass3DDialogFragment(this);
                threeDFragment.setCancelable(false);
                threeDFragment.show(activity.getSupportFragmentManager(), threeDFragment.getTag());

                break;

            }
        }
    }

    /**
     * Pays with a card already saved in the wallet. paymentTelraNoComplete shows the progress
     * dialog before calling this, so every callback hides it first. Success commits the order with
     * an empty card number, the result's refNo as the bank reference and its token as the auth
     * code; a verification request goes to handleVerifyUser instead.
     */
    private void purchaseWithSavedCard(int bankType, String cardName, double amount, double totalAmount, String posDesc,int routeType, int channelId, String gsmNo, String plaka) {
        masterPassController.purshaseWithCardTelraNo(bankType, cardName, amount,totalAmount, posDesc,routeType,channelId,gsmNo,plaka, new PurchaseListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                showProgress(false);
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                showProgress(false);
                handleServiceError(serviceError);
            }

            @Override
            public void onSuccess(PurchaseResult result) {
                showProgress(false);
                successPaymentFlow("", result.getRefNo(), result.getToken(), "Ödeme işlemi tamamlandı.");
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                showProgress(false);
                handleVerifyUser(result);
            }
        });
    }

    /**
     * Binds every view this class uses from the host activity's layout, so the activity must
     * already have set a content view that contains these ids. It also builds masterPassController
     * and the card adapter, which every later step depends on.
     */
    private void initViews() {
        this.monthSpinner = (Spinner) this.activity.findViewById(R.id.sp_bakiye_yukle_kart_islem_ay);
        this.yearSpinner = (Spinner) this.activity.findViewById(R.id.sp_bakiye_yukle_kart_islem_yil);
        // The spinners list the zero-padded months and the 30 years; paymentTelraNoComplete turns
        // the selected strings back into numbers.
        ArrayAdapter monthAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, getMonthList());
        monthAdapter.setDropDownViewResource(R.layout.spinner_item);
        monthSpinner.setAdapter(monthAdapter);
        ArrayAdapter yearAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, getYearList());
        yearAdapter.setDropDownViewResource(R.layout.spinner_item);
        yearSpinner.setAdapter(yearAdapter);
        TextView textView = (TextView) activity.findViewById(R.id.tv_bakiye_yukle_phone);
        textView.setText(logonModel.getUserMobile());
        TextView textViewMail = (TextView) activity.findViewById(R.id.tv_bakiye_yukle_mail);
        textViewMail.setText(logonModel.getEmail());
        masterPassController = new MasterPassController(activity.getApplicationContext(), this.logonModel);
        progressBar = (ProgressBar) activity.findViewById(R.id.pb_bakiye_yukle_kart_islem);
        // A blocking, non-cancelable dialog that showProgress uses during payments and service
        // calls. It is separate from the inline progressBar, which showLoading swaps with the main
        // container.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(false);
        mainContainer = (LinearLayout) activity.findViewById(R.id.ll_bakiye_yukle_main_container);
        customNameEditText = (EditText) activity.findViewById(R.id.et_bakiye_yukle_kart_özel_isim);
        nameEditText = (EditText) activity.findViewById(R.id.et_bakiye_yukle_ad_soyad);
        cardNumberEditText = (MasterPassEditText) activity.findViewById(R.id.et_bakiye_yukle_kredi_kart_no);
        ccvEditText = (MasterPassEditText) activity.findViewById(R.id.et_bakiyle_yukle_ccv_number);
        nameLayout = (LinearLayout) activity.findViewById(R.id.ll_bakiye_yukle_ad_soyad);
        cardNumberLayout = (LinearLayout) activity.findViewById(R.id.ll_bakiye_yukle_kredi_kart_no);
        cardDetailLayout = (LinearLayout) activity.findViewById(R.id.ll_bakiye_yukle_kredi_kart_detay);
        mpInfoLayout = activity.findViewById(R.id.ll_bakiye_yukle_mp_bilgi);
        termsLayout = activity.findViewById(R.id.ll_masterpass_terms);
        cardsLayout = activity.findViewById(R.id.ll_bakiye_yukle_masterpass_cards);
        customNameLayout = activity.findViewById(R.id.ll_bakiye_yukle_kart_özel_isim);
        termsCheckBox = activity.findViewById(R.id.chk_masterpass_terms);
        String termText = activity.getString(R.string.masterpass_terms_link_text);
        termsText = (TextView)activity.findViewById(R.id.tv_masterpass_terms);
        // Html.fromHtml turns the anchors in the terms string into URLSpans. The custom
        // linkMovementMethod defined at the end of the class opens them in openUrl's WebView
        // dialog instead of leaving the screen.
        termsText.setText(Html.fromHtml(termText));
        termsText.setMovementMethod(linkMovementMethod);

        otherCardCheckBox = activity.findViewById(R.id.chk_bakiye_yukle_baska_kart);
        // Toggling "use another card" resets the adapter with the new checked state and shows or
        // hides the manual card fields. Selecting a saved card unchecks this box, which runs this
        // listener again.
        otherCardCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cardAdapter.setList(cards,otherCardCheckBox.isChecked());
                cardAdapter.notifyDataSetChanged();
                updateCardSectionVisibility();
            }
        });
        approveCheckBox = activity.findViewById(R.id.chk_mp_onay);
        // Checked means the card is registered under a custom name, so the custom-name field
        // replaces the holder-name field; unchecked does the reverse. Focus moves to the field
        // that became visible, and the terms checkbox is shown in both cases.
        approveCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    nameLayout.setVisibility(View.GONE);
                    customNameLayout.setVisibility(View.VISIBLE);
                    customNameLayout.requestFocus();
                    termsCheckBox.setVisibility(View.VISIBLE);
                }
                else{
                    nameLayout.setVisibility(View.VISIBLE);
                    customNameLayout.setVisibility(View.GONE);
                    nameLayout.requestFocus();
                    termsCheckBox.setVisibility(View.VISIBLE);
                }
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
        cardsRecyclerView = activity.findViewById(R.id.my_recycler_view);
        cardsRecyclerView.setLayoutManager(layoutManager);
        cardsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        cardsRecyclerView.addItemDecoration(new DividerItemDecoration(activity.getApplicationContext(), DividerItemDecoration.VERTICAL));

        // Selecting a saved card unchecks otherCardCheckBox, whose listener then hides the manual
        // entry fields. The remove button opens the delete confirmation. The adapter starts with
        // the shared cards list and the false flag.
        cardAdapter = new SelectableMasterPassAdapter(new SelectableMasterPassViewHolder.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SelectableMasterPassCard card) {
                otherCardCheckBox.setChecked(false);
                cardAdapter.getSelectedItems();
            }
        }, new SelectableMasterPassViewHolder.OnRemoveButtonClickListener() {
            @Override
            public void onClicked(SelectableMasterPassCard model) {
                showRemoveCardDialog(model);
            }
        }, cards,false);
        cardsRecyclerView.setAdapter(cardAdapter);

        infoAlertText = activity.findViewById(R.id.tv_masterpass_info_alert);
        infoAlertLayout = activity.findViewById(R.id.ll_masterpass_info_alert);
        // The info banner and its text open the same page in the WebView dialog, so a tap on
        // either area works.
        infoAlertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://masterpass.com/tr-tr.html");
            }
        });
        infoAlertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://masterpass.com/tr-tr.html");
            }
        });
    }

    /**
     * Shows or hides the modal progress dialog on the UI thread. The isShowing checks make
     * repeated calls with the same value harmless; for example, two true calls show one dialog.
     * The whole call is skipped when progressBar was not found in the layout.
     */
    private void showProgress(boolean _p) {
        if (progressBar != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_p) {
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
     * Shown for INVALID_USER_ID. It reuses the remove-card layout, showing the user's mobile
     * number followed by the invalid-id text. Cancel dismisses the dialog and finishes the
     * activity. OK asks the controller to update the wallet user id, and that result comes back as
     * an error or as a verification step for handleVerifyUser.
     */
    private void showInvalidUserDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity);
                final int dialogLayoutWidth = activity.getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_remove_card);

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        int _height =
                                dialog.getWindow().getDecorView().getHeight();
                        // Sets the dialog to width*6/6.5 of the screen, about 92 percent (a 1080
                        // px screen gives 996 px), and keeps the height its decor view measured.
                        // This runs in onShow because the decor view has its measured height only
                        // once the dialog is shown.
                        dialog.getWindow().setLayout((int) ((dialogLayoutWidth * 6) / 6.5), _height);
                    }
                });

                String text = logonModel.getUserMobile()+"\n"+
                        activity.getResources().getString(R.string.mp_invalid_user_id);
                TextView textView = dialog.findViewById(R.id.tv_mp_remove_card_alert_message);
                textView.setText(text);

                Button cancelButton = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        activity.finish();
                    }
                });

                Button OKButton = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
                OKButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showProgress(true);
                        masterPassController.updateMasterpassUserId(new UpdateUserListerner() {
                            @Override
                            public void onInternalError(InternalError internalError) {
                                showProgress(false);
                                handleInternalError(internalError);
                            }

                            @Override
                            public void onServiceError(ServiceError serviceError) {
                                showProgress(false);
                                handleServiceError(serviceError);
                            }

                            @Override
                            public void onVerifyUser(ServiceResult result) {
                                showProgress(false);
                                handleVerifyUser(result);
                            }
                        });

                    }
                });

                dialog.show();
            }
        });

    }

    /**
     * Hides loading and sets the manual entry sections from otherCardCheckBox. Checked shows the
     * card number and details plus the name field chosen by approveCheckBox; unchecked hides all
     * four sections. It changes views directly, so callers must already be on the UI thread, as
     * the checkbox listener and the runOnUiThread block in loadMasterPassCards are.
     */
    private void updateCardSectionVisibility() {
        showLoading(false);
        if(otherCardCheckBox.isChecked()){
            nameLayout.setVisibility(approveCheckBox.isChecked() ? View.GONE : View.VISIBLE);
            customNameLayout.setVisibility(approveCheckBox.isChecked() ? View.VISIBLE : View.GONE);
            cardNumberLayout.setVisibility(View.VISIBLE);
            cardDetailLayout.setVisibility(View.VISIBLE);
        }else{
            cardNumberLayout.setVisibility(View.GONE);
            customNameLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            cardDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a ResultDialog to the UI thread. _b is the success flag: it picks the video or the
     * error image and decides whether OK finishes the activity.
     */
    private void showResultDialog(String message, boolean _b) {
        activity.runOnUiThread(new ResultDialog(this, _b, message));
    }

    /**
     * Error code "E000" gets a fixed retry-later text and any other code gets its own description.
     * The code is then appended without a separator, so description "X" with code "E12" displays
     * "XE12". Every internal error also commits the stored order as failed, passing the code as
     * both the bank reference and the auth code and the description as the raw data.
     */
    private void handleInternalError(InternalError internalError) {
        showLoading(false);
        Log.e("MasterpassPayment", "internalError:\n" + internalError.getErrorDesc());
        String _err = "";
        if (!internalError.getErrorCode().equals("E000")) {
            _err = internalError.getErrorDesc();
        } else {
            _err = "İşlemleri şuan gerçekleştiremiyoruz. lütfen daha sonra tekrar deneyin.";
        }
        showResultDialog(_err + internalError.getErrorCode(), false);
        errorPaymentResultFlow(internalError.getErrorCode(), internalError.getErrorCode(), internalError.getErrorDesc());
    }

    /**
     * Asks for confirmation before deleting a saved card, using the same layout and sizing as
     * showInvalidUserDialog with the card name in front of the confirm text. OK deletes by card
     * name. On success a snackbar confirms, the list and adapter are emptied, and
     * checkAccountStatus rebuilds the screen from fresh account flags.
     */
    private void showRemoveCardDialog(SelectableMasterPassCard card) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity);
                final int dialogLayoutWidth = activity.getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_remove_card);

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        int _height =
                                dialog.getWindow().getDecorView().getHeight();
                        dialog.getWindow().setLayout((int) ((dialogLayoutWidth * 6) / 6.5), _height);
                    }
                });

                String text = card.getName()+ " "+
                        activity.getResources().getString(R.string.mp_remove_card_confirm_text);
                TextView textView = dialog.findViewById(R.id.tv_mp_remove_card_alert_message);
                textView.setText(text);

                Button cancelButton = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                Button OKButton = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
                OKButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showProgress(true);
                        masterPassController.deleteMasterPassCard(card.getName(), new DeleteCardListener() {
                            @Override
                            public void onInternalError(InternalError internalError) {
                                showProgress(false);
                                handleInternalError(internalError);
                            }

                            @Override
                            public void onServiceError(ServiceError serviceError) {
                                showProgress(false);
                                handleServiceError(serviceError);
                            }

                            @Override
                            public void onSuccess(DeleteCardResult result) {
                                showProgress(false);
                                Snackbar snackbar = Snackbar.make(cardsRecyclerView, "Seçilen kart başarıyla kaldırıldı.", Snackbar.LENGTH_LONG);
                                snackbar.show();
                                cards.clear();
                                cardAdapter.clear();
                                checkAccountStatus();
                            }
                        });

                    }
                });

                dialog.show();
            }
        });

    }

    /**
     * Routes service errors by response code, comparing it against the string form of
     * MasterpassHelper enum values. An invalid phone format opens the phone update dialog and an
     * invalid user id opens showInvalidUserDialog; neither shows a result dialog nor commits the
     * order. Every other code shows its description in a failure dialog and commits the order as
     * failed with the error's refNo, code and description.
     */
    private void handleServiceError(ServiceError serviceError) {

        if(serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.INVALID_PHONE_FORMAT.getValue()))) {
            String text = "Ödeme işlemlerini tamamlayabilmek için telefon numaranızı güncellemeniz gerek.";
            showPhoneAlert(text);
        }
        else {

            showLoading(false);
            Log.e("MasterpassPayment", "ServiceError:\n" + serviceError.getMdErrorMsg());
            if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.INVALID_USER_ID.getValue()))) {
                showInvalidUserDialog();

            } else {
                // Two codes get their description replaced before display and commit, so the
                // committed raw data carries the replaced text too. NON_LIMIT gets a fixed
                // insufficient-balance text, and CANCELLED_3D gets the payment_canceled string.
                if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.NON_LIMIT.getValue()))) {
                    serviceError.setResponseDesc("Yetersiz bakiye");
                } else if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.CANCELLED_3D.getValue()))) {
                    serviceError.setResponseDesc(this.activity.getResources().getString(R.string.payment_canceled));
                }
                showResultDialog(serviceError.getResponseDesc(), false);
                errorPaymentResultFlow(serviceError.getRefNo(), serviceError.getResponseCode(), serviceError.getResponseDesc());
            }
        }
    }

    /**
     * Shows the page in a WebView inside a non-cancelable AlertDialog whose only button closes it.
     * Closing also checks termsCheckBox, so viewing any page opened here, whether from the terms
     * link or the info banner, counts as accepting the terms.
     */
    private void openUrl(String url) {
        WebView wbView = new WebView(activity.getApplicationContext());
        wbView.loadUrl(url);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setView(wbView)
                .setCancelable(false)
                .setNeutralButton("Kapat", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        termsCheckBox.setChecked(true);
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Swaps the main container with the inline progress bar on the UI thread. INVISIBLE keeps the
     * container's space in the layout, so nothing shifts when it returns. Like showProgress, it
     * does nothing when progressBar is null.
     */
    private void showLoading(boolean _p) {
        if (progressBar != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_p) {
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
     * Sends the whole profile from logonModel, with the new phone, to UpdateUserController. The
     * alert fragment's view must already exist, since its error text view is looked up before the
     * request. The message is the server's description for status 200 and a generic failure text
     * otherwise, and it always appears as a snackbar.
     */
    private void updatePhoneNumber(String phone, UserPhoneAlertFragment alertFragment) {

        TextView errorTextView = (TextView) alertFragment.getView().findViewById(R.id.tv_dialog_phone_error);
        showProgress(true);
        UpdateUserController controller = new UpdateUserController(this.activity.getApplicationContext());
        controller.updateUserProfile(new UpdateUserRequest(logonModel.getUserUID(), logonModel.getIdentityNumber(), logonModel.getFirstName(),
                logonModel.getLastName(), logonModel.getEmail(), phone), new UpdateUserController.UpdateUserListener() {
            @Override
            public void onComplete(UpdateUserResult result) {
                showProgress(false);
                String message = "Güncelleme yapılırken Hata ile karşılaşıldı\nDaha sonra tekrar deneyiniz.";
                if (result.getStatusCode() != 200) {

                } else {
                    message = result.getResult().getDecription();
                }
                String snackbar_text = message;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Snackbar snackbar = Snackbar.make(cardsRecyclerView, snackbar_text, Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(activity.getResources().getColor(R.color.red));
                        snackbar.show();
                    }
                });
                if (result.getStatusCode() == 200) {
                    errorTextView.setVisibility(View.GONE);
                    // Only updateResult 1 counts as a change. The phone is written into
                    // logonModel, the model is saved as JSON under the login preferences key so
                    // later sessions read the new number, the dialog closes, and the status check
                    // restarts. Any other result keeps the dialog open with the message shown as
                    // an inline error.
                    if (result.getResult().getUpdateResult() == 1) {
                        logonModel.setUserMobile(phone);
                        Gson gson = new Gson();
                        String jsAccountModel = gson.toJson(logonModel);
                        SharedPreferences preferences = activity.getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
                        preferences.edit();
                        SharedPreferences.Editor prefsEditor = preferences.edit();
                        prefsEditor.putString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, jsAccountModel);
                        prefsEditor.commit();
                        alertFragment.dismiss();

                        // A fresh controller is built from the updated logonModel, so later wallet
                        // calls are made with the changed phone.
                        masterPassController = new MasterPassController(activity.getApplicationContext(), logonModel);
                        TextView textView = (TextView) activity.findViewById(R.id.tv_bakiye_yukle_phone);
                        textView.setText(logonModel.getUserMobile());
                        checkAccountStatus();

                    } else {
                        errorTextView.setVisibility(View.VISIBLE);
                        errorTextView.setText(message);
                    }
                } else {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(message);
                }
            }
        });
    }

    /**
     * Opens a non-cancelable dialog that asks for a new phone number, with a fixed title and the
     * given message. Once its view exists, the close button dismisses it, falls back to the manual
     * card form and hides progress. The OK button checks the number with CheckEditText and either
     * calls updatePhoneNumber or shows an inline error; exceptions from that check are only
     * printed.
     */
    private void showPhoneAlert(String _alertMessage) {
        UserPhoneAlertFragment userPhoneAlertFragment = new UserPhoneAlertFragment("Sisteme kayıtlı uygun telefon numaranız bulunmuyor.", _alertMessage, new UserPhoneAlertFragment.onFragmentViewCreated() {
            @Override
            public void onMasterPassOtpFragmentCreated(final UserPhoneAlertFragment alertFragment) {
                View dialogFragmentView = alertFragment.getView();
                final EditText et = (EditText) dialogFragmentView.findViewById(R.id.et_dialog_phone_edit);
                final TextInputLayout txtError = (TextInputLayout) dialogFragmentView.findViewById(R.id.til_dialog_phone_edit);
                View imgNot = dialogFragmentView.findViewById(R.id.btn_user_phone_dialog_close);


                imgNot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertFragment.getDialog().dismiss();
                        showCardInputForm();
                        showProgress(false);
                    }
                });
                View btn_update_yes = dialogFragmentView.findViewById(R.id.btn_user_phone_alert_ok);
                btn_update_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showProgress(false);

                        try {
                            CheckEditText checkEditText = new CheckEditText();
                            if (checkEditText.isValidPhone(et.getText().toString())) {
                                txtError.setError(null);
                                updatePhoneNumber(et.getText().toString(), alertFragment);
                            } else {
                                txtError.setError("Uygun telefon numarası giriniz.");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            }
        });
        userPhoneAlertFragment.setCancelable(false);
        userPhoneAlertFragment.show(activity.getSupportFragmentManager(), userPhoneAlertFragment.getTag());
    }

    /**
     * Sends the entered code for the current transaction. A WRONG_PASS service error closes the
     * dialog, while other service errors leave it open so the user can retry; all of them still go
     * to handleServiceError. Success closes the dialog and reruns checkAccountStatus, and a
     * further verification request closes it and opens the next step through handleVerifyUser.
     */
    private void validateOtp(MasterPassEditText masterPassEditText, MasterPassOtpDialogFragment fragment) {
        masterPassController.validateTransaction(masterPassEditText, new ValidateTransactionListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                showProgress(false);
                fragment.dismiss();
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                if(serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.WRONG_PASS.getValue()))){
                    fragment.dismiss();
                }
                showProgress(false);
                handleServiceError(serviceError);

            }

            @Override
            public void onSuccess(ValidateTransactionResult result) {
                showProgress(false);
                fragment.dismiss();
                checkAccountStatus();
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                showProgress(false);
                fragment.dismiss();
                handleVerifyUser(result);

            }
        });
    }

    /**
     * Checks the manual card form and stops at the first failure, setting an error on that field,
     * moving focus to it and returning false. Registering a card (approveCheckBox checked) needs a
     * custom name of at least 3 characters, a valid card number, a valid CVV and accepted terms. A
     * one-time card needs a non-empty holder name, card number and CVV, but not the terms. For
     * example, the custom name "ab" fails at the first check.
     */
    public boolean checkFormValidate() {
        if (approveCheckBox.isChecked()) {
            if (customNameEditText.getText().length() < 3) {
                customNameEditText.setError(activity.getResources().getString(R.string.hint_mp_card_special_name));
                customNameEditText.requestFocus();
                return false;
            }
            if (!cardNumberEditText.validate()) {

                cardNumberEditText.setError(activity.getResources().getString(R.string.check_credit_card_number));
                cardNumberEditText.requestFocus();
                return false;
            }
            if (cardNumberEditText.isEmpty()) {
                cardNumberEditText.setError(activity.getResources().getString(R.string.check_credit_card_number));
                cardNumberEditText.requestFocus();
                return false;
            }
            if (!ccvEditText.validate()) {

                ccvEditText.setError("Kartınızın arkasındaki güvenlik numarasını kontrol edin.");
                ccvEditText.requestFocus();
                return false;
            }
            // A terms failure shows a snackbar instead of an error on a field.
            if(!termsCheckBox.isChecked()){
                Snackbar snackbar = Snackbar.make(cardsRecyclerView,"MasterPass kullanım koşullarını onaylamanız gerekmektedir.", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(activity.getResources().getColor(R.color.red));
                snackbar.show();
                return false;
            }


        } else {
            if (nameEditText.getText().length() == 0) {
                nameEditText.setError("Boş geçilemez");
                nameEditText.requestFocus();
                return false;
            }
            if (cardNumberEditText.isEmpty()) {
                cardNumberEditText.setError(activity.getResources().getString(R.string.check_credit_card_number));
                cardNumberEditText.requestFocus();
                return false;
            }
            if (!cardNumberEditText.validate()) {
                cardNumberEditText.setError(activity.getResources().getString(R.string.check_credit_card_number));
                cardNumberEditText.requestFocus();
                return false;
            }
            if (!ccvEditText.validate()) {
                ccvEditText.setError("Kartınızın arkasındaki güvenlik numarasını kontrol edin.");
                ccvEditText.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Commits the last stored order as failed. When nothing was saved, the order number and the
     * stored refNo default to empty and the order id to 0. The request carries bankAuthCode and
     * bankRawData in the slots where successPaymentFlow puts bankRefNo and the token. The card
     * code is read only when cardCodeEditText is set and is otherwise empty. The progress dialog
     * is hidden when the web API answers, whatever the result.
     */
    public void errorPaymentResultFlow(String bankRefNo, String bankAuthCode, String bankRawData) {
        SharedPreferences preferences = activity.getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);

        String orderNumber = preferences.getString(MasterpassHelper.Last_TopUp_Order_Number, "");
        int orderId = preferences.getInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
        String refNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
        MasterPassWebApiController apiController = new MasterPassWebApiController(activity);
        CommitTelraNoRequest request = new CommitTelraNoRequest(orderNumber, false, bankRefNo, refNo, bankAuthCode, bankRawData, 0
                , cardCodeEditText != null ? cardCodeEditText.getRawText() : "");
        apiController.commitTelraNo(request, new MasterPassWebApiController.CommitTelraNoListener() {
            @Override
            public void onTaskComplete(CommitTelraNoResult commitTelraNoResult) {
                showProgress(false);
            }
        });
    }

    /**
     * Runs when the 3D dialog's view exists. Progress is hidden; then, on the UI thread, the
     * fragment's MasterPassWebView gets a page-load callback that shows the progress dialog while
     * each page loads, and the web view is handed to validateTransaction3D. Success closes the
     * dialog and commits the order with "0" as the bank reference and the result token. Errors and
     * further verification steps close it and go to the usual handlers, and the close button only
     * dismisses it.
     */
    @Override
    public void onMasterPass3DFragmentCreated(final MasterPass3DDialogFragment fragment) {
        showProgress(false);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View dialogFragmentView = fragment.getView();
                MasterPassWebView masterPassWebView = (MasterPassWebView) dialogFragmentView.findViewById(R.id.mp_webview);
                View imgNot = dialogFragmentView.findViewById(R.id.btn_mp_dialog_close);
                imgNot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.getDialog().dismiss();
                    }
                });

                masterPassWebView.setPageLoadCallback(new PageLoadListener() {
                    @Override
                    public void onPageStartLoad() {
                        showProgress(true);
                    }

                    @Override
                    public void onPageFinishLoad() {
                        showProgress(false);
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
                        fragment.dismiss();
                        handleServiceError(serviceError);
                    }

                    @Override
                    public void onSuccess(ValidateTransaction3DResult result) {
                        fragment.dismiss();
                        successPaymentFlow("", "0", result.getToken(), "Ödeme işlemi tamamlandı.En kısa sürede yolcu kartınıza bakiye aktarılacaktır.");
                    }

                    @Override
                    public void onVerifyUser(ServiceResult result) {
                        handleVerifyUser(result);
                        fragment.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onMasterPassConfirmationFragmentCreated(final MasterPassConfirmationDialogFragment fragment) {

        View dialogFragmentView = fragment.getView();
        dialogFragmentView.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCardInputForm();
                fragment.getDialog().dismiss();
            }
        });

        View btn_confirm_yes = dialogFragmentView.findViewById(R.id.btn_mp_confirmation_yes);
        btn_confirm_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkCardToClient(masterPassController);
                fragment.getDialog().dismiss();
            }
        });
    }

    @Override
    public void onMasterPassOtpFragmentCreated(final MasterPassOtpDialogFragment fragment) {
        View dialogFragmentView = fragment.getView();
        final MasterPassEditText masterPassEditText = (MasterPassEditText) dialogFragmentView.findViewById(R.id.et_masterpass_pin);
        dialogFragmentView.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.getDialog().dismiss();
            }
        });
        dialogFragmentView.findViewById(R.id.btn_mp_otp_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (masterPassEditText.validate()) {
                        showProgress(true);
                        masterPassEditText.setError(null);
                        validateOtp(masterPassEditText, fragment);
                    } else {
                        masterPassEditText.setError(activity.getString(R.string.masterpass_et_check_code_text));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        dialogFragmentView.findViewById(R.id.btn_mp_otp_tekrar_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                masterPassController.resendOtp(new ResendOtpListener() {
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
                    public void onSuccess(ResendOtpResult result) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity.getApplicationContext(), "Yeni doğrulama kodu gönderildi.", Toast.LENGTH_SHORT).show();
                            }
                        });
                        fragment.refreshTimer();
                    }
                });
            }
        });
    }

    /**
     * Public entry point for paying. A selected saved card takes priority: the first selected item
     * is paid with purchaseWithSavedCard once the terms are accepted, with bank type 0 and its
     * masked PAN as the POS description. With no selection, the manual form is validated and the
     * card is either registered and charged (approveCheckBox checked) or charged once. The service
     * calls show the progress dialog first, and their listeners hide it when the service answers.
     */
    public void paymentTelraNoComplete(double amount,double totalAmount, int routeType, int channelId, String gsmNo, String plaka) {

        if (cardAdapter.getSelectedItems().size() > 0) {
            // Adapter items are cast to MasterPassCardModel. A null first entry does nothing, and
            // terms that are not accepted show a snackbar instead of paying.
            MasterPassCardModel selectedCard = (MasterPassCardModel)cardAdapter.getSelectedItems().get(0);
            if(selectedCard!=null){
                if(!termsCheckBox.isChecked()){
                    Snackbar snackbar = Snackbar.make(cardsRecyclerView,"MasterPass kullanım koşullarını onaylamanız gerekmektedir.", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(activity.getResources().getColor(R.color.red));
                    snackbar.show();

                }
                else{
                    showProgress(true);
                    purchaseWithSavedCard(0, selectedCard.getName(), amount,totalAmount, selectedCard.getMaskedPan(),routeType,channelId,gsmNo,plaka);
                }

            }
        } else {
            if (checkFormValidate()) {
                showProgress(true);
                // Turns the spinner strings into numbers. The month "07" parses to 7, and the year
                // keeps only its last two characters, so an entry ending in "05" becomes 5.
                String monthStr = monthSpinner.getSelectedItem().toString();
                int _monthInt = Integer.parseInt(monthStr);
                String yearStr = yearSpinner.getSelectedItem().toString().substring(2, 4);
                int _yearInt = Integer.parseInt(yearStr);

                if (approveCheckBox.isChecked()) {
                    String cardName = customNameEditText.getText().toString();

                    // Registering a card needs a phone number of at least 8 characters. A null or
                    // shorter number, for example one with 7 digits, opens the phone update dialog
                    // instead of the purchase.
                    if(logonModel.getUserMobile()==null || logonModel.getUserMobile().length()<8){

                        String text = "Kredi kart bilgilerinizi MasterPass ile kaydederek işlem yapabilmek için telefon numaranızı güncelleştirmeniz gerek.";
                        showPhoneAlert(text);
                    }
                    else {
                        // The card number field and the terms checkbox are handed to the
                        // controller as views, not as text. Success commits the order with the
                        // registered card's number, the result's refNo and its token.
                        masterPassController.registerAndPurchaseTelraNo(cardNumberEditText, _monthInt, _yearInt, amount,totalAmount, cardName, termsCheckBox,0,routeType,channelId,gsmNo,plaka, new RegisterAndPurchaseListener() {

                            @Override
                            public void onInternalError(InternalError internalError) {
                                showProgress(false);
                                handleInternalError(internalError);
                            }

                            @Override
                            public void onServiceError(ServiceError serviceError) {
                                showProgress(false);
                                handleServiceError(serviceError);
                            }

                            @Override
                            public void onSuccess(RegisterAndPurchaseResult result) {
                                showProgress(false);
                                successPaymentFlow(result.getCard().getCardNumber(), result.getRefNo(), result.getToken(), "Ödeme işlemi başarılı");

                            }

                            @Override
                            public void onVerifyUser(ServiceResult result) {
                                showProgress(false);
                                handleVerifyUser(result);
                            }
                        });
                    }
                } else {
                    holderName = nameEditText.getText().toString();
                    // One-time payment with the holder name, the card number field and the CVV
                    // field. A result without a card object commits "0" as the card number;
                    // otherwise the returned card number is used.
                    masterPassController.directPurshaseTelraNo(cardNumberEditText, nameEditText.getText().toString(), _monthInt, _yearInt, amount,totalAmount, ccvEditText, termsCheckBox,0, routeType, channelId, gsmNo, plaka, new DirectPurchaseListener() {
                        @Override
                        public void onInternalError(InternalError internalError) {
                            showProgress(false);
                            handleInternalError(internalError);
                        }

                        @Override
                        public void onServiceError(ServiceError serviceError) {
                            showProgress(false);
                            handleServiceError(serviceError);
                        }

                        @Override
                        public void onSuccess(DirectPurchaseResult result) {
                            String cardNo = "0";
                            showProgress(false);
                            if (result.getCard() != null) {
                                cardNo = result.getCard().getCardNumber();
                            }
                            successPaymentFlow(cardNo, result.getRefNo(), result.getToken(), "Ödeme işlemi başarılı");

                        }

                        @Override
                        public void onVerifyUser(ServiceResult result) {
                            handleVerifyUser(result);
                            showProgress(false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Callback type that carries a new phone number together with the alert fragment it was
     * entered in; the constructor stores an instance of it.
     */
    public interface PaymentContainerListener {
        void onPhoneUpdate(String phone, UserPhoneAlertFragment alertFragment);
    }

    /**
     * Commits the last stored order as successful, showing progress while it waits, and reads the
     * order number, order id and refNo from the same preferences as errorPaymentResultFlow. When
     * the result status is true, the returned tickets are stored locally. Both the message with
     * the order id and the result dialog's success flag follow that status, so a rejected commit
     * shows the error image and does not finish the activity.
     */
    public void successPaymentFlow(String cardNo, String bankRefNo, String bankAuthCode, String result) {
        showProgress(true);
        SharedPreferences preferences = activity.getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);

        String orderNumber = preferences.getString(MasterpassHelper.Last_TopUp_Order_Number, "");
        int orderId = preferences.getInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
        String refNo = preferences.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");
        MasterPassWebApiController apiController = new MasterPassWebApiController(activity.getApplicationContext());
        // bankRefNo fills both the bank reference slot and the slot after refNo, and the token
        // goes where the error flow puts its raw data.
        CommitTelraNoRequest request = new CommitTelraNoRequest(orderNumber, true, bankRefNo, refNo, bankRefNo, bankAuthCode, 0
                , cardCodeEditText != null ? cardCodeEditText.getRawText() : "");
        apiController.commitTelraNo(request, new MasterPassWebApiController.CommitTelraNoListener() {
            @Override
            public void onTaskComplete(CommitTelraNoResult commitTelraNoResult) {
                if (commitTelraNoResult.getResult().getStatus()){
                    List<TelraNoResult> ticketResultList = commitTelraNoResult.getResult().getTickets();
                    insertTickets(ticketResultList);

                }
                showProgress(false);
                String status;
                if (commitTelraNoResult.getResult().getStatus()) {
                   status = "Ödeme İşlemi başarı ile oluşturuldu. \n\nİşlem ID: "+orderId;
                } else {
                  status = "Talimat oluşturulurken hata ile karşılaşıldı. \n\nİşlem ID: "+orderId;
                }
                showResultDialog(status,commitTelraNoResult.getResult().getStatus());

            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this object already exists when
     * initViews assigns it to termsText. It turns a touch into a text offset and acts only on
     * links there: a down event highlights the link, and an up event clears the highlight and
     * opens the link's URL in openUrl. It returns false in every case, leaving the event
     * unconsumed.
     */
    private MovementMethod linkMovementMethod = new LinkMovementMethod()
    {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing the padding and
                // adding the scroll; for example, a touch at x 120 with 20 px left padding and no
                // scroll maps to x 100. The line and character offset at that point are found
                // next.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        Selection.removeSelection(buffer);
                        // Treats the first span at the offset as a URLSpan, which holds for
                        // anchors produced by Html.fromHtml.
                        URLSpan url = (URLSpan)link[0];
                        openUrl(url.getURL());
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }

                    return false;
                } else {
                    // A touch outside any link clears a highlight left by an earlier down event.
                    Selection.removeSelection(buffer);
                }
            }

            return false;
        }

        // Empty overrides drop the base class's own selection handling when the text is set up or
        // gains focus, so the selection changes only through the touch code above.
        @Override
        public void initialize(TextView widget, Spannable text) {}

        @Override
        public void onTakeFocus(TextView view, Spannable text, int dir) {}

        // Trackball events are ignored.
        @Override
        public boolean onTrackballEvent(TextView widget, Spannable buffer, MotionEvent event) {
            return false;
        }
    };
}
