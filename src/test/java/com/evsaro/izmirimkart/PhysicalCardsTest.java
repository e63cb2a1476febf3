/*
 * Each test starts a fresh app process, launches Home, signs in where the screen needs it, taps
 * through the card screens, and checks both what they show and what `Phone.server()` then holds.
 * `Phone.next` picks up the activity the last tap started, and `Phone.result` hands a finished
 * child's result back to the screen that opened it. That hand-back is what makes the card list
 * reload, so it must follow every add, rename or remove before the list is checked. Dialogs,
 * toasts and notifications are read through Robolectric shadows. The private helpers at the end
 * build NFC tag intents and collect texts from windows and dialogs.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.FirebaseMessageService;

/**
 * The user's physical cards (list, add typed or by NFC, detail with history,
 * rename, remove), the low-balance reminder and its push, the balance inquiry; and the legacy card
 * hub, which nothing starts in this version, opened by its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalCardsTest {

    /**
     * Runs before every test, so users, cards and reminders saved by one test never reach the
     * next; tests that need an empty account make one with `Phone.newUser`.
     */
    @Before
    public void newProcess() {
        Phone.newProcess();
    }

    @Test
    public void addTwoCardsOpenOneRenameRemoveAndSetAReminder() throws Exception {
        // A new user has no cards, so the list ends up holding exactly the two added below and the
        // server's card list can be compared whole.
        String user = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, user, "Test1234");

        Phone.tap(home, R.id.ibMenuCards);
        UserCardsActivity cards = Phone.next(home, UserCardsActivity.class);
        // The list loads after the screen opens, so the test waits for its add button's text
        // before tapping it.
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Kart Ekle"));

        // The first card typed by its printed number.
        Phone.tapText(root(cards), "Kart Ekle");
        KartIslemleriKartEkleActivity add = Phone.next(cards, KartIslemleriKartEkleActivity.class);
        Phone.type(add, R.id.et_kart_islem_yeni_kart_name, "İş kartım");
        // The number is typed without dashes, in the same form the server stores it.
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "10001234603");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        // `confirmAdded` also passes the add screen's result to the list, which is what makes the
        // list fetch the new card.
        confirmAdded(cards, add);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("İş kartım"));

        // The second card held to the phone: the OS hands the screen the tag it read.
        Phone.tap(cards, R.id.btnCardsAddCard);
        KartIslemleriKartEkleActivity add2 = Phone.next(cards, KartIslemleriKartEkleActivity.class);
        Phone.type(add2, R.id.et_kart_islem_yeni_kart_name, "Okul kartı");
        // Delivers the tag as `onNewIntent` would under foreground dispatch; the screen reads the
        // tag and writes the card number into the field in its dashed form, which the wait below
        // checks.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(add2, tagIntent("04F6071829304B"));
        Phone.waitUntil(() -> "10001-23461-1".equals(text(add2, R.id.et_kart_islem_yeni_kart_no)));
        Phone.tap(add2, R.id.btn_kart_islem_kart_ekle);
        confirmAdded(cards, add2);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Okul kartı"));

        // Rows show each card's name followed by its balance, in the order the cards were added.
        List<String> shown = Phone.texts(cards.findViewById(R.id.rvUserCards));
        assertEquals(Arrays.asList("İş kartım", "63,75 TL", "Okul kartı", "22,50 TL"), shown);
        // The server holds the tag-read card as `10001234611`, the dashed field with its dashes
        // removed.
        assertEquals(Arrays.asList("10001234603", "10001234611"), Phone.server().userCards(user));

        // The first card's detail with its history, then a new name.
        Phone.tapText(root(cards), "İş kartım");
        VirtualCardTransactionsActivity detail = Phone.next(cards, VirtualCardTransactionsActivity.class);
        // History rows arrive after the screen opens; this row shows the transactions have been
        // fetched.
        Phone.waitUntil(() -> Phone.texts(root(detail)).contains("35 - Bornova"));
        assertTrue(Phone.texts(detail.findViewById(R.id.lvVirtualCard1)).contains("Basmane Kart Merkezi"));
        assertEquals("10001234603", text(detail, R.id.tvCardNo));

        Phone.tap(detail, R.id.btnCardSetting);
        // The settings dialog opened by the tap above is the latest one shown.
        Dialog settings = ShadowDialog.getLatestDialog();
        ((EditText) settings.findViewById(R.id.et_alert_kart_bilgileri_kart_adi_value)).setText("Bornova kartı");
        Phone.tap(settings.findViewById(R.id.btn_alert_kart_bilgileri_kaydet));
        // The rename finishes asynchronously, and its success toast is the sign it is done.
        Phone.waitUntil(() -> "Kart adı başarıyla değiştirildi.".equals(ShadowToast.getTextOfLatestToast()));
        // The detail's header takes the new name without the screen being reopened.
        assertEquals("Bornova kartı", text(detail, R.id.tvCardText));

        // The low-balance reminder from the detail, read back once it is saved.
        Phone.tapText(root(detail), "Bakiye Hatırlat");
        LowBalanceActivity low = Phone.next(detail, LowBalanceActivity.class);
        // The reminder panel only appears once the screen has loaded the card's reminder state.
        Phone.waitUntil(() -> low.findViewById(R.id.ll_low_balance).isShown());
        // `btn3` selects the limit that the server records as 50.
        Phone.tap(low, R.id.btn3);
        Phone.tap(low, R.id.btn_low_balance_ok);
        // Waits for the success alert, and not just any dialog, since other dialogs may be the
        // latest while the save is in flight.
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Kayıt işlemi başarılı"));
        assertEquals(Integer.valueOf(50), Phone.server().balanceNotifierLimit("10001234603"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After OK on the alert, the screen swaps to the panel for a card that already has a
        // reminder.
        Phone.waitUntil(() -> low.findViewById(R.id.ll_low_balance_have_notify).isShown());
        assertEquals("04E5F60718293A ID li yolcu kartınızın bakiyesi 50 TL nin altına düştüğünde telefonunuza bildirim gönderilecektir.",
                text(low, R.id.tv_low_balance_have_notify_info));

        // The push the server would send, as the messaging library hands it to the app's service.
        Bundle push = new Bundle();
        // Sets the keys the messaging library reads a message's notification part (flag, title,
        // body) from, so `onMessageReceived` sees it as a notification.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Bakiye Hatırlatma");
        push.putString("gcm.notification.body", "Bornova kartı bakiyeniz 50 TL altına düştü.");
        // The service is built and created by Robolectric, and the message is passed to it
        // directly, as the library would on delivery.
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(push));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, because the fresh process starts with none.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // `"android.title"` is the extras key Android stores a notification's title under.
        assertEquals("Bakiye Hatırlatma", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));

        // Back on the list the new name shows; then the second card is removed from its detail.
        Phone.tap(detail, R.id.btnBack);
        // The detail's result goes back to the list, which reloads and so shows the new name.
        Phone.result(cards, detail);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Bornova kartı"));

        Phone.tapText(root(cards), "Okul kartı");
        VirtualCardTransactionsActivity detail2 = Phone.next(cards, VirtualCardTransactionsActivity.class);
        Phone.tap(detail2, R.id.btnCardSetting);
        // Remove asks for confirmation first; the card is only deleted once the alert's positive
        // button is pressed.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_kart_bilgileri_sil));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.result(cards, detail2);
        Phone.waitUntil(() -> !Phone.texts(root(cards)).contains("Okul kartı"));
        // Only the first card is left on the server.
        assertEquals(Arrays.asList("10001234603"), Phone.server().userCards(user));
    }

    @Test
    public void anInquiryByNumberOrByTagShowsTheBalanceWithoutSigningIn() throws Exception {
        // The inquiry is opened from Home without signing in.
        HomeActivity home = Phone.launch();
        Phone.tap(home, R.id.ibMenuInquiryBalance);
        CardInfoActivity info = Phone.next(home, CardInfoActivity.class);

        // Typed plain; the result shows it split with dashes as `10001-23459-5`.
        Phone.type(info, R.id.et_cardinfo_search, "10001234595");
        Phone.tap(info, R.id.btn_cardinfo_query);
        Phone.waitUntil(() -> info.findViewById(R.id.ll_detailview).isShown());
        assertEquals("10001-23459-5", text(info, R.id.tv_cardinfo_cardno));
        // The expected text uses `String.format` with the default locale, so it matches the
        // screen's own formatting on any locale.
        assertEquals(String.format("%,.2f TL", 5.0), text(info, R.id.tv_cardinfo_guncelbakiye));
        assertEquals("Öğretmen", text(info, R.id.tv_cardinfo_cardtype));

        // Clears the shown card so a new one can be read into the search field.
        Phone.tap(info, R.id.btnInqOtherCard);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(info, tagIntent("04C3D4E5F60782"));
        // Dashes are stripped before comparing, so the check holds whether or not the screen
        // writes the number dashed.
        Phone.waitUntil(() -> text(info, R.id.et_cardinfo_search).replace("-", "").equals("10001234587"));
        Phone.tap(info, R.id.btn_cardinfo_query);
        Phone.waitUntil(() -> String.format("%,.2f TL", 40.0).equals(text(info, R.id.tv_cardinfo_guncelbakiye)));
    }

    @Test
    public void unknownOrBadlyFormedCardNumbersAreRefused() {
        HomeActivity home = Phone.launch();
        Phone.tap(home, R.id.ibMenuInquiryBalance);
        CardInfoActivity info = Phone.next(home, CardInfoActivity.class);
        // Four digits are refused at once by a toast, without waiting for the server.
        Phone.type(info, R.id.et_cardinfo_search, "1234");
        Phone.tap(info, R.id.btn_cardinfo_query);
        assertEquals(info.getString(R.string.wrong_card_number), ShadowToast.getTextOfLatestToast());
        // Eleven digits pass the local check, but the server knows no such card, so its reply
        // comes back later as a toast.
        Phone.type(info, R.id.et_cardinfo_search, "99999999999");
        Phone.tap(info, R.id.btn_cardinfo_query);
        Phone.waitUntil(() -> "Kart Bilgisi bulunamadı".equals(ShadowToast.getTextOfLatestToast()));
        // A refused number leaves the detail panel hidden.
        assertFalse(info.findViewById(R.id.ll_detailview).isShown());

        // Adding: too short, unknown, and a card on another user's account.
        Phone.signIn(home, "5334445566", "Okul2024");
        Phone.tap(home, R.id.ibMenuCards);
        UserCardsActivity cards = Phone.next(home, UserCardsActivity.class);
        // This existing user already has one card, shown under this name.
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Öğrenci kartım"));
        Phone.tap(cards, R.id.btnCardsAddCard);
        KartIslemleriKartEkleActivity add = Phone.next(cards, KartIslemleriKartEkleActivity.class);
        Phone.type(add, R.id.et_kart_islem_yeni_kart_name, "Kartım");
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "1234");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        // Too short a number is marked on the field itself, with the 8-character minimum.
        assertEquals("Kart numarası 8 karakterden küçük olamaz.", ((EditText) add.findViewById(R.id.et_kart_islem_yeni_kart_no)).getError().toString());
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "99999999999");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        Phone.waitUntil(() -> dialogTexts(add).contains("Kart doğrulanamadı. Lütfen kart numarasını kontrol edip, tekrar deneyiniz."));
        // This card belongs to another account, so the server refuses it.
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "10001234561");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        Phone.waitUntil(() -> dialogTexts(add).contains("Bu kart başka bir kullanıcı hesabında tanımlı olduğu için kartlarınıza eklenemez."));
        // The server keys the user by the number with `90` in front, and their single existing
        // card is unchanged.
        assertEquals(Arrays.asList("10001234579"), Phone.server().userCards("905334445566"));
    }

    @Test
    public void theLegacyCardHubOpensByItsIntent() {
        HomeActivity home = Phone.launch();
        Phone.signIn(home, "5321112233", "Test1234");
        Phone.bindLogService();
        // `Phone.start` opens the hub directly with a plain intent to its class.
        KartIslemleri hub = Phone.start(KartIslemleri.class, new Intent(RuntimeEnvironment.getApplication(), KartIslemleri.class));
        // The card heading appears once the hub has loaded the user's card; the physical-card text
        // marks which kind it shows.
        Phone.waitUntil(() -> Phone.texts(root(hub)).contains("Kartım"));
        assertTrue(Phone.texts(root(hub)).contains("Fiziksel Kartım"));

        // Its top-up takes an amount, then opens the card payment with the card and the amount.
        Phone.tap(hub, R.id.btn_kart_islem_bakiye_yukle);
        BakiyeYukleTutar amount = Phone.next(hub, BakiyeYukleTutar.class);
        // The amount buttons work once the limits have come and the first amount is chosen.
        Phone.waitUntil(() -> amount.getTopupAmount() > 0);
        // Picks the 50 amount, which the payment screen then shows as `50,00 TL`.
        Phone.tap(amount, R.id.tv_custom_input_50);
        Phone.tap(amount, R.id.btn_bakiye_yukle_tutar_kredi_karti);
        BakiyeYuklemeKartIslem pay = Phone.next(amount, BakiyeYuklemeKartIslem.class);
        assertTrue(Phone.texts(root(pay)).contains("50,00 TL"));

        // Its reminder opens for the card shown.
        Phone.tap(hub, R.id.btn_kart_islem_bakiye_hatirlat);
        LowBalanceActivity low = Phone.next(hub, LowBalanceActivity.class);
        Phone.waitUntil(() -> low.findViewById(R.id.ll_low_balance).isShown());
        // The reminder screen stays open, so it received a card to work with.
        assertFalse(low.isFinishing());
    }

    @Test
    public void theLegacyCardHubWithNoCardOpensAddingOne() {
        // A new user has no card, so the hub offers its first-add button instead of a card.
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, phone, "Test1234");
        Phone.bindLogService();
        KartIslemleri hub = Phone.start(KartIslemleri.class, new Intent(RuntimeEnvironment.getApplication(), KartIslemleri.class));
        Phone.waitUntil(() -> hub.findViewById(R.id.btnFirstAddCard).isShown());
        Phone.tap(hub, R.id.btnFirstAddCard);
        // Only checks that the tap starts the add screen.
        Phone.next(hub, KartIslemleriKartEkleActivity.class);
    }

    // ---- the phone's side ----

    /** The intent the OS delivers to a screen with foreground dispatch when a card is held to the phone. */
    private static Intent tagIntent(String uidHex) throws Exception {
        // Two hex digits make one byte, so a 14-digit UID gives 7 bytes.
        byte[] id = new byte[uidHex.length() / 2];
        // Each pair is parsed in base 16, then narrowed to a byte, so values above 127 wrap to
        // negative bytes as Android expects.
        for (int i = 0; i < id.length; i++) id[i] = (byte) Integer.parseInt(uidHex.substring(2 * i, 2 * i + 2), 16);
        // TagTechnology.MIFARE_CLASSIC = 8, NFC_A = 1
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, id, new int[]{8, 1}, new Bundle[]{new Bundle(), new Bundle()}, 0L);
        // `createMockTag` is a hidden static factory on `Tag`, reached by reflection; it takes one
        // extras `Bundle` per technology, hence two empty ones for the two technology codes.
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        // The screen may read the card from the `Tag` object or from the raw ID bytes, so the
        // intent carries both extras.
        intent.putExtra(NfcAdapter.EXTRA_ID, id);
        return intent;
    }

    /** Taps OK on the success dialog, and hands the list the result. */
    private static void confirmAdded(UserCardsActivity cards, KartIslemleriKartEkleActivity add) {
        // Waits until the add has succeeded on the server before closing the dialog.
        Phone.waitUntil(() -> dialogTexts(add).contains("Kartınız başarıyla kullanıcı hesabınıza eklendi."));
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            // Every dialog fragment is searched for `Tamam`, since the success dialog's fragment
            // is not known by tag.
            if (f instanceof DialogFragment) Phone.tapText(((DialogFragment) f).getDialog().getWindow().getDecorView(), "Tamam");
        }
        // The result goes to the list only after OK, the order in which the screen itself
        // finishes.
        Phone.result(cards, add);
    }

    private static View root(Activity a) {
        // The decor view is the whole window, so text searches also cover toolbars and headers
        // outside the content view.
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the dialogs the screen shows. */
    private static List<String> dialogTexts(FragmentActivity a) {
        // Returns an empty list while no dialog is up, which lets `waitUntil` poll it safely.
        List<String> texts = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments whose dialog is not yet created, or is dismissed, are skipped to avoid
            // reading stale or missing windows.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                texts.addAll(Phone.texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return texts;
    }
}
