/*
 * Lists the virtual card types returned by the server and starts the purchase of the one tapped.
 * onCreate builds the views and the progress dialog, then loadCardTypes fills the recycler through
 * onCardTypesLoaded, and the adapter reports taps back through onClickCard. A type named "TAM"
 * goes straight to the new-card payment screen, while any other type is first checked for
 * suitability: a result with a non-empty photograph opens payment, and one without opens image
 * capture.
 */
package com.evsaro.izmirimkart;

import adapters.VirtualCardsTypeAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telraNo.model.virtualcard.VirtualCard;
import telraNo.utils.DBHelper;
import telraNo.virtualcard.controller.VirtualCardTypesController;

import utils.Constant;
import utils.InformationDialog;
import utils.Toolbar;

import webapi.pojo.virtualcard.VirtualCardSuitabilityResponse;
import webapi.pojo.virtualcard.VirtualCardTypesResponse;

public class VirtualCardTypesActivity extends BaseActivity implements VirtualCardsTypeAdapter.VirtualCardOnClickListener {

    Toolbar toolbar;
    ProgressDialog progressDialog;
    RecyclerView cardTypesRecycler;
    public static String INTENT_KEY_CARD_MODEL = "intent_key_card_model";
    VirtualCardTypesController cardTypesController;
    /**
     * Extra key under which openNewCardPayment passes the chosen type result.
     */
    public static String INTENT_KEY_VIRTUAL_CARD_TYPE_MODEL = "CARD_TYPE_ID";
    /**
     * Type name that skips the suitability check in onClickCard; the comparison is case-sensitive.
     */
    public static String VIRTUAL_CARD_TYPE_TAM = "TAM";
    public static String MIFARE_ID = "MIFARE_ID";
    public static String COMISION = "KOMISYON_TUTARI";
    public static String VIRTUAL_CARD_LOAD_AMOUNT = "YUKLENECEK_MIKTAR";
    boolean loaded = false;

    public static Intent newIntent(Context context, VirtualCard virtualCard) {
        Intent intent = new Intent(context, VirtualCardTypesActivity.class);
        intent.putExtra(INTENT_KEY_CARD_MODEL, virtualCard);
        return intent;
    }

    /**
     * Starts a new-card payment with the amount, commission and mifare id sent as empty strings,
     * and the chosen type under its own key.
     */
    private void openNewCardPayment(VirtualCardTypesResponse.Result result) {
        Intent intent = new Intent(this, VirtualCardPaymentActivity.class);
        intent.putExtra("intent_extra_payment_type", Constant.VirtualCardPaymentType.NEW_CARD);
        intent.putExtra(VIRTUAL_CARD_LOAD_AMOUNT, "");
        intent.putExtra(COMISION, "");
        intent.putExtra(MIFARE_ID, "");
        intent.putExtra(INTENT_KEY_VIRTUAL_CARD_TYPE_MODEL, result);
        startActivity(intent);
    }

    /**
     * Sends the chosen type's id to the server; the lambda captures the result so
     * onSuitabilityChecked can pass it on to the next screen.
     */
    private void checkCardSuitability(VirtualCardTypesResponse.Result result) {
        showProgress(true);
        VirtualCardTypesController virtualCardTypesController = new VirtualCardTypesController(this);
        virtualCardTypesController.checkVirtualCard(result.getKartTipiId(), response -> onSuitabilityChecked(result, response));
    }

    private void setViews() {
        DBHelper dbHelper = DBHelper.getInstance(this);
        dbHelper.getVirtualCard();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);
        cardTypesRecycler = findViewById(R.id.rvVirtualCards);
        View header = findViewById(R.id.incHeader);
        View btnBack = header.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> onBackClicked(view));
    }

    private void loadCardTypes() {
        showProgress(true);
        cardTypesController.getVirtualCardTypes(response -> onCardTypesLoaded(response));
    }

    private void onSuitabilityChecked(VirtualCardTypesResponse.Result result, VirtualCardSuitabilityResponse suitabilityResponse) {
        showProgress(false);
        // A null response and a non-success status both end in an information dialog, the latter
        // showing the server's message.
        if(suitabilityResponse != null) {
            if (suitabilityResponse.getStatusCode() == Constant.StatusCodes.SUCCESS.getValue() && suitabilityResponse.getResult() != null) {
                // A non-empty photograph goes straight to payment; otherwise image capture opens
                // with the suitability result and the chosen type.
                if (suitabilityResponse.getResult().getPhotograph() != null && !suitabilityResponse.getResult().getPhotograph().isEmpty())
                    openNewCardPayment(result);
                else {
                    Intent intent = ImageCaptureActivity.newIntent(this, suitabilityResponse.getResult(), result);
                    startActivity(intent);
                }
            } else {
                showInfoDialog(suitabilityResponse.getMessage());
            }
        }else{
            showInfoDialog(getString(R.string.try_again_later_error));
        }
    }

    private void onCardTypesLoaded(VirtualCardTypesResponse cardTypesResponse) {
        showProgress(false);
        // Any failure, including a null response, shows the retry message instead of a list.
        if (cardTypesResponse != null && cardTypesResponse.getStatusCode() == Constant.StatusCodes.SUCCESS.getValue()) {
            VirtualCardsTypeAdapter adapter = new VirtualCardsTypeAdapter(cardTypesResponse.getResult(), this);
            cardTypesRecycler.setAdapter(adapter);
        } else {
            showInfoDialog(getString(R.string.try_again_later_error));
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void showProgress(boolean show) {
        if (progressDialog != null) {
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClickCard(List<VirtualCardTypesResponse.Result> items, int position) {
        VirtualCardTypesResponse.Result result = items.get(position);
        if(result.getKartTipiAdi().equals(VIRTUAL_CARD_TYPE_TAM))
            openNewCardPayment(result);
        else
            checkCardSuitability(result);
    }

    /**
     * setViews must run before loadCardTypes because it creates the progress dialog and finds the
     * recycler that the load callback fills.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_card_types);
        cardTypesController = new VirtualCardTypesController(this);
        toolbar = new Toolbar(this);
        setViews();
        loadCardTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog's only callback dismisses it, so closing the dialog has no further effect on the
     * screen.
     */
    public void showInfoDialog(String message) {
        InformationDialog.newInstance().show(getSupportFragmentManager(), getString(R.string.alert), message, false, dlg -> {
            dlg.dismiss();
        });
    }
}
