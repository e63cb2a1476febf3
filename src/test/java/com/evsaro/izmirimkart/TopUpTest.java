/*
 * Tests topping up a card through the app's screens against Phone.server(): paying with new and
 * saved cards, a refused amount and a refused payment, setting up and deleting an automatic top-up
 * order, and the older top-up screens opened straight from intents. The helpers set the scene:
 * register creates and approves a user and attaches a card through direct JSON posts, and
 * openAmountScreen signs that user in and walks to the card's amount screen. Results are checked
 * on screen and through the server's own queries. Bank approval is a static switch on
 * MasterPassServices, which payWithNewSavedCard turns on only around its own payment; at every
 * other time it is off.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cardtek.masterpass.MasterPassServices;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import payment.MasterpassPaymentActivity;
import payment.MasterpassPaymentInterface;
import zenritro.Card;

/** Topping up a physical card by card payment; the automatic and the legacy top-up screens. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    /**
     * Three payments from one amount screen: a new card that is saved, a second new card saved
     * beside it, then a saved card chosen; at the end both saved cards are removed.
     */
    @Test
    public void aTopUpPaidWithANewCardReachesTheCardAndTheSavedCardCanBeRemoved() throws Exception {
        // Each test registers its own phone, identity number, mail and card number, so no two
        // registrations share them on the server.
        VirtualCardActivity amount = openAmountScreen("905431230001", "60000000018", "yukle1@example.com", "10001234629", "Yükleme kartım");
        Phone.tap(amount, R.id.btn3);
        Phone.tap(amount, R.id.btnVirtualCardTopUp);
        BakiyeYuklemeKartIslem pay = Phone.next(amount, BakiyeYuklemeKartIslem.class);
        // The new-card fields show once the page knows there is no saved card yet.
        Phone.waitUntil(() -> pay.findViewById(R.id.ll_bakiye_yukle_kredi_kart_no).isShown());
        // The total is shown with a locale decimal comma, which is replaced so the check does not
        // depend on the locale; 51.50 is the 50 that reaches the card below plus a 1.50
        // commission.
        assertEquals("51.50", text(pay, R.id.tv_bakiye_yukle_toplam_tutar_value).replace(",", "."));

        // A new card, saved with a name, paid by the bank.
        payWithNewSavedCard(pay, "Maaş kartım", "4111 1111 1111 1111");
        // The paid 50 is held as the card's waiting amount, while the balance stays at 30.
        assertEquals(Double.valueOf(50.0), Phone.server().cardWaitingAmount("10001234629"));
        assertEquals(Double.valueOf(30.0), Phone.server().cardBalance("10001234629"));
        // Closing the success dialog puts the amount screen back on top for the next top-up.
        Phone.tap(dialogShowing("Ödeme İşlemi başarı").findViewById(R.id.btn_custom_mp_diaglog_ok));

        // The next top-up offers the saved card; another new card is paid and saved there too.
        Phone.tap(amount, R.id.btnVirtualCardTopUp);
        BakiyeYuklemeKartIslem second = Phone.next(amount, BakiyeYuklemeKartIslem.class);
        Phone.waitUntil(() -> Phone.texts(second.findViewById(R.id.my_recycler_view)).contains("Maaş kartım"));
        // When a saved card is offered, ticking this box is what brings the new-card fields back.
        Phone.tap(second, R.id.chk_bakiye_yukle_baska_kart);
        payWithNewSavedCard(second, "Harçlık kartım", "5555 5555 5555 4444");
        Phone.tap(dialogShowing("Ödeme İşlemi başarı").findViewById(R.id.btn_custom_mp_diaglog_ok));

        // A saved card tapped while the other-card box is ticked is the one chosen.
        Phone.tap(amount, R.id.btnVirtualCardTopUp);
        BakiyeYuklemeKartIslem again = Phone.next(amount, BakiyeYuklemeKartIslem.class);
        RecyclerView saved = again.findViewById(R.id.my_recycler_view);
        Phone.waitUntil(() -> Phone.texts(saved).contains("Harçlık kartım"));
        // Saved cards are listed masked, keeping only the first six and the last four digits.
        assertTrue(Phone.texts(saved).contains("411111******1111"));
        Phone.tap(again, R.id.chk_bakiye_yukle_baska_kart);
        Phone.tapText(saved, "Harçlık kartım");
        // Choosing a saved card clears the other-card choice, so the new-card fields hide.
        Phone.waitUntil(() -> !again.findViewById(R.id.ll_bakiye_yukle_kredi_kart_no).isShown());
        // The chosen row shows its name in white and the other row stays black; row 1 holds the
        // card that was saved second.
        assertEquals(Color.WHITE, ((TextView) saved.getChildAt(1).findViewById(R.id.tv_listview_kart_islemleri_masterpass_card_name)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) saved.getChildAt(0).findViewById(R.id.tv_listview_kart_islemleri_masterpass_card_name)).getCurrentTextColor());

        // The saved cards can be removed, one after the other.
        for (String name : List.of("Maaş kartım", "Harçlık kartım")) {
            Phone.waitUntil(() -> saved.isShown() && Phone.texts(saved).get(0).equals(name));
            Phone.tap(saved.getChildAt(0).findViewById(R.id.btn_listview_masterpass_card_remove));
            Dialog confirm = ShadowDialog.getLatestDialog();
            // The confirmation text starts with the card's name, which proves the right row's
            // button was tapped.
            assertTrue(Phone.texts(confirm.getWindow().getDecorView()).get(0).startsWith(name));
            Phone.tap(confirm.findViewById(R.id.btn_mp_diaglog_remove_card_ok));
        }
        // Once no card is saved, the page goes back to the new-card fields and hides the empty
        // list.
        Phone.waitUntil(() -> again.findViewById(R.id.ll_bakiye_yukle_kredi_kart_no).isShown());
        assertFalse(saved.isShown());
        assertEquals(0, saved.getAdapter().getItemCount());
    }

    /**
     * Both refusals must leave the server's waiting amount at 0 and the balance at 18.
     */
    @Test
    public void anUnpaidTopUpOrAnAmountOverTheLimitLeavesTheCardAsItWas() throws Exception {
        VirtualCardActivity amount = openAmountScreen("905431230002", "60000000026", "yukle2@example.com", "10001234637", "Okul kartım");

        // Over the limit: the amount screen refuses it and goes no further.
        amount.findViewById(R.id.etOther).requestFocus();
        Phone.type(amount, R.id.etOther, "1500");
        Phone.tap(amount, R.id.btnVirtualCardTopUp);
        // The expected text is built with the app's own money formatter, so the check follows
        // whatever format it produces for 1000.
        assertEquals("Maksimum " + utils.Toolbar.setMoneyFormat(1000.0) + " yükleme yapabilirsiniz. ", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the refused amount never reaches the payment screen.
        assertNull(shadowOf(amount).getNextStartedActivity());

        // Unpaid (the bank refuses): the failure shows and nothing reaches the card.
        Phone.type(amount, R.id.etOther, "20");
        Phone.tap(amount, R.id.btnVirtualCardTopUp);
        BakiyeYuklemeKartIslem pay = Phone.next(amount, BakiyeYuklemeKartIslem.class);
        Phone.waitUntil(() -> pay.findViewById(R.id.ll_bakiye_yukle_kredi_kart_no).isShown());
        Phone.type(pay, R.id.et_bakiye_yukle_ad_soyad, "Selin Aydın");
        Phone.type(pay, R.id.et_bakiye_yukle_kredi_kart_no, "4111111111111111");
        Phone.type(pay, R.id.et_bakiyle_yukle_ccv_number, "123");
        // Bank approval is off here, so the payment is refused.
        Phone.tap(pay, R.id.btn_bakiye_yukle_kart_islem_tamamla);
        Phone.waitUntil(() -> dialogShowing("Ödeme alınamadı") != null);
        assertEquals(Double.valueOf(0.0), Phone.server().cardWaitingAmount("10001234637"));
        assertEquals(Double.valueOf(18.0), Phone.server().cardBalance("10001234637"));
    }

    /**
     * Saves a card confirmed with an SMS code, places an order with a last day, an amount and a
     * low limit, accepts the gift sheet, then reopens the screen and deletes the order.
     */
    @Test
    public void anAutomaticTopUpIsSetUpShownAndDeleted() throws Exception {
        register("905431230003", "60000000034", "yukle3@example.com", "10001234645", "Otomatik kart");
        HomeActivity home = Phone.launch();
        Phone.signIn(home, "5431230003", "Yukle1234");
        Card card = new Card();
        card.setMifareId("04C93A4B5C6D7E");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARD_MODEL", card);
        // The card goes into a Bundle under CARD_MODEL, and that Bundle goes under the CARD extra;
        // the legacy test builds its intent the same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BitmeyenKartActivity.class).putExtra("CARD", bundle);
        BitmeyenKartActivity auto = Phone.start(BitmeyenKartActivity.class, intent);

        // No saved card yet: one is registered with an SMS code.
        Phone.waitUntil(() -> auto.findViewById(R.id.ll_bitmeyen_kart_kart_bilgileri).isShown());
        Phone.type(auto, R.id.et_bitmeyen_kart_özel_isim, "Otomatik ödeme");
        Phone.type(auto, R.id.et_bitmeyen_kart_no, "5555555555554444");
        Phone.tap(auto, R.id.chk_masterpass_terms);
        Phone.tap(auto, R.id.btn_bitmeyen_kart_yeni_kart);
        fragments.MasterPassOtpDialogFragment otp = waitForFragment(auto, fragments.MasterPassOtpDialogFragment.class);
        ((TextView) otp.getView().findViewById(R.id.et_masterpass_pin)).setText("123456");
        Phone.tap(otp.getView().findViewById(R.id.btn_mp_otp_gonder));
        RecyclerView saved = auto.findViewById(R.id.my_recycler_view);
        Phone.waitUntil(() -> Phone.texts(saved).contains("Otomatik ödeme"));

        // The order's last day, picked in the calendar, stays in the field.
        Phone.tap(auto, R.id.et_bitmeyen_kart_tarih);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picking two years ahead keeps the date in the future whenever the test runs.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 2;
        picker.updateDate(year, java.util.Calendar.MARCH, 5);
        Phone.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The field shows the day, the short month name and the year, here 05 Mar followed by the
        // year picked.
        assertEquals("05 Mar " + year, text(auto, R.id.et_bitmeyen_kart_tarih));

        // 20 TL whenever the balance falls under 10 TL.
        ((android.widget.Spinner) auto.findViewById(R.id.sp_bitmeyen_kart_tutar)).setSelection(1);
        Phone.tap(auto, R.id.chk_masterpass_recurring_terms);
        Phone.tap(auto, R.id.chk_asis_terms);
        Phone.tap(auto, R.id.btn_talimat_ver);
        // The order is confirmed in a dialog that reuses the confirm button id of card removal.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_mp_diaglog_remove_card_ok));
        Phone.waitUntil(() -> auto.findViewById(R.id.ll_bitmeyen_kart_have_recurring_container).isShown());
        // The server returns the card's orders as raw JSON strings, so the checks look for the
        // amount and low-limit fields in the text.
        List<String> orders = Phone.server().recurringPayments("10001234645");
        assertEquals(1, orders.size());
        assertTrue(orders.get(0), orders.get(0).contains("\"amount\":20") && orders.get(0).contains("\"lowLimit\":10"));
        assertTrue(text(auto, R.id.tv_bitmeyen_kart_iptal_text).contains("Otomatik ödeme kartınızdan 20 TL yükleme talimatı var."));
        // The order earned the campaign's gift, which the sheet announces.
        fragments.CampaignDialogAcceptFragment gift = waitForFragment(auto, fragments.CampaignDialogAcceptFragment.class);
        assertTrue(text(gift.getView(), R.id.tv_mp_campaign_accept_text).startsWith("Merhaba Deniz Yüklemeci\nBitmeyen kart talimatı vererek kapanyandan faydalandınız. Hediye 10 TL"));
        Phone.tap(gift.getView().findViewById(R.id.btn_mp_campaign_accept_ok));
        // Waits until the sheet has left the fragment manager before the screen is opened again.
        Phone.waitUntil(() -> !auto.getSupportFragmentManager().getFragments().contains(gift));

        // Opened again, the screen shows the order; then it is deleted.
        BitmeyenKartActivity shown = Phone.start(BitmeyenKartActivity.class, intent);
        Phone.waitUntil(() -> shown.findViewById(R.id.ll_bitmeyen_kart_have_recurring_container).isShown());
        Phone.tap(shown, R.id.btn_bitmeyen_kart_talimat_iptal);
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_mp_diaglog_remove_card_ok));
        // The wait needs both sides to agree: the server has no order left, and the screen has
        // hidden the order section.
        Phone.waitUntil(() -> Phone.server().recurringPayments("10001234645").isEmpty()
                && !shown.findViewById(R.id.ll_bitmeyen_kart_have_recurring_container).isShown());
    }

    /**
     * Opens three older screens straight from intents, without navigating to them: the amount
     * screen, the near top-up result page and the web payment page.
     */
    @Test
    public void theLegacyTopUpScreensOpenByTheirIntents() {
        HomeActivity home = Phone.launch();
        // Signs in to an account that no register call in this test creates.
        Phone.signIn(home, "5321112233", "Test1234");

        // The amount screen of the legacy hub: the city's limit and the commission bands.
        Card card = new Card();
        card.setMifareId("04A1B2C3D4E580");
        card.setName("Kartım");
        card.setCurrentAmount(87.5);
        // The card model brings its name, balance and waiting amount in through the intent rather
        // than from the server.
        card.setWaitingAmount(0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARD_MODEL", card);
        BakiyeYukleTutar amount = Phone.start(BakiyeYukleTutar.class,
                new Intent(RuntimeEnvironment.getApplication(), BakiyeYukleTutar.class).putExtra("CARD", bundle));
        // The info text is filled asynchronously; waiting for any text keeps the assertion from
        // reading it empty.
        Phone.waitUntil(() -> text(amount, R.id.tv_bakiye_yukle_tutar_info).length() > 0);
        assertEquals("Kartınıza en düşük " + utils.Toolbar.setMoneyFormat(0.0) + " en yüksek ise " + utils.Toolbar.setMoneyFormat(1000.0)
                + " yükleme yapabilirsiniz.", text(amount, R.id.tv_bakiye_yukle_tutar_info));
        assertEquals("Kartım", text(amount, R.id.tv_bakiye_yukle_tutar_kart_adi));
        Phone.tap(amount, R.id.tv_custom_input_20);
        // Choosing 20 shows a commission of 1.5, formatted the way the app formats money.
        assertEquals(utils.Toolbar.setMoneyFormat(1.5), text(amount, R.id.tv_bakiye_yukle_tutar_komisyon_value));

        // The near top-up page after a payment.
        NfcNearTopUpActivity near = Phone.start(NfcNearTopUpActivity.class, NfcNearTopUpActivity.newIntent(RuntimeEnvironment.getApplication(), true));
        assertTrue(near.findViewById(R.id.tvTopUpSuccess).isShown());

        // The web payment page, from the server's payment address; the page reports its result through the bridge.
        Intent web = new Intent(RuntimeEnvironment.getApplication(), MasterpassPaymentActivity.class)
                .putExtra("tranType", "2").putExtra("sessionNbr", "0").putExtra("cityCode", "35").putExtra("userId", 1001)
                .putExtra("mifareId", "04A1B2C3D4E580").putExtra("amount", "20").putExtra("commission", "1.5");
        MasterpassPaymentActivity payment = Phone.start(MasterpassPaymentActivity.class, web);
        WebView page = payment.findViewById(R.id.wv_payment);
        // Params joins sessionNbr, cityCode, userId, mifareId, amount and commission with colons,
        // giving 0:35:1001:04A1B2C3D4E580:20:1.5; tranType is not part of it.
        assertEquals("http://127.0.0.1:" + Phone.server().port() + "/Payment/MasterPass/Android/Index.aspx?Params=0:35:1001:04A1B2C3D4E580:20:1.5",
                shadowOf(page).getLastLoadedUrl());
        ((MasterpassPaymentInterface) shadowOf(page).getJavascriptInterface("Android")).PaymentResult("1", "Ödeme başarılı");
        Phone.waitUntil(payment::isFinishing);
        // A result code of 1 from the page ends the screen with RESULT_OK and hands the code back
        // under ResultCode.
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("1", shadowOf(payment).getResultIntent().getStringExtra("ResultCode"));
    }

    // ---- helpers ----

    /** Fills in a new card to be saved under the name, and the bank pays. */
    private static void payWithNewSavedCard(BakiyeYuklemeKartIslem pay, String name, String number) {
        // Ticks the save-card box before the card's name, number and security code are filled in.
        Phone.tap(pay, R.id.chk_mp_onay);
        Phone.type(pay, R.id.et_bakiye_yukle_kart_özel_isim, name);
        Phone.type(pay, R.id.et_bakiye_yukle_kredi_kart_no, number);
        Phone.type(pay, R.id.et_bakiyle_yukle_ccv_number, "123");
        Phone.tap(pay, R.id.chk_masterpass_terms);
        // Approval is on only for this tap and is turned off again in finally, so a failed wait
        // cannot leave later payments approved.
        MasterPassServices.setPaymentApproved(true);
        try {
            Phone.tap(pay, R.id.btn_bakiye_yukle_kart_islem_tamamla);
            Phone.waitUntil(() -> dialogShowing("Ödeme İşlemi başarı ile oluşturuldu.") != null);
        } finally {
            MasterPassServices.setPaymentApproved(false);
        }
    }

    /** A new user owning the card, signed in on a fresh launch, at the card's top-up amount screen. */
    private static VirtualCardActivity openAmountScreen(String phone, String tc, String mail, String cardNo, String alias) throws Exception {
        register(phone, tc, mail, cardNo, alias);
        HomeActivity home = Phone.launch();
        // Sign-in takes the number without its two leading digits: 905431230001 becomes
        // 5431230001.
        Phone.signIn(home, phone.substring(2), "Yukle1234");
        Phone.tap(home, R.id.ibMenuCards);
        UserCardsActivity cards = Phone.next(home, UserCardsActivity.class);
        // Cards load after the screen opens, so the alias must appear before it can be tapped.
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains(alias));
        Phone.tapText(root(cards), alias);
        VirtualCardTransactionsActivity detail = Phone.next(cards, VirtualCardTransactionsActivity.class);
        Phone.tap(detail, R.id.btnGoPaymentAmount);
        VirtualCardActivity amount = Phone.next(detail, VirtualCardActivity.class);
        // Waits until the commission text has loaded, as the sign that the amount screen is ready.
        Phone.waitUntil(() -> text(amount, R.id.tvVirtualCardAmountCommissionText).startsWith("Kartınıza en az"));
        return amount;
    }

    /** Registers and approves a user through the server, and puts the card on the account. */
    private static void register(String phone, String tc, String mail, String cardNo, String alias) throws Exception {
        // Talks to the server directly over HTTP, so no screen is involved in setting up the
        // account.
        OkHttpClient http = new OkHttpClient();
        String created = post(http, "CreateNewUser", "{\"tcKimlikNo\":\"" + tc + "\",\"firstName\":\"Deniz\",\"lastName\":\"Yüklemeci\","
                + "\"pass\":\"Yukle1234\",\"passRe\":\"Yukle1234\",\"email\":\"" + mail + "\",\"mobile\":\"" + phone + "\"}");
        // CreateNewUser answers with Result.tranGuid, which ties the SMS approval to this
        // registration.
        String tranGuid = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("Result").get("tranGuid").getAsString();
        // The SMS code the server last sent to this number is read back from the server; Code goes
        // in unquoted, as a number.
        post(http, "ApprovedPhoneBySmsCode", "{\"Code\":" + Phone.server().lastSmsCode(phone) + ",\"TranGuid\":\"" + tranGuid + "\"}");
        // The user id from the server goes in the isUpdated field, next to the card number and
        // alias.
        post(http, "AddUserCard", "{\"AliasId\":\"" + cardNo + "\",\"CardAlias\":\"" + alias + "\",\"isLock\":false,\"isUpdated\":"
                + Phone.server().userId(phone) + "}");
    }

    private static String post(OkHttpClient http, String path, String json) throws Exception {
        // apiUrl() is used as a prefix, so the path is appended to it directly.
        Request request = new Request.Builder().url(Phone.server().apiUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // Try-with-resources closes the response after the body is read; the status code is not
        // checked.
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Waits for the first fragment of the given type that already has a view, so callers can look
     * up its widgets at once.
     */
    private static <T extends androidx.fragment.app.Fragment> T waitForFragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // A lambda cannot assign a local variable, so the match is carried out in a list.
        List<T> found = new ArrayList<>();
        Phone.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        // After a successful wait the list holds exactly one match.
        return found.get(0);
    }

    /** The dialog on screen that shows a text starting so, or null. */
    private static Dialog dialogShowing(String textStart) {
        // getShownDialogs also keeps dialogs that were dismissed, so those no longer showing are
        // skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            // A prefix match lets callers pass the start of a longer message; the first showing
            // dialog with a match is returned.
            for (String t : Phone.texts(d.getWindow().getDecorView())) if (t.startsWith(textStart)) return d;
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Throws if the view is missing or is not a TextView, which fails the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Works like the Activity form, for views inside a dialog or a fragment.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
