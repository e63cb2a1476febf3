/*
 * Screen for buying NFC ticket rights with a chosen tariff. onCreate asks NfcApiController for
 * tariffs; onTariffComplete fills the spinner, keeps the activation data, then requests the user's
 * tickets, which storeNfcTickets saves through DBHelper before updateRemainingCount works out how
 * many more may be bought. The plus and minus buttons move the selected count within that limit,
 * and updatePriceDisplay recomputes the activation fee and total each time. The payment button
 * hands the total, tariff id, count and device identifiers to MasterpassPaymentContainer. As a
 * DbObserver, the activity reruns the whole tariff-then-tickets chain whenever DBHelper reports a
 * ticket change.
 */
package com.evsaro.izmirimkart;

import adapters.TelraNoListAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import com.google.gson.Gson;

import fragments.MasterPassConfirmationDialogFragment;
import fragments.UserPhoneAlertFragment;

import java.util.ArrayList;
import java.util.List;

import telraNo.NfcApiController;
import telraNo.TelraNoHelper;
import telraNo.model.NfcActivation;
import telraNo.model.NfcTariff;
import telraNo.model.NfcTariffResult;
import telraNo.model.TelraNoResult;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardTransaction;
import telraNo.utils.DBHelper;
import telraNo.utils.DbObserver;

import payment.MasterPass.MasterpassPaymentContainer;

import zenritro.LogonModel;

public class NfcPaymentActivity extends FragmentActivity
        implements NfcApiController.TariffCompleteListener, AdapterView.OnItemSelectedListener, View.OnClickListener, MasterPassConfirmationDialogFragment.onFragmentViewCreated, MasterpassPaymentContainer.PaymentContainerListener, DbObserver {

    public static String PREF_NFC = "PREF_NFC";
    public static String PREF_NFC_GUID = "PREF_NFC_GUID";

    TextView ticketCountView;
    TextView currentCountView;
    Spinner tariffSpinner;
    /**
     * Last successful tariff response, assigned in onTariffComplete next to activation;
     * updatePriceDisplay reads it whenever activation is non-null.
     */
    NfcTariffResult tariffResult;
    NfcActivation activation;

    NfcApiController apiController;
    NfcTariff selectedTariff;

    LinearLayout ticketCountContainer;
    LinearLayout currentTicketContainer;

    SharedPreferences.Editor preferencesEditor;
    SharedPreferences preferences;
    Button positiveButton;
    Button negativeButton;
    Button paymentButton;
    TextView totalPriceView;
    TextView firstPriceView;
    ProgressBar progressBar;
    ProgressDialog progressDialog;

    LogonModel logonModel;
    /**
     * Purchase headroom, maxSalesCount minus stored tickets; it stays 0 until the ticket list has
     * been stored, so until then the plus button only shows a toast and payment is refused.
     */
    private int remainingCount = 0;
    /**
     * Mirrors the number shown in ticketCountView; onCreate starts it at 1.
     */
    private int selectedCount = 0;
    MasterpassPaymentContainer paymentContainer;
    private String deviceId;

    /**
     * Prefers the model restored from preferences in onCreate when a user id is stored and that
     * model exists; otherwise falls back to LogonModel.getLogonModel().
     */
    private LogonModel getLoginUser() {
        if (preferences.getString(LoginActivity.LOGIN_PREFERENCES_USER_ID, "").length() > 0) {
            if (logonModel != null)
                return logonModel;
            else
                return LogonModel.getLogonModel();
        } else
            return LogonModel.getLogonModel();
    }

    /**
     * Reads the count from the text view rather than selectedCount, steps it by one within
     * 0..remainingCount, then syncs selectedCount and the prices; e.g. with remainingCount 3 and 3
     * shown, adding leaves 3, and with 0 shown, subtracting leaves 0.
     */
    private void changeSelectedCount(boolean isAdded) {
        ticketCountContainer.setVisibility(View.VISIBLE);
        int currentCount = Integer.parseInt(ticketCountView.getText().toString());
        if (isAdded) {
            if (currentCount < remainingCount) {
                ticketCountView.setText(String.valueOf(++currentCount));
            }
        } else {
            if (currentCount != 0)
                ticketCountView.setText(String.valueOf(--currentCount));
        }
        selectedCount = Integer.parseInt(ticketCountView.getText().toString());
        updatePriceDisplay();
    }

    /**
     * The count comes from the whole table after the insert, so tickets stored earlier also reduce
     * what can still be bought.
     */
    private void storeNfcTickets(List<TelraNoResult> resultList) {
        DBHelper myDbHelper = DBHelper.getInstance(getApplicationContext());
        myDbHelper.insertNewTickets(resultList);
        int count = myDbHelper.getTicketCount();
        updateRemainingCount(count);
    }

    /**
     * Does nothing until both a tariff is selected and activation is known. Example: fee 5, not
     * yet activated, salesPrice 2.5, commission 0.5, count 3 gives first price 5 and total 5 + 3 ×
     * 3 = 14; once activated the fee row is hidden and the total is 9.
     */
    private void updatePriceDisplay() {
        if (selectedTariff != null && activation != null) {
            // A missing activation fee counts as 0.
            double price = activation.getNfcActivationFee() != null ? activation.getNfcActivationFee() : 0;
            if (tariffResult.getNfcActivation().getIsActivation()) {
                price = 0;
            }
            firstPriceView.setText(String.valueOf(TelraNoHelper.setMoneyFormat(price)));
            if (tariffResult.getNfcActivation().getIsActivation()) {
                findViewById(R.id.ll_activation_price).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_activation_price).setVisibility(View.VISIBLE);
            }
            price += (selectedTariff.getSalesPrice() + selectedTariff.getCommission()) * selectedCount;
            totalPriceView.setText(String.valueOf(TelraNoHelper.setMoneyFormat(price)));
        }
    }

    /**
     * Builds the dialog on the UI thread and fills it with DBHelper's active tickets.
     */
    private void showActiveTicketsDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(NfcPaymentActivity.this);
                int width = getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_nfc_active_tickets);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // The decor height is read in onShow because the window only has a
                        // measured size after it is shown; the width becomes about 92% of the
                        // screen (width × 6 / 6.5).
                        int screenHeight = dialog.getWindow().getDecorView().getHeight();
                        dialog.getWindow().setLayout((int) (width * 6 / 6.5), screenHeight);
                    }
                });
                Button closeButton = dialog.findViewById(R.id.btn_nfc_active_tickets_close);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(dialog.getContext());
                RecyclerView activeTicketsRecyclerview = dialog.findViewById(R.id.rv_nfc_active_ticket_dialog);
                activeTicketsRecyclerview.setLayoutManager(layoutManager);
                activeTicketsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                activeTicketsRecyclerview.addItemDecoration(new DividerItemDecoration(activeTicketsRecyclerview.getContext(), DividerItemDecoration.VERTICAL));
                TelraNoListAdapter adapter = new TelraNoListAdapter(DBHelper.getInstance(getApplicationContext()).getActiveTickets());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;

                // Caps the list at 80% of the display height, e.g. 1600 px on a 2000 px screen.
                activeTicketsRecyclerview.getLayoutParams().height = (height * 80) / 100;

                activeTicketsRecyclerview.setAdapter(adapter);
                dialog.show();
            }
        });
    }

    private void updateRemainingCount(int ticketCount) {
        // Example: max 10 and 7 stored gives 3; a selection of 5 is then clamped to 3. If 12 were
        // stored the result is -2, and Math.max keeps the selection at 0 instead of going
        // negative.
        remainingCount = activation.getMaxSalesCount() - ticketCount;
        // When the selection exceeds what is left to buy, it is lowered so the payment button
        // cannot submit a stale count.
        if (remainingCount == 0 || selectedCount > remainingCount) {
            selectedCount = Math.max(remainingCount, 0);
            ticketCountView.setText(String.valueOf(selectedCount));
            updatePriceDisplay();
        }
        // Reveals the counter and the stored count and hides the progress bar once the count is
        // known.
        ticketCountContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        currentCountView.setVisibility(View.VISIBLE);
        currentCountView.setText(String.valueOf(ticketCount));
        setLoading(false);
    }

    /**
     * Must run after setContentView and after logonModel is restored, since paymentContainer is
     * built with getLoginUser().
     */
    private void setViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(false);
        ticketCountContainer = findViewById(R.id.ll_ticket_count_container);
        currentTicketContainer = findViewById(R.id.ll_current_nfc_ticket_container);
        currentTicketContainer.setOnClickListener(this);
        ticketCountView = findViewById(R.id.tv_nfc_ticket_count);
        positiveButton = findViewById(R.id.btn_nfc_pozitive);
        negativeButton = findViewById(R.id.btn_nfc_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        currentCountView = findViewById(R.id.tv_nfc_current_count);
        progressBar = findViewById(R.id.pb_nfc_current_progress);
        tariffSpinner = findViewById(R.id.sp_tariff);
        tariffSpinner.setOnItemSelectedListener(this);
        paymentButton = findViewById(R.id.btn_payment_ok);
        paymentButton.setOnClickListener(this);
        firstPriceView = findViewById(R.id.tv_nfc_first_price);
        totalPriceView = findViewById(R.id.tv_nfc_total_price);
        paymentContainer = new MasterpassPaymentContainer(this, getLoginUser(), this);
    }

    private void setLoading(boolean isLoading) {
    }

    @Override
    public void onClick(View v) {
        String msg;
        switch (v.getId()) {
            case R.id.btn_nfc_pozitive:
                // The message quotes the overall maximum when nothing is left, otherwise the
                // remaining amount.
                msg = remainingCount == 0 ? "En fazla "+activation.getMaxSalesCount()+" geçiş hakkı satın alabilirsiniz!" : "En fazla " + String.valueOf(remainingCount) + " geçiş satın alabilirsiniz.";
                // Same bound as changeSelectedCount, so at the limit the user gets the toast
                // instead of a silent no-op.
                if (Integer.parseInt(ticketCountView.getText().toString()) < remainingCount) {
                    changeSelectedCount(true);
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_nfc_negative:
                changeSelectedCount(false);
                break;
            case R.id.btn_payment_ok:
                if (remainingCount == 0)
                    Toast.makeText(this, "En fazla " + activation.getMaxSalesCount() + " geçiş hakkı satın alabilirsiniz!", Toast.LENGTH_LONG).show();
                else if (selectedCount > 0) {
                    // The total is recovered from the formatted text by dropping every non-digit
                    // and dividing by 100, so it depends on the display carrying exactly two
                    // fraction digits; e.g. "14.00" becomes 1400, then 14.0.
                    double totalPrice = Double.parseDouble(totalPriceView.getText().toString().replaceAll("[^0-9]", "")) / 100;
                    // Uses the tariff last chosen in the spinner and the count already bounded by
                    // remainingCount.
                    paymentContainer.paymentTelraNoComplete(totalPrice, 0, selectedTariff.getId(), selectedCount, TelraNoHelper.getUUID(getApplicationContext()), deviceId);
                } else {
                    Toast.makeText(this, "En az bir geçiş almanız gerek.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_current_nfc_ticket_container:
                // remainingCount equals the maximum only when no tickets are stored, so there is
                // nothing to list.
                if (remainingCount == activation.getMaxSalesCount()) {
                    Toast.makeText(this, "NFC Geçiş hakkınız bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                } else
                    showActiveTicketsDialog();
                break;
        }


    }

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_nfc_payment);
        preferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        ticketCountView = findViewById(R.id.tv_nfc_ticket_count);
        // Starts with one ticket selected; the text view and selectedCount must agree because both
        // are read later.
        ticketCountView.setText(String.valueOf(1));
        selectedCount = 1;

        // Registered before any fetch so ticket changes are seen; onDestroy unregisters.
        DBHelper.getInstance(this.getApplicationContext()).register(this);


        SharedPreferences prefs = preferences;
        String json = prefs.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
        // Restores the logged-in user saved as JSON; getLoginUser falls back when this yields
        // nothing.
        logonModel = new Gson().fromJson(json, LogonModel.class);
        setViews();

        Log.e("Active NFC count :  ", String.valueOf(DBHelper.getInstance(getApplicationContext()).getTicketCount()));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // ANDROID_ID is sent with the ticket fetch and with the payment as the device id.
        deviceId = android.provider.Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        setLoading(true);

        apiController = new NfcApiController(this.getApplicationContext());
        // Starts the chain: onTariffComplete, then getNfcTickets, then storeNfcTickets, then
        // updateRemainingCount.
        apiController.getTariff(getLoginUser().getUserUID(), this);
        Log.i("Masterpass", "-Activty" + getLoginUser().getUserMobile());

    }

    /**
     * Any ticket change in the database refreshes tariffs and tickets from the server, switching
     * to the UI thread before calling the controller.
     */
    @Override
    public void onDbTicketUpdated() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NfcPaymentActivity.this.setLoading(true);
                apiController.getTariff(getLoginUser().getUserUID(), NfcPaymentActivity.this);

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the DBHelper singleton stops notifying a
        // destroyed activity.
        DBHelper.getInstance(this.getApplicationContext()).unregister(this);
    }

    @Override
    public void onDbError(Exception e) {

    }

    /**
     * Tariff request errors are shown as a toast on the UI thread.
     */
    @Override
    public void onException(final Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.sp_tariff) {
            // The position indexes the tariff list directly, which works because onTariffComplete
            // adds exactly one spinner entry per tariff, in order.
            selectedTariff = tariffResult.getNfcTariff().get(position);
            updatePriceDisplay();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @SuppressLint("ResourceType")
    @Override
    public void onTariffComplete(NfcTariffResult tariffResult) {
        // Only status 200 builds the screen; any other status shows the server message in a dialog
        // that closes the activity.
        if (tariffResult.getStatusCode() == 200) {

            List<String> spinnerList = new ArrayList<>();

            // Set before the ticket request, because updateRemainingCount later reads
            // activation.getMaxSalesCount().
            activation = tariffResult.getNfcActivation();
            for (NfcTariff tariff : tariffResult.getNfcTariff()) {
                String tarifText = "";

                String busListSpaced = "";
                String busLineDetails = "";
                Log.e("getBusLineList    : ", String.valueOf(tariff.getBusLineList()));
                Log.e("getBusLineDetails : ", String.valueOf(tariff.getBusLineDetails()));
                // If anything here throws, for example a null bus line list, the entry keeps an
                // empty label but is still added, so spinner positions stay aligned with the
                // tariff list.
                try {
                    busListSpaced = tariff.getBusLineList().substring(1, tariff.getBusLineList().length() - 1);
                    busLineDetails = busListSpaced.substring(0, busListSpaced.length());
                    tarifText = tariff.getTariffName() + " ("
                            + TelraNoHelper.setMoneyFormat((tariff.getSalesPrice() + tariff.getCommission()))
                            + ")" + "\nGeçerli Hatlar : " + tariff.getBusLineDetails();
                    // Puts a line break after each run of 40 characters; since "." does not match
                    // a newline, counting restarts after the "\n" already present, e.g. a
                    // 90-character line breaks after 40 and 80.
                    tarifText = tarifText.replaceAll("(.{40})", "$1\n");
                } catch (Exception e) {
                    Log.e("onTariffComplete() : ", e.toString());
                }


                spinnerList.add(tarifText);
                // Each tariff's line data is written to the database on every successful response.
                DBHelper.getInstance(this.getApplicationContext()).insertLineTariffs(tariff.getTariffName(), tariff.getId(), tariff.getBusLineList(), tariff.getBusLineDetails());
            }

            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
            // Uses the custom dropdown layout for the open list while the closed spinner keeps the
            // platform item.
            spinnerAdapter.setDropDownViewResource(R.xml.spinner_item_tarife);
            tariffSpinner.setAdapter(spinnerAdapter);
            // Stored before the ticket request so onItemSelected and updatePriceDisplay can read
            // it.
            this.tariffResult = tariffResult;
            updatePriceDisplay();
            // Tickets are only fetched after the tariffs succeed; the result goes to
            // storeNfcTickets.
            apiController.getNfcTickets(getLoginUser().getUserUID(), TelraNoHelper.getUUID(getApplicationContext()), deviceId, new NfcApiController.GetTelraNoListener() {
                @Override
                public void onComplete(List<TelraNoResult> nfcResult) {
                    storeNfcTickets(nfcResult);
                }

                @Override
                public void onException(Exception e) {
                    Log.e("NFCPaymentActivity", e.toString());
                    final String errorMessage = e.toString();
                    // Hides the progress bar and shows the error on the UI thread, since the
                    // listener's thread is not set here.
                    NfcPaymentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            setLoading(false);
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    });


                }
            });
        } else {
            showNotAttachedDataForNfc(tariffResult.getErrorMessage());
        }
    }

    @Override
    public void onBusinessError(String errorCode, double balance) {

    }

    @Override
    public void onMasterPassConfirmationFragmentCreated(MasterPassConfirmationDialogFragment fragment) {

    }

    @Override
    public void onVirtualCardRemoved() {

    }

    @Override
    public void onUpdatedVirtualCard(VirtualCard card) {

    }

    @Override
    public void onInsufficientBalance(VirtualCard card) {

    }

    @Override
    public void onSpentTheVirtualCard(VirtualCard card, VirtualCardTransaction transaction) {

    }

    @Override
    public void onRefundTheVirtualCard(VirtualCard card, VirtualCardTransaction transaction) {

    }

    @Override
    public void onErrorFromVal(VirtualCard card, int errorCode) {

    }

    @Override
    public void onPhoneUpdate(String cellphone, UserPhoneAlertFragment fragment) {

    }


    /**
     * Non-cancelable alert for a failed tariff response; its only button finishes the activity, so
     * the user cannot stay on a screen without tariff data.
     */
    public void showNotAttachedDataForNfc(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.custom_button_circle_info).
                setTitle("Uyarı").
                setCancelable(false).
                setMessage(msg);
        builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
