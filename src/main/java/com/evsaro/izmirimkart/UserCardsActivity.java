/*
 * Shows the user's physical cards in a list beside a virtual-card tile, and sends taps to adding a
 * card, viewing transactions, buying a virtual card or logging in. onCreate registers the result
 * launcher, builds the controller and toolbar, wires the views, then starts the card fetch. The
 * fetch callback fills the RecyclerView adapter, keeps the response in cardsResponse and sets
 * noCards, which decides whether the add-card frame is shown. The add-card screen receives
 * cardsResponse, and when it reports success the list is fetched again.
 */
package com.evsaro.izmirimkart;

import adapters.UserCardsAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telraNo.model.virtualcard.VirtualCard;
import telraNo.utils.DBHelper;

import utils.ConfirmationDialog;
import utils.Constant;
import utils.Toolbar;

import webapi.Controller.UserCardsController;
import webapi.pojo.cards.UserCardsResponse;

public class UserCardsActivity extends BaseActivity implements UserCardsAdapter.UserCardOnClickListener, View.OnClickListener {

    Toolbar toolbar;

    ProgressDialog progressDialog;

    UserCardsController controller;

    RecyclerView cardsRecyclerView;

    ActivityResultLauncher<Intent> addCardLauncher;

    /**
     * Extra key under which newIntent stores the VirtualCard; setViews reads the tile balance from
     * it.
     */
    public static String INTENT_KEY_CARD_MODEL = "intent_key_card_model";

    /**
     * Set by each non-failing fetch; true hides the add-card frame. It stays false, so the frame
     * is shown, until such a response arrives.
     */
    boolean noCards = false;

    public static Intent newIntent(Context context, VirtualCard virtualCard) {
        Intent intent = new Intent(context, UserCardsActivity.class);
        intent.putExtra(INTENT_KEY_CARD_MODEL, virtualCard);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_cards);

        // registerForActivityResult has to run before the activity is started, so the launcher is
        // created here in onCreate rather than when a button is tapped.
        addCardLauncher = addCardSuccessResultLauncher();

        controller = new UserCardsController(this);
        toolbar = new Toolbar(this);

        setViews();
        loadUserCards();
    }

    private void setViews() {

        // Whether a virtual card is stored decides the tile: if one exists, the balance shown
        // comes from the card passed in the intent; if not, the tile offers a purchase.
        VirtualCard virtualCard = DBHelper.getInstance(this).getVirtualCard();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);

        View vCard = findViewById(R.id.incVirtualCard);
        TextView tvCardAmount = vCard.findViewById(R.id.tvCardAmount);

        if (virtualCard != null) {
            VirtualCard model = (VirtualCard) getIntent().getSerializableExtra(INTENT_KEY_CARD_MODEL);
            tvCardAmount.setText(Toolbar.setMoneyFormat(model.getBalance()));
        }else{
            tvCardAmount.setText("Satın Al");
        }

        cardsRecyclerView = findViewById(R.id.rvUserCards);

        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnCardsAddCard).setOnClickListener(this);

        vCard.setOnClickListener(this);
    }

    private void updateAddCardVisibility(){
        LinearLayoutCompat addCardFrame = findViewById(R.id.llCardsAddCard);

        // Hidden when the last successful fetch returned no cards, shown otherwise; after a FAIL
        // status the previous value of noCards is used.
        if(noCards){
            addCardFrame.setVisibility(View.GONE);
        }else{
            addCardFrame.setVisibility(View.VISIBLE);
        }
    }

    private void loadUserCards(){

        // The dialog is not cancelable, so the callback dismisses it first, before any other work,
        // to free the screen.
        showProgress(true);

        controller.getUserCardInfo(new UserCardsController.UserCardsCallListener() {
            @Override
            public void onComplete(UserCardsResponse response) {
                showProgress(false);

                // Kept even when the status is FAIL, so openAddCard always passes the latest
                // response.
                cardsResponse = response;

                // On FAIL the adapter and noCards stay as they were, and only the frame visibility
                // is refreshed.
                if(response.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
                    UserCardsAdapter cardsAdapter = new UserCardsAdapter(response.getResult(), UserCardsActivity.this);
                    cardsRecyclerView.setAdapter(cardsAdapter);

                    // A null result list and an empty one both count as no cards.
                    noCards = response.getResult() == null || response.getResult().size() == 0;
                }

                updateAddCardVisibility();
            }
        });
    }

    public ActivityResultLauncher<Intent> addCardSuccessResultLauncher() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onAddCardResult(result));
    }

    private void onAddCardResult(ActivityResult result) {
        // A reload happens only when the result has the add-card code and its success extra is
        // true; any other code, missing data or false flag leaves the list unchanged.
        if (result.getResultCode() == KartIslemleriKartEkleActivity.RESULT_INTENT_ADD_CARD) {
            if (result.getData() != null) {
                boolean addCard = result.getData().getBooleanExtra(KartIslemleriKartEkleActivity.RESULT_INTENT_KEY_ADD_CARD_SUCCESS, false);
                if (addCard) {
                    loadUserCards();
                }
            }
        }
    }

    /**
     * Last response from loadUserCards. It is null until the first callback arrives and is passed
     * to the add-card screen unchanged.
     */
    UserCardsResponse cardsResponse;

    private void openAddCard(){

        Intent intent = KartIslemleriKartEkleActivity.newIntent(this, cardsResponse);
        addCardLauncher.launch(intent);
    }

    private void openCardTypes(){
        Intent intent = new Intent(this, VirtualCardTypesActivity.class);
        startActivity(intent);
    }

    private void onVirtualCardClick() {

        // A logged-in user goes to the virtual card types screen when no virtual card is stored,
        // and to virtual card transactions when one is. Anyone else gets a confirmation dialog
        // whose yes opens login.
        if (toolbar.didLoginUser()) {
            if (DBHelper.getInstance(this).getVirtualCard() == null) {
                openCardTypes();
            } else {
                Intent intent = VirtualCardTransactionsActivity.newIntent(this, Constant.CardType.VIRTUAL);
                startActivity(intent);
            }
        } else {
            ConfirmationDialog.newInstance()
                    .show(getSupportFragmentManager(), "Uyarı", getString(R.string.virtual_card_login_alert),
                            new ConfirmationDialog.ConfirmationCallBack() {
                                @Override
                                public void onConfirmationCancel(ConfirmationDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirmationYes(ConfirmationDialog dialog) {

                                    Intent intent = new Intent(UserCardsActivity.this, LoginActivity.class);
                                    startActivity(intent);

                                    dialog.dismiss();
                                }
                            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showProgress(boolean show) {
        // The null check guards calls made before setViews has created the dialog.
        if (progressDialog != null) {
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnCardsAddCard) {
            openAddCard();
        } else if (id == R.id.incVirtualCard) {
            onVirtualCardClick();
        }
    }

    @Override
    public void onClickCard(List<UserCardsResponse.Result> result,int position) {
        // A non-empty list opens the tapped card's transactions; a null or empty list falls
        // through to the add-card screen instead.
        if(result!=null && !result.isEmpty()) {

            Intent intent = VirtualCardTransactionsActivity.newIntent(this, Constant.CardType.PHYSICAL,result.get(position));
            // Launched through addCardLauncher, so its result also goes to onAddCardResult, which
            // reloads the list only for the add-card code and success flag.
            addCardLauncher.launch(intent);
        }else{

            openAddCard();
        }
    }
}
