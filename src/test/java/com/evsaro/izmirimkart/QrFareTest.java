package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import fragments.QrCaptureFragment;
import telraNo.model.virtualcard.SellVirtualCardRequest;
import telraNo.utils.DBHelper;
import utils.VirtualCardDialog;
import webapi.ApiDeclaration;
import webapi.ApiService;
import webapi.pojo.CommitTopUpRequest;

/** Paying a fare by scanning the QR code a validator shows, with the stored digital card. */
@RunWith(RobolectricTestRunner.class)
public class QrFareTest {

    @Before
    public void newProcess() {
        Phone.newProcess();
    }

    @Test
    public void aScannedValidatorQrTakesTheFareFromTheDigitalCard() throws Exception {
        HomeActivity home = homeWithDigitalCard();
        String card = DBHelper.getInstance(home).getVirtualCard().getMifareId();
        QrReadActivity scanner = openScanner(home);
        assertEquals("20,00 TL", ((TextView) scanner.findViewById(R.id.tvQrCardAmount)).getText().toString());

        scan(scanner, Phone.server().validatorQrText(1021));
        // Home, behind the scanner, hears of the payment too and shows its own dialog.
        Phone.waitUntil(() -> dialogOf(scanner) != null);
        Dialog paid = dialogOf(scanner);
        assertEquals(scanner.getPriceFormat(15.0), ((TextView) paid.findViewById(R.id.harcanan_bakiye)).getText().toString());
        assertEquals(scanner.getPriceFormat(5.0), ((TextView) paid.findViewById(R.id.kalan_bakiye)).getText().toString());
        assertEquals(5.0, Phone.server().virtualCardBalance(card), 0.001);
        assertEquals(1, Phone.server().virtualCardRides(card).size());
        assertEquals(5.0, DBHelper.getInstance(home).getVirtualCard().getBalance(), 0.001);

        Phone.tap(paid.findViewById(R.id.btn_virtual_card_pass_dialog_ok));
        assertTrue(scanner.isFinishing());
        assertEquals(QrReadActivity.RESULT_QR_READ, shadowOf(scanner).getResultCode());
    }

    @Test
    public void aCodeNoValidatorShowsIsRefused() throws Exception {
        HomeActivity home = homeWithDigitalCard();
        String card = DBHelper.getInstance(home).getVirtualCard().getMifareId();
        QrReadActivity scanner = openScanner(home);

        // A well-formed code naming a terminal the server does not know.
        String[] fields = Phone.server().validatorQrText(1021).split(";");
        fields[3] = "9999";
        scan(scanner, String.join(";", fields));
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VirtualCardDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("Tanımsız validatör: 9999", ((TextView) refused.findViewById(R.id.harcanan_bakiye)).getText().toString());
        assertEquals(20.0, Phone.server().virtualCardBalance(card), 0.001);
        assertTrue(Phone.server().virtualCardRides(card).isEmpty());
        assertEquals(20.0, DBHelper.getInstance(home).getVirtualCard().getBalance(), 0.001);
        Phone.tap(refused.findViewById(R.id.btn_virtual_card_pass_dialog_ok));
        assertTrue(scanner.isFinishing());

        // A code that can't be read is refused with the balance in lira, as the screen shows it.
        QrReadActivity again = openScanner(home);
        scan(again, "okunamayan kod");
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VirtualCardDialog && ShadowDialog.getLatestDialog() != refused);
        assertEquals(again.getPriceFormat(20.0), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.kalan_bakiye)).getText().toString());
    }

    /** A new user signed in on Home, whose digital card the app holds with its ride tokens. */
    static HomeActivity homeWithDigitalCard() throws Exception {
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, phone, "Test1234");
        // The card is bought as the digital card screens buy it: the order, then its paid commit.
        ApiDeclaration api = new ApiService(home).build();
        String order = api.sellVirtualCardOrder(new SellVirtualCardRequest("35000001", 1)).execute().body().getResult().getOrderNumber();
        CommitTopUpRequest commit = new CommitTopUpRequest();
        commit.setOrderNumber(order);
        commit.setPaymentResult(true);
        api.commitTopUp(commit).execute();
        // Opened again, the app stores the card and fetches its ride tokens.
        HomeActivity again = Phone.launch();
        Phone.waitUntil(() -> DBHelper.getInstance(again).getVirtualCardActiveToken() != null);
        return again;
    }

    static QrReadActivity openScanner(HomeActivity home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Phone.bindLogService();
        Phone.tap(home, R.id.flReadQr);
        return Phone.next(home, QrReadActivity.class);
    }

    private static Dialog dialogOf(QrReadActivity scanner) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof VirtualCardDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == scanner) return dialog;
        return null;
    }

    /** Hands the decoded text to the scanner's callback, as the camera's decoder does. */
    private static void scan(QrReadActivity scanner, String text) throws Exception {
        Field callback = QrCaptureFragment.class.getDeclaredField("barcodeCallback");
        callback.setAccessible(true);
        BarcodeCallback camera = (BarcodeCallback) callback.get(scanner.getSupportFragmentManager().findFragmentById(R.id.frame_container));
        camera.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
