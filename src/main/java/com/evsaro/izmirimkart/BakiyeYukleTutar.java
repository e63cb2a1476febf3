/*
 * Lets the user choose a top-up amount for a card, checks it against limits fetched from the
 * server, and then opens the card payment screen. onCreate unpacks the card and fills the views,
 * then asks CheckTopupLimitController for a limit. Only a non-empty limit result starts
 * GetTopUpCommissionTask, which loads the commission brackets. Its onPostExecute stores them in
 * commissionResponse, widens minAmount and maxAmount to the brackets' overall range, shows the
 * container and creates the amount input view. Amount changes go through onAmountChanged into
 * topupAmount and the commission label, and onClick checks the amount with validateAmount before
 * starting BakiyeYuklemeKartIslem.
 */
package com.evsaro.izmirimkart;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import calveRix.TopupLimit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import zenritro.Card;

import transporter.Transporter;

import utils.Constant;
import utils.CustomInputAmountView;
import utils.Toolbar;

import webapi.ApiService;
import webapi.Controller.CheckTopupLimitController;
import webapi.pojo.CheckTopupLimitByCityCodeModel;
import webapi.pojo.CheckTopupLimitByCityCodeResult;
import webapi.pojo.TopUpCommissionResponse;
import webapi.pojo.cards.UserCardsResponse;

/**
 * Serves as the click listener for both payment buttons and as the listener that
 * CustomInputAmountView reports amounts to.
 */
public class BakiyeYukleTutar extends AppCompatActivity implements View.OnClickListener, CustomInputAmountView.OnAmountChangedListener {

    /**
     * Created only in GetTopUpCommissionTask.onPostExecute, once maxAmount is known, and null
     * until then.
     */
    CustomInputAmountView amountView;

    Card card;
    Toolbar toolbar;
    /**
     * These start at opposite extremes so the first commission bracket read replaces both. Until
     * brackets load, maxAmount 0 makes validateAmount reject every positive amount as too high.
     */
    double minAmount = 999999, maxAmount = 0;

    Button creditCardButton, masterPassButton;
    EditText amountEditText;
    TextView cardIdView, cardNameView, pendingBalanceValueView, currentBalanceValueView, commissionValueView, infoView;
    LinearLayout pendingBalanceLayout;
    RelativeLayout containerLayout;
    ProgressDialog progressDialog;
    ProgressBar commissionProgressBar;

    /**
     * Set only through onAmountChanged and read by validateAmount and onClick; the EditText
     * watcher in setViews updates the commission label but leaves this value unchanged.
     */
    private int topupAmount = 0;

    /**
     * Null until GetTopUpCommissionTask finishes; calculateCommissionText reads its bracket list,
     * so it must not run before then.
     */
    TopUpCommissionResponse commissionResponse;

    CheckTopupLimitController topupLimitController = new CheckTopupLimitController(this);

    @Override
    public void onAmountChanged(int amount) {
        // Unlike the EditText watcher, this path stores the amount and shows the commission
        // without a " TL" suffix.
        setTopupAmount(amount);
        String formattedStr = calculateCommissionText(amount);
        commissionValueView.setText(formattedStr.length() == 0 ? "" : formattedStr);
    }

    public void setTopupAmount(int amount) {
        this.topupAmount = amount;
    }

    public int getTopupAmount() {
        return topupAmount;
    }

    @Override
    public void onClick(View v) {
        // Only the credit card button starts payment, and only after validateAmount accepts
        // topupAmount; a rejected amount shows a snackbar and nothing starts.
        if (v.getId() == R.id.btn_bakiye_yukle_tutar_kredi_karti && validateAmount()) {
            Intent intent = new Intent(BakiyeYukleTutar.this, BakiyeYuklemeKartIslem.class);
            intent.putExtra("YUKLENECEK_MIKTAR", Toolbar.setMoneyFormat(Double.valueOf(getTopupAmount())));
            // Takes the text before the first space, so a suffix such as the " TL" added by the
            // EditText watcher is dropped; an empty label yields an empty string.
            intent.putExtra("KOMISYON_TUTARI", commissionValueView.getText().toString().split(" ")[0]);
            Bundle bundle = new Bundle();
            // Wrapped the same way onCreate unpacks it: a Bundle under "CARD", holding the card
            // under "CARD_MODEL", as the UserCardsResponse.Result the payment screen reads.
            UserCardsResponse.Result cardResult = new UserCardsResponse().new Result();
            // Only the MIFARE id is copied onto the result object; the payment screen gets no
            // other card field from here.
            cardResult.setMifareId(card.getMifareId());
            bundle.putSerializable("CARD_MODEL", cardResult);
            intent.putExtra("CARD", bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakiye_yukle_tutar);

        try {
            // A missing bundle or an entry of another type throws here and is caught, leaving card
            // null; setViews then skips the card details.
            Bundle bundle = getIntent().getBundleExtra("CARD");
            card = (Card) bundle.getSerializable("CARD_MODEL");
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar = new Toolbar(getApplicationContext());

        setViews();


        // This spinner covers both network steps: the limit check here and then the commission
        // fetch, whose onPostExecute hides it again.
        commissionProgressBar.setVisibility(View.VISIBLE);

        // The callback runs when the limit request completes and hides the spinner whatever the
        // outcome.
        topupLimitController.checkTopupLimit("35", new CheckTopupLimitController.CheckTopupLimitCallListener() {
            @Override
            public void onComplate(CheckTopupLimitByCityCodeResult chckTppLimByCtyCodRslt) {
                Log.e("chckTppLimByCtyCodRslt:", String.valueOf(chckTppLimByCtyCodRslt.getStatusCode()));
                commissionProgressBar.setVisibility(View.GONE);
                // A null result and an empty list both end in an error dialog with mode 0, which
                // only closes the dialog; the screen stays open and no commission is loaded.
                if (chckTppLimByCtyCodRslt.getResult() == null) {
                    showErrorDialog("Limit Bilgileri Alınamadı. Lütfen daha sonra tekrar deneyin.", 0);
                } else if (chckTppLimByCtyCodRslt.getResult().size() > 0) {
                    // Only the first returned limit is kept, copied into a one-element TopupLimit
                    // array that is shared through Transporter.topupLimit.
                    TopupLimit[] topupLimitarray = new TopupLimit[1];
                    TopupLimit tl = new TopupLimit();
                    tl.set_description(((CheckTopupLimitByCityCodeModel) chckTppLimByCtyCodRslt.getResult().get(0)).getDescription());
                    tl.set_result(((CheckTopupLimitByCityCodeModel) chckTppLimByCtyCodRslt.getResult().get(0)).getResult());
                    tl.set_TotalLimit(String.valueOf(((CheckTopupLimitByCityCodeModel) chckTppLimByCtyCodRslt.getResult().get(0)).getLimit()));
                    topupLimitarray[0] = tl;
                    Transporter.topupLimit = topupLimitarray;
                    // The commission fetch starts only after the limit is stored, so it never runs
                    // when the limit check fails.
                    new GetTopUpCommissionTask().execute();
                } else {
                    showErrorDialog("Hata ile karşılaşıldı. Lütfen daha sonra tekrar deneyin.", 0);
                }
            }
        });

    }

    /**
     * Checks run in a fixed order (zero, above maxAmount, below minAmount), so each click shows at
     * most one message. With brackets spanning 10 to 500, an amount of 5 gets the below-minimum
     * message and 600 gets the above-maximum one.
     */
    private boolean validateAmount() {
        boolean result = false;
        if (getTopupAmount() == 0) {
            showSnackbar("Tutar boş geçilemez");
        } else if (getTopupAmount() > maxAmount) {
            showSnackbar(Toolbar.setMoneyFormat(maxAmount) + " nin üzerinde tutar girilemez.");
        } else if (getTopupAmount() < minAmount) {
            showSnackbar(Toolbar.setMoneyFormat(minAmount) + " nin altında tutar girilemez.");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Runs the request synchronously with call.execute, so it must be called off the main thread;
     * doInBackground is its caller.
     */
    private TopUpCommissionResponse fetchTopUpCommission() {
        TopUpCommissionResponse topUpCommissionResponse = new TopUpCommissionResponse();
        Call<TopUpCommissionResponse> call = new ApiService(getApplicationContext()).build().getTopUpCommission();

        try {
            Response<TopUpCommissionResponse> response = call.execute();

            // Any status other than 200 produces a fresh response with the FAIL status code and
            // the HTTP reason phrase as its message.
            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                } else {
                    topUpCommissionResponse = response.body();
                }
            } else {
                topUpCommissionResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                topUpCommissionResponse.setMessage(response.message());
            }
        } catch (IOException e) {
            // Network and JSON failures become a FAIL response with the exception text instead of
            // being thrown to the task.
            topUpCommissionResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            topUpCommissionResponse.setMessage(e.toString());
            e.printStackTrace();

        } catch (JSONException e) {
            topUpCommissionResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            topUpCommissionResponse.setMessage(e.toString());
            e.printStackTrace();
        }

        return topUpCommissionResponse;
    }

    /**
     * Each instance runs once; onCreate creates a new one for each successful limit check.
     */
    private class GetTopUpCommissionTask extends AsyncTask<Void, TopUpCommissionResponse, TopUpCommissionResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commissionProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected TopUpCommissionResponse doInBackground(Void... params) {
            return fetchTopUpCommission();
        }

        @Override
        protected void onPostExecute(TopUpCommissionResponse topUpCommissionResponse) {
            super.onPostExecute(topUpCommissionResponse);
            // Stored before the bounds are computed, so calculateCommissionText works from the
            // same brackets.
            commissionResponse = topUpCommissionResponse;

            if (topUpCommissionResponse.getResult() != null) {

                List<TopUpCommissionResponse.CommissionModel> plist = topUpCommissionResponse.getResult();
                // Widens the bounds to cover every bracket: brackets 10–100 and 100–500 give
                // minAmount 10 and maxAmount 500. With a null list, the starting values 999999 and
                // 0 remain and are shown as they are.
                for (TopUpCommissionResponse.CommissionModel p : plist) {
                    Double maxAmount2 = p.getMaxAmount();
                    Double minAmount2 = p.getMinAmount();
                    if (maxAmount < maxAmount2) {
                        maxAmount = maxAmount2;
                    }
                    if (minAmount > minAmount2) {
                        minAmount = minAmount2;
                    }
                }
            }

            // Runs after the loop so the text shows the final bounds.
            showLimitInfo();
            commissionProgressBar.setVisibility(View.GONE);
            containerLayout.setVisibility(View.VISIBLE);
            // The input view receives this activity as its amount listener and the final maxAmount
            // as its upper limit.
            amountView = new CustomInputAmountView(BakiyeYukleTutar.this, BakiyeYukleTutar.this, maxAmount);
        }
    }

    /**
     * Returns the formatted commission of the last bracket whose inclusive range holds the amount,
     * because the loop does not stop at a match. With brackets 1–100 and 100–500, an amount of 100
     * takes the second one. No match or a null list gives an empty string.
     */
    private String calculateCommissionText(double amount) {//GIRILEN TUTARA GORE KOMISYON HESAPLAR

        List<TopUpCommissionResponse.CommissionModel> plist = commissionResponse.getResult();
        String str = "";
        if (plist != null) {
            plist = commissionResponse.getResult();
            for (TopUpCommissionResponse.CommissionModel p : plist) {

                Double maxAmount2 = p.getMaxAmount();
                Double minAmount2 = p.getMinAmount();

                if (amount >= minAmount2 && amount <= maxAmount2) {
                    str = Toolbar.setMoneyFormat(p.getCommission());
                }
            }
        }
        return str;
    }

    /**
     * Back presses and outside taps cannot cancel the dialog. With mode 1, OK also finishes the
     * activity; any other mode only closes the dialog.
     */
    private void showErrorDialog(String errorMessage, final int mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.error)
                .setTitle("Hata!")
                .setCancelable(false)
                .setMessage(errorMessage);
        builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mode == 1) {
                    finish();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showLimitInfo() {
        // Reads the current bounds, so the text reflects whatever minAmount and maxAmount hold at
        // the time of the call.
        String txt = "Kartınıza en düşük " + Toolbar.setMoneyFormat(minAmount) + " en yüksek ise " + Toolbar.setMoneyFormat(maxAmount) + " yükleme yapabilirsiniz.";
        infoView.setText(txt);
    }

    private void setViews() {
        progressDialog = new ProgressDialog(BakiyeYukleTutar.this);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(false);

        commissionProgressBar = (ProgressBar) findViewById(R.id.pb_bakiye_yukle_tutar_komisyon);
        amountEditText = (EditText) findViewById(R.id.et_bakiye_yukle_tutar);
        commissionValueView = (TextView) findViewById(R.id.tv_bakiye_yukle_tutar_komisyon_value);
        infoView = (TextView) findViewById(R.id.tv_bakiye_yukle_tutar_info);
        cardNameView = (TextView) findViewById(R.id.tv_bakiye_yukle_tutar_kart_adi);
        cardIdView = (TextView) findViewById(R.id.tv_bakiye_yukle_tutar_kart_id);
        currentBalanceValueView = (TextView) findViewById(R.id.tv_bakiye_yukle_tutar_mevcut_value);
        pendingBalanceValueView = (TextView) findViewById(R.id.tv_bakiye_yukle_tutar_bekleyen_bakiye_value);
        pendingBalanceLayout = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_tutar_bekleyen_bakiye);
        containerLayout = (RelativeLayout) findViewById(R.id.rl_bakiye_yukle_tutar_container);
        creditCardButton = (Button) findViewById(R.id.btn_bakiye_yukle_tutar_kredi_karti);
        creditCardButton.setOnClickListener(this);
        masterPassButton = (Button) findViewById(R.id.btn_bakiye_yukle_tutar_masterpass);
        masterPassButton.setOnClickListener(this);

        // Card details are filled only when onCreate managed to unpack a card.
        if (card != null) {
            String currentBalanceStr = Toolbar.setMoneyFormat(card.getCurrentAmount());
            currentBalanceValueView.setText(currentBalanceStr);
            cardNameView.setText(card.getName());
            cardIdView.setText(card.getMifareId());
            // The pending amount is cut to whole units before display, so 12.75 shows as 12. Zero
            // or a negative amount hides the whole pending row.
            if (card.getWaitingAmount().intValue() > 0) {
                String pendingBalanceStr = Toolbar.setMoneyFormat((double) card.getWaitingAmount().intValue());
                pendingBalanceValueView.setText(pendingBalanceStr);
            } else {
                pendingBalanceLayout.setVisibility(View.GONE);
            }
        }

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String commission = "";
                // Parses the raw text as a double and appends " TL" to a found commission; emptied
                // text clears the label.
                if (amountEditText.getText().length() > 0) {
                    commission = calculateCommissionText(Double.parseDouble(amountEditText.getText().toString()));
                    commissionValueView.setText(commission.length() == 0 ? "" : commission + " TL");
                } else {
                    commissionValueView.setText("");
                }
            }
        });
    }

    private void showSnackbar(final String message) {
        // Posting to the UI thread lets this be called from any thread; the snackbar is anchored
        // on the container layout.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar snackBar = Snackbar.make(findViewById(R.id.rl_bakiye_yukle_tutar_container), message, Snackbar.LENGTH_SHORT);
                snackBar.setActionTextColor(getResources().getColor(R.color.red));
                snackBar.show();
            }
        });
    }
}
