package com.evsaro.izmirimkart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import cardtek.masterpass.MasterPassServices;
import fragments.MenuFragment;
import telraNo.NfcHostApduService;
import telraNo.utils.DBHelper;
import utils.InformationDialog;
import utils.Toolbar;
import utils.VirtualCardDialog;
import zenritro.MenuItem;

/** The digital card on the phone, bought, viewed, topped up, tapped at a validator and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class DigitalCardTest {

    private static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06};
    private static final byte[] AUTH_P1 = {(byte) 0x80, (byte) 0xA5, 0x00, 0x01, 0x00};
    private static final byte[] GET_TOKEN = {(byte) 0x80, (byte) 0xA8, 0x00, 0x00, 0x06, 0x00, 0x23, 0x00, 0x00, 0x00, 0x00};
    private static final byte[] INSUFFICIENT = {(byte) 0x80, (byte) 0xFF, 0x00, 0x00, 0x08, 0x00, 0x00, 0x00, 0x07, 0x00, 0x00, 0x00, 0x00};

    @Before
    public void newProcess() throws Exception {
        Phone.newProcess();
        // The phone has NFC.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    @After
    public void tearDown() throws Exception {
        MasterPassServices.setPaymentApproved(false);
        Phone.newProcess();
    }

    @Test
    public void aDigitalCardIsBoughtViewedToppedUpTappedAndCancelled() throws Exception {
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, phone, "Test1234");

        // The card tile, with no card yet, offers the card types; the full-fare card needs a photo.
        VirtualCardTypesActivity types = openTypes(home);
        Phone.tapText(types.findViewById(R.id.rvVirtualCards), "Dijital Tam Kart Dijital Kart");
        ImageCaptureActivity capture = Phone.next(types, ImageCaptureActivity.class);
        takePhotoAndSend(capture);
        VirtualCardPaymentActivity buy = Phone.next(capture, VirtualCardPaymentActivity.class);
        assertEquals(capture.getString(R.string.photo_load_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(Phone.server().userPhoto(phone));
        assertEquals("20,00", text(buy, R.id.tv_bakiye_yukle_toplam_tutar_value));
        assertTrue(text(buy, R.id.tvVirtualCardPaymentInfo), text(buy, R.id.tvVirtualCardPaymentInfo).startsWith("Dijital kartınız 5 yıl geçerlidir."));
        pay(buy, true);
        Phone.waitUntil(() -> dialogShows(buy.getString(R.string.virtual_payment_success)) && Phone.server().virtualCardOf(phone) != null);
        String card = Phone.server().virtualCardOf(phone);
        assertEquals(20.0, Phone.server().virtualCardBalance(card), 0.001);
        Phone.tap(resultDialog().findViewById(R.id.btn_custom_mp_diaglog_ok));

        // Home stores the card and its ride tokens, and shows its balance on the tile.
        HomeActivity withCard = Phone.next(buy, HomeActivity.class);
        Phone.waitUntil(() -> DBHelper.getInstance(withCard).getVirtualCardActiveToken() != null);
        assertEquals(card, DBHelper.getInstance(withCard).getVirtualCard().getMifareId());
        assertEquals(3, DBHelper.getInstance(withCard).getActiveVirtualCardTokenCount());
        assertEquals(3, Phone.server().virtualCardActiveTokenCount(card));
        assertEquals(Toolbar.setMoneyFormat(20.0), text(withCard, R.id.tvVirtualCardAmount));

        // The tile now opens the card with its number, balance and the first load.
        VirtualCardTransactionsActivity view = openCard(withCard);
        Phone.waitUntil(() -> Phone.texts(view.findViewById(R.id.lvVirtualCard1)).contains("20,00"));
        assertEquals(card, text(view, R.id.tvVirtualCardNo));
        assertEquals(Toolbar.setMoneyFormat(20.0), text(view, R.id.tvVirtulCardAmount));

        // NFC payment switched off: the service is disabled and refuses a validator's token request.
        Phone.tap(view, R.id.swHceNfcControl);
        assertEquals("Nfc ile ödeme kapalı", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, hceState());
        NfcHostApduService validator = Robolectric.buildService(NfcHostApduService.class).create().get();
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, validator.processCommandApdu(SELECT, null));
        assertArrayEquals(new byte[]{(byte) 0x90, (byte) 0xAE}, validator.processCommandApdu(GET_TOKEN, null));
        Phone.tap(view, R.id.swHceNfcControl);
        assertEquals("Nfc ile ödeme açık", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, hceState());

        // A validator selects the card; its mutual authentication stops at the AES key,
        // which this copy of the app holds empty, so no fare can be taken over NFC.
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, validator.processCommandApdu(SELECT, null));
        IllegalArgumentException noKey = assertThrows(IllegalArgumentException.class, () -> validator.processCommandApdu(AUTH_P1, null));
        assertEquals("Empty key", noKey.getMessage());
        // A validator that finds the balance too low for the fare says so; the card screen shows it
        // (the reply's MAC needs the session key that authentication would have set).
        assertThrows(IllegalArgumentException.class, () -> validator.processCommandApdu(INSUFFICIENT, null));
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VirtualCardDialog
                && Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Yetersiz Bakiye!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(20.0, DBHelper.getInstance(view).getVirtualCard().getBalance(), 0.001);
        assertTrue(Phone.server().virtualCardRides(card).isEmpty());

        // With NFC off, the switch says how to turn it on, and still does after the phone is turned.
        shadowOf(NfcAdapter.getDefaultAdapter(view)).setEnabled(false);
        Phone.tap(view, R.id.swHceNfcControl);
        VirtualCardTransactionsActivity turned = Phone.turn(view);
        Dialog nfcOff = Phone.dialogShowing(turned.getString(R.string.nfc_is_off));
        assertNotNull(nfcOff);
        Phone.tap(nfcOff.findViewById(R.id.btn_info_ok));
        shadowOf(NfcAdapter.getDefaultAdapter(turned)).setEnabled(true);

        // A 50 TL top-up, with its commission, reaches the card and its history.
        Phone.tap(turned, R.id.btnGoPaymentAmount);
        VirtualCardActivity amount = Phone.next(turned, VirtualCardActivity.class);
        Phone.waitUntil(() -> text(amount, R.id.tvVirtualCardAmountCommissionText).startsWith("Kartınıza en az"));
        Phone.tap(amount, R.id.btn3);
        Phone.tap(amount, R.id.btnVirtualCardTopUp);
        VirtualCardPaymentActivity topUp = Phone.next(amount, VirtualCardPaymentActivity.class);
        assertEquals("51,50", text(topUp, R.id.tv_bakiye_yukle_toplam_tutar_value));
        pay(topUp, true);
        Phone.waitUntil(() -> dialogShows(topUp.getString(R.string.virtual_payment_success)) && Phone.server().virtualCardBalance(card) == 70.0);
        Phone.tap(resultDialog().findViewById(R.id.btn_custom_mp_diaglog_ok));
        HomeActivity afterTopUp = Phone.next(topUp, HomeActivity.class);
        Phone.waitUntil(() -> text(afterTopUp, R.id.tvVirtualCardAmount).equals(Toolbar.setMoneyFormat(70.0)));
        VirtualCardTransactionsActivity history = openCard(afterTopUp);
        RecyclerView loads = history.findViewById(R.id.lvVirtualCard1);
        Phone.waitUntil(() -> loads.getAdapter() != null && loads.getAdapter().getItemCount() == 2);
        // The second load is below the first: scrolled to, as a finger would.
        loads.scrollToPosition(1);
        Phone.waitUntil(() -> Phone.texts(loads).contains("50,00"));
        assertEquals(Toolbar.setMoneyFormat(70.0), text(history, R.id.tvVirtulCardAmount));

        // The menu's cancel entry, which no list shows, cancels the card here and on the server.
        Phone.tap(afterTopUp, R.id.btnMenu);
        MenuFragment menu = (MenuFragment) afterTopUp.getSupportFragmentManager().findFragmentById(R.id.homeContent);
        menu.onItemClick(MenuItem.MenuFragmentList.CANCEL_VIRTUAL_CARD);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Phone.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Phone.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && Phone.texts(d.getWindow().getDecorView()).contains(menu.getString(R.string.cancel_virtual_card_success))));
        assertTrue(Phone.server().virtualCardCancelled(card));
        assertNull(Phone.server().virtualCardOf(phone));
        assertNull(DBHelper.getInstance(afterTopUp).getVirtualCard());
        assertNull(DBHelper.getInstance(afterTopUp).getVirtualCardActiveToken());
    }

    @Test
    public void anUnsuitableTypeAndAnUnpaidPaymentGiveNoCard() throws Exception {
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, phone, "Test1234");
        VirtualCardTypesActivity types = openTypes(home);

        // The student card needs a personalised student card on the account: the server's reason shows.
        Phone.tapText(types.findViewById(R.id.rvVirtualCards), "Dijital Öğrenci Kart Dijital Kart");
        Phone.waitUntil(() -> types.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InformationDialog));
        DialogFragment refusal = (DialogFragment) types.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InformationDialog).findFirst().get();
        assertTrue(Phone.texts(refusal.getDialog().getWindow().getDecorView())
                .contains("Bu kart tipi için hesabınızda adınıza kişiselleştirilmiş geçerli bir kart bulunmalıdır."));
        assertNull(shadowOf(types).getNextStartedActivity());

        // A retake the user cancels leaves no photo to send, so the button opens the camera again.
        Phone.tapText(types.findViewById(R.id.rvVirtualCards), "Dijital Tam Kart Dijital Kart");
        ImageCaptureActivity capture = Phone.next(types, ImageCaptureActivity.class);
        takePhoto(capture);
        Phone.tap(capture, R.id.tvTakePhotoAgain);
        ShadowActivity.IntentForResult retake = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).getNextStartedActivity();
        shadowOf(capture).receiveResult(retake.intent, Activity.RESULT_CANCELED, null);
        Phone.tap(capture, R.id.captureImage);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(capture).getNextStartedActivityForResult().intent.getAction());
        shadowOf(capture).getNextStartedActivity();

        // A photo picked from the gallery is sent as it is.
        Phone.tap(capture, R.id.selectImage);
        ShadowActivity.IntentForResult gallery = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).getNextStartedActivity();
        File picked = new File(capture.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picked.jpg");
        writeJpeg(picked);
        shadowOf(capture).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(capture, capture.getPackageName() + ".provider", picked)));
        Phone.tap(capture, R.id.captureImage);

        // The bank refuses the payment: the failure shows and the server holds no card.
        VirtualCardPaymentActivity buy = Phone.next(capture, VirtualCardPaymentActivity.class);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Phone.server().userPhoto(phone));
        pay(buy, false);
        Phone.waitUntil(() -> dialogShows("Ödeme alınamadı"));
        Phone.tap(resultDialog().findViewById(R.id.btn_custom_mp_diaglog_ok));
        assertFalse(buy.isFinishing());
        assertNull(Phone.server().virtualCardOf(phone));
    }

    // ---- helpers ----

    /** The card types from Home's tile; camera and storage were allowed to the app before. */
    private static VirtualCardTypesActivity openTypes(HomeActivity home) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone.tap(home, R.id.clMainCard);
        VirtualCardTypesActivity types = Phone.next(home, VirtualCardTypesActivity.class);
        Phone.waitUntil(() -> Phone.texts(types.findViewById(R.id.rvVirtualCards)).contains("Dijital Tam Kart Dijital Kart"));
        return types;
    }

    /** The phone with NFC on opens the stored card from Home's tile. */
    private static VirtualCardTransactionsActivity openCard(HomeActivity home) {
        shadowOf(NfcAdapter.getDefaultAdapter(home)).setEnabled(true);
        Phone.tap(home, R.id.clMainCard);
        return Phone.next(home, VirtualCardTransactionsActivity.class);
    }

    /** Takes the photo, then sends it. */
    private static void takePhotoAndSend(ImageCaptureActivity capture) throws Exception {
        takePhoto(capture);
        Phone.tap(capture, R.id.captureImage);
    }

    /** Takes the photo: the camera writes a JPEG where the app asked and answers OK. */
    private static void takePhoto(ImageCaptureActivity capture) throws Exception {
        Phone.tap(capture, R.id.captureImage);
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(capture).getNextStartedActivity().getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the file the app's FileProvider address names.
        writeJpeg(new File(capture.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Phone.waitUntil(() -> capture.findViewById(R.id.tvTakePhotoAgain).isShown());
        assertEquals(capture.getString(R.string.next), text(capture, R.id.captureImage));
    }

    /** A small JPEG, as a camera or the gallery holds one. */
    private static void writeJpeg(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Pays with a card typed in, with the terms and both consents ticked; the bank pays or refuses. */
    private static void pay(VirtualCardPaymentActivity pay, boolean bankPays) {
        Phone.waitUntil(() -> pay.findViewById(R.id.ll_bakiye_yukle_kredi_kart_no).isShown());
        Phone.type(pay, R.id.et_bakiye_yukle_ad_soyad, "Deneme Kullanıcı");
        Phone.type(pay, R.id.et_bakiye_yukle_kredi_kart_no, "4111 1111 1111 1111");
        Phone.type(pay, R.id.et_bakiyle_yukle_ccv_number, "123");
        Phone.tap(pay, R.id.chk_masterpass_terms);
        Phone.tap(pay, R.id.kvkkCheckBox);
        Phone.tap(pay, R.id.aydinlatmaCheckbox);
        MasterPassServices.setPaymentApproved(bankPays);
        try {
            Phone.tap(pay, R.id.btn_bakiye_yukle_kart_islem_tamamla);
            Phone.waitUntil(() -> resultDialog() != null);
        } finally {
            MasterPassServices.setPaymentApproved(false);
        }
    }

    /** The payment result dialog on screen, or null. */
    private static Dialog resultDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_custom_mp_diaglog_ok) != null) return dialog;
        }
        return null;
    }

    private static boolean dialogShows(String message) {
        Dialog dialog = resultDialog();
        return dialog != null && Phone.texts(dialog.getWindow().getDecorView()).contains(message);
    }

    private static int hceState() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, "telraNo.NfcHostApduService"));
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
