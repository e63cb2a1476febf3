/*
 * Lets the user look up a card either by typing its number or by tapping the card on the device
 * over NFC, and shows the card's details. onCreate binds the views and builds the NFC dispatch
 * setup, and onResume/onPause turn foreground dispatch on and off. A tapped card arrives through
 * onNewIntent and resolveIntent, which read its ID with CardReader and ask UserCardsController for
 * the card's alias, which is then placed into the number field. Pressing query runs checkCardNo,
 * which saves the number in cardNo and starts a CardInfoController request behind the loading
 * dialog; onTaskCompleted closes that dialog and setViews shows the result.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import utils.CardNumberFormatWatcher;
import utils.CardReader;
import utils.Constant;
import utils.DateTimeTool;
import utils.ErrorDialog;

import webapi.Controller.CardInfoController;
import webapi.Controller.UserCardsController;
import webapi.pojo.CardInfoResponse;
import webapi.pojo.cards.UserCardAliasResponse;

public class CardInfoActivity extends BaseActivity implements CardInfoController.CardInfoListener {
    /**
     * Set only by checkCardNo just before the request; setViews shows this value, so it keeps the
     * dashes the user typed.
     */
    private String cardNo;
    TextInputEditText cardNoInput;
    LinearLayout detailView;
    Button queryButton;

    //NFC-rel
    NfcAdapter nfcAdapter2;
    ProgressDialog loadingDialog;
    /**
     * The pending intent, filters and tech lists are built once in setNfcConfiguration and handed
     * to enableForegroundDispatch on every onResume.
     */
    PendingIntent pendingIntent;
    IntentFilter[] intentFilters2;
    IntentFilter tagFilter2;
    IntentFilter ndefFilter2;
    IntentFilter techFilter2;
    String[][] techLists2 = null;
    View aliasInfoView;
    AlertDialog aliasInfoDialog;
    UserCardsController userCardsController;
    AppCompatImageView cardImage;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setTopView, because setTopView looks up its views with
        // findViewById.
        setContentView(R.layout.activity_inq_balance);

        setTopView();                          // Üst header dosyasını yükle
        setViewGif();                        // Ekranın arka kısmını gifle yükle
        setNfcConfiguration();                   // nfc işlemlerini yükle
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The pending intent carries FLAG_ACTIVITY_SINGLE_TOP, so a tag found while this screen is
        // in front is delivered here rather than starting a new instance.
        super.onNewIntent(intent);
        Log.i("Foreground dispatch", "Discovered tag with intent: " + intent);

        resolveIntent(intent);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dispatch enabled in onResume is turned off here, because Android requires foreground
        // dispatch to be disabled before the activity leaves the foreground.
        if (nfcAdapter2 != null) nfcAdapter2.disableForegroundDispatch(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On a device without NFC the adapter is null and nothing happens; if NFC is switched off,
        // only a toast is shown and no dispatch is registered, so taps will not reach this screen.
        if (nfcAdapter2 != null) {
            if (nfcAdapter2.isEnabled()) {
                nfcAdapter2.enableForegroundDispatch(this, pendingIntent, intentFilters2, techLists2);
            } else {
                Toast.makeText(this.getApplicationContext(), "NFC Kapalı!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onTaskCompleted(CardInfoResponse response) {
        // Called by CardInfoController after loadDealers; the loading dialog opened there is
        // closed before the result is drawn.
        showLoadingDialog(false);
        setViews(response);
    }


    private void onHideKeyboardClick(View view) {
        hideKeyboard();
    }

    private void onQueryClick(View view) {
        checkCardNo(cardNoInput.getText().toString().trim());
        hideKeyboard();
    }

    private void onBackClick(View view) {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    private void showSearchForm(View view) {
        // Reverses the success branch of setViews: the search field and bottom area come back and
        // the details are hidden, so another number can be queried.
        findViewById(R.id.et_cardinfo_search).setVisibility(View.VISIBLE);
        findViewById(R.id.llInqBalanceBottom).setVisibility(View.VISIBLE);
        detailView.setVisibility(View.GONE);
        queryButton.setVisibility(View.VISIBLE);
    }

    private void loadCardAlias(String cardNo) {
        userCardsController.getUserCardAlias(cardNo, new UserCardsController.UserCardAliasCallListener() {
            @Override
            public void onComplete(UserCardAliasResponse response) {
                // The field is filled only when the status is not FAIL and both the result and its
                // alias are present; both other outcomes show the same toast. Filling the field
                // does not start a query.
                if (response.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
                    if (response.getResult() != null && response.getResult().getAlias() != null) {
                        cardNoInput.setText(response.getResult().getAlias());
                    } else {
                        showToast(getString(R.string.cardAliasResponseError));
                    }
                } else {
                    showToast(getString(R.string.cardAliasResponseError));
                }
            }
        });
    }

    private void loadDealers(String cardNo) {
        // The dialog is not cancelable, so it stays up until onTaskCompleted hides it; a new
        // controller is made for each query, with this activity as the listener.
        showLoadingDialog(true);
        CardInfoController controller = new CardInfoController(this);
        controller.getDealers(this, cardNo);
    }

    private void onAliasInfoCloseClick(View view) {
        aliasInfoDialog.dismiss();
    }

    private boolean onCardNoTouch(View view, MotionEvent event) {
        return handleDrawableClick(event);
    }

    private void onCardImageClick(View view) {
        createAliasInfoDialog();
    }

    /**
     * Kart numarası kontrolü yapar
     */
    public void checkCardNo(String cardNo) {
        if (!cardNo.equals("")) {
            // Only dashes are stripped before the length check, so "1234-5678-901" becomes 11
            // characters and is accepted, while 10 or 12 characters give the wrong-number toast.
            if (cardNo.replaceAll("-", "").length() == 11) {
                this.cardNo = cardNo;
                loadDealers(cardNo);
            } else
                showToast(getString(R.string.wrong_card_number));

        } else
            showToast("Kart Numarası Giriniz");

    }

    public void createAliasInfoDialog() {
        // A new dialog replaces the field on each call, and onAliasInfoCloseClick dismisses
        // whichever one was created last.
        aliasInfoDialog = (new AlertDialog.Builder(CardInfoActivity.this)).create();
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aliasInfoView = inflater.inflate(R.layout.dialog_card_alias_info, null);

        MaterialButton closeButton = aliasInfoView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(view -> onAliasInfoCloseClick(view));

        aliasInfoDialog.setCancelable(true);
        aliasInfoDialog.setView(aliasInfoView);
        aliasInfoDialog.show();
    }

    public Boolean handleDrawableClick(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Index 2 is the right-hand compound drawable
            if (event.getRawX() >= (cardNoInput.getRight() - cardNoInput.getCompoundDrawables()[2].getBounds().width() * 2)) {
                createAliasInfoDialog();
            }
        }
        // Returning false lets the field still handle the touch normally, so it gains focus and
        // places the cursor.
        return false;
    }

    public void resolveIntent(Intent intent) {
        Context context = getApplicationContext();
        Vibrator vibrator = (Vibrator) getSystemService(context.VIBRATOR_SERVICE);
        // Vibrates on every dispatched intent, before the card has been read.
        vibrator.vibrate(300);

        CardReader cardReader = new CardReader(intent);

        // The second vibration and the alias lookup happen only when CardReader reports a
        // successful read; the alias request uses the ID read from the card.
        if (cardReader.is_readState()) {

            Context context2 = getApplicationContext();
            Vibrator vibrator2 = (Vibrator) getSystemService(context2.VIBRATOR_SERVICE);
            vibrator2.vibrate(300);

            loadCardAlias(cardReader.get_mifareId());
        }
    }

    /**
     * NFC dinleme işlemleri yapıldı
     */
    public void setNfcConfiguration() {
        // NFC için gerekli konfigurasyonlar
        nfcAdapter2 = NfcAdapter.getDefaultAdapter(this);
        // From Android 12 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system
        // add the discovered tag's extras to the intent.
        int pendingIntentFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0;

        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), pendingIntentFlags);
        // Setup an intent filter for all MIME-based dispatches.
        ndefFilter2 = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        tagFilter2 = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        techFilter2 = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        try {
            ndefFilter2.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        // Only the tag-discovered filter is registered for dispatch.
        intentFilters2 = new IntentFilter[]{
                tagFilter2,
        };
        techLists2 = new String[][]{new String[]{
                IsoDep.class.getName(), NfcA.class.getName(),
                NfcB.class.getName(), NfcF.class.getName(),
                NfcV.class.getName(), MifareClassic.class.getName(),
                MifareUltralight.class.getName()}};
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTopView() {
        // Not cancelable, so only showLoadingDialog(false) can close it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        loadingDialog.setCancelable(false);

        cardNoInput = findViewById(R.id.et_cardinfo_search);
        // Reformats the number as the user types.
        cardNoInput.addTextChangedListener(new CardNumberFormatWatcher(cardNoInput));
        // Watches touches for the alias icon at the field's right end.
        cardNoInput.setOnTouchListener((view, motionEvent) -> onCardNoTouch(view, motionEvent));
        cardImage = findViewById(R.id.card_image);
        cardImage.setOnClickListener(this::onCardImageClick);
        detailView = findViewById(R.id.ll_detailview);
        detailView.setOnClickListener(this::onHideKeyboardClick);

        // One controller is created here and used for every alias lookup.
        userCardsController = new UserCardsController(this);

        queryButton = findViewById(R.id.btn_cardinfo_query);
        queryButton.setOnClickListener(this::onQueryClick);

        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(this::onBackClick);
    }


    /**
     * Gelen istek sonucunda ekrana ilgili bilgileri yansıtıyoruz
     */
    @SuppressLint("SetTextI18n")
    public void setViews(CardInfoResponse cardInfoResponse) {
        String cAdi = "";
        String cSoyadi = "";
        // Three outcomes: status FAIL opens an error dialog with the server message, an empty
        // result list shows a toast, and anything else fills the details panel.
        if (cardInfoResponse.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {

            if (cardInfoResponse.getResult().size() > 0) {

                AppCompatButton btnOtherCard = findViewById(R.id.btnInqOtherCard);
                btnOtherCard.setOnClickListener((View view) -> showSearchForm(view));
                detailView.setVisibility(View.VISIBLE);
                queryButton.setVisibility(View.GONE);

                // Only the first entry of the result list is shown.
                CardInfoResponse.Result customer = cardInfoResponse.getResult().get(0);
                String tAd = customer.getAdi();

                // Names are masked to their first letter, so "Abc" "Def" becomes "A**** D****"; an
                // empty first name leaves both parts empty and the label shows a single space.
                if (!tAd.equals("")) {
                    cAdi = customer.getAdi().substring(0, 1) + "****";
                    cSoyadi = customer.getSoyadi().substring(0, 1) + "****";
                }

                TextInputEditText cardNoInput = findViewById(R.id.et_cardinfo_search);
                // Hides the search field and bottom area; showSearchForm brings them back.
                cardNoInput.setVisibility(View.GONE);
                findViewById(R.id.llInqBalanceBottom).setVisibility(View.GONE);


                TextView tvCardNo = findViewById(R.id.tv_cardinfo_cardno);
                tvCardNo.setText(cardNo);

                TextView tvAdSoyad = findViewById(R.id.tv_cardinfo_adsoyad);
                tvAdSoyad.setText(cAdi + " " + cSoyadi);

                TextView tvCardType = findViewById(R.id.tv_cardinfo_cardtype);
                tvCardType.setText(customer.getKartTipiAciklama()); //KartTipiAciklama

                TextView tvUretimTarihi = findViewById(R.id.tv_cardinfo_utarihi);
                // The server sends dates as "yyyy-MM-dd'T'HH:mm:ss"; DateTimeTool converts them
                // into the format shown on screen.
                tvUretimTarihi.setText(DateTimeTool.convertDateFormat(customer.getUretimTarihi(), "yyyy-MM-dd'T'HH:mm:ss"));

                TextView tvSonIslemTarihi = findViewById(R.id.tv_cardinfo_sonislemtarihi);
                tvSonIslemTarihi.setText(DateTimeTool.convertDateFormat(customer.getSonIslemTarihi(), "yyyy-MM-dd'T'HH:mm:ss"));

                //Güncel bakiye
                TextView tvGuncelBakiye = findViewById(R.id.tv_cardinfo_guncelbakiye);
                // Formats the balance with the inherited getPriceFormat.
                tvGuncelBakiye.setText(getPriceFormat(customer.getGuncelBakiye()));

                TextView tvGuncelBaslangicTarihi = findViewById(R.id.tv_cardinfo_gbastarih);
                tvGuncelBaslangicTarihi.setText(DateTimeTool.convertDateFormat(customer.getGecerlilikBaslangicTarihi(), "yyyy-MM-dd'T'HH:mm:ss"));

                TextView tvGecerlilikBitisTarihi = findViewById(R.id.tv_cardinfo_gbittarih);
                tvGecerlilikBitisTarihi.setText(DateTimeTool.convertDateFormat(customer.getGecerlilikBitisTarihi(), "yyyy-MM-dd'T'HH:mm:ss"));

                TextView tvKartDurumu = findViewById(R.id.tv_cardinfo_carddurum);
                tvKartDurumu.setText(customer.getKartDurumu());

                TextView tvabomankalanBinisAdedi = findViewById(R.id.tv_cardinfo_abonman_kalan_binisadedi);
                tvabomankalanBinisAdedi.setText(customer.getKalanBinisHakki().toString());
            } else
                showToast("Kart Bilgisi bulunamadı");
        } else {
            ErrorDialog.newInstance().show(getSupportFragmentManager(), "Hata", cardInfoResponse.getMessage(), new ErrorDialog.InformationCallBack() {
                @Override
                public void onInformationOkay(ErrorDialog fragment) {
                    fragment.dismiss();
                }
            });
        }
    }

    public void showLoadingDialog(boolean show) {
        // Shows the dialog only if it is hidden and dismisses it only if it is showing, so
        // repeated calls do nothing extra; a null dialog is ignored.
        if (loadingDialog != null) {
            if (show) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            } else {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        }
    }
}
