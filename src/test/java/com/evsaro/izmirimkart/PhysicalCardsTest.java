package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import utils.FirebaseMessageService;

/** J09, J10, J12, J13: the user's physical cards, their detail, the low-balance reminder and the balance inquiry. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalCardsTest {

    @Test
    public void addTwoCardsOpenOneRenameRemoveAndSetAReminder() throws Exception {
        register("905427771122", "40000000062", "kartlar@example.com", "Kart1234");
        HomeActivity home = Phone.launch();
        Phone.signIn(home, "5427771122", "Kart1234");

        Phone.tap(home, R.id.ibMenuCards);
        UserCardsActivity cards = Phone.next(home, UserCardsActivity.class);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Kart Ekle"));

        // The first card typed by its printed number.
        Phone.tapText(root(cards), "Kart Ekle");
        KartIslemleriKartEkleActivity add = Phone.next(cards, KartIslemleriKartEkleActivity.class);
        Phone.type(add, R.id.et_kart_islem_yeni_kart_name, "İş kartım");
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "10001234603");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        confirmAdded(cards, add);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("İş kartım"));

        // The second card held to the phone: the OS hands the screen the tag it read.
        Phone.tap(cards, R.id.btnCardsAddCard);
        KartIslemleriKartEkleActivity add2 = Phone.next(cards, KartIslemleriKartEkleActivity.class);
        Phone.type(add2, R.id.et_kart_islem_yeni_kart_name, "Okul kartı");
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(add2, tagIntent("04F6071829304B"));
        Phone.waitUntil(() -> "10001-23461-1".equals(text(add2, R.id.et_kart_islem_yeni_kart_no)));
        Phone.tap(add2, R.id.btn_kart_islem_kart_ekle);
        confirmAdded(cards, add2);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Okul kartı"));

        List<String> shown = Phone.texts(root(cards));
        assertTrue(shown.toString(), shown.contains("İş kartım") && shown.contains("Okul kartı"));
        assertEquals(Arrays.asList("10001234603", "10001234611"), Phone.server().userCards("905427771122"));

        // The first card's detail with its history, then a new name.
        Phone.tapText(root(cards), "İş kartım");
        VirtualCardTransactionsActivity detail = Phone.next(cards, VirtualCardTransactionsActivity.class);
        Phone.waitUntil(() -> Phone.texts(root(detail)).contains("35 - Bornova"));
        assertTrue(Phone.texts(detail.findViewById(R.id.lvVirtualCard1)).contains("Basmane Kart Merkezi"));
        assertEquals("10001234603", text(detail, R.id.tvCardNo));

        Phone.tap(detail, R.id.btnCardSetting);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((EditText) settings.findViewById(R.id.et_alert_kart_bilgileri_kart_adi_value)).setText("Bornova kartı");
        Phone.tap(settings.findViewById(R.id.btn_alert_kart_bilgileri_kaydet));
        Phone.waitUntil(() -> "Kart adı başarıyla değiştirildi.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bornova kartı", text(detail, R.id.tvCardText));

        // The low-balance reminder from the detail, read back when the screen opens again.
        Phone.tapText(root(detail), "Bakiye Hatırlat");
        LowBalanceActivity low = Phone.next(detail, LowBalanceActivity.class);
        Phone.waitUntil(() -> low.findViewById(R.id.ll_low_balance).isShown());
        Phone.tap(low, R.id.btn3);
        Phone.tap(low, R.id.btn_low_balance_ok);
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Kayıt işlemi başarılı"));
        assertEquals(Integer.valueOf(50), Phone.server().balanceNotifierLimit("10001234603"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.waitUntil(() -> low.findViewById(R.id.ll_low_balance_have_notify).isShown());
        assertEquals("04E5F60718293A ID li yolcu kartınızın bakiyesi 50 TL nin altına düştüğünde telefonunuza bildirim gönderilecektir.",
                text(low, R.id.tv_low_balance_have_notify_info));

        // The push that the server would send reaches the messaging service and shows a notification.
        Bundle push = new Bundle();
        push.putString("gcm.notification.title", "Bakiye Hatırlatma");
        push.putString("gcm.notification.body", "Bornova kartı bakiyeniz 50 TL altına düştü.");
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(push));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("Bakiye Hatırlatma", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));

        // Back on the list the new name shows; then the second card is removed from its detail.
        Phone.tap(detail, R.id.btnBack);
        returnResult(cards, detail);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Bornova kartı"));

        Phone.tapText(root(cards), "Okul kartı");
        VirtualCardTransactionsActivity detail2 = Phone.next(cards, VirtualCardTransactionsActivity.class);
        Phone.tap(detail2, R.id.btnCardSetting);
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_kart_bilgileri_sil));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.waitUntil(detail2::isFinishing);
        returnResult(cards, detail2);
        Phone.waitUntil(() -> !Phone.texts(root(cards)).contains("Okul kartı"));
        assertEquals(Arrays.asList("10001234603"), Phone.server().userCards("905427771122"));
    }

    @Test
    public void anInquiryByNumberOrByTagShowsTheBalanceWithoutSigningIn() {
        HomeActivity home = Phone.launch();
        Phone.tap(home, R.id.ibMenuInquiryBalance);
        CardInfoActivity info = Phone.next(home, CardInfoActivity.class);

        Phone.type(info, R.id.et_cardinfo_search, "10001234595");
        Phone.tap(info, R.id.btn_cardinfo_query);
        Phone.waitUntil(() -> info.findViewById(R.id.ll_detailview).isShown());
        assertEquals("10001-23459-5", text(info, R.id.tv_cardinfo_cardno));
        assertEquals(String.format("%,.2f TL", 5.0), text(info, R.id.tv_cardinfo_guncelbakiye));
        assertEquals("Öğretmen", text(info, R.id.tv_cardinfo_cardtype));

        Phone.tap(info, R.id.btnInqOtherCard);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(info, tagIntent("04C3D4E5F60782"));
        Phone.waitUntil(() -> "10001-23458-7".equals(text(info, R.id.et_cardinfo_search)));
        Phone.tap(info, R.id.btn_cardinfo_query);
        Phone.waitUntil(() -> String.format("%,.2f TL", 40.0).equals(text(info, R.id.tv_cardinfo_guncelbakiye)));
    }

    @Test
    public void unknownOrBadlyFormedCardNumbersAreRefused() throws Exception {
        HomeActivity home = Phone.launch();
        Phone.tap(home, R.id.ibMenuInquiryBalance);
        CardInfoActivity info = Phone.next(home, CardInfoActivity.class);
        Phone.type(info, R.id.et_cardinfo_search, "1234");
        Phone.tap(info, R.id.btn_cardinfo_query);
        assertEquals(info.getString(R.string.wrong_card_number), ShadowToast.getTextOfLatestToast());
        Phone.type(info, R.id.et_cardinfo_search, "99999999999");
        Phone.tap(info, R.id.btn_cardinfo_query);
        Phone.waitUntil(() -> "Kart Bilgisi bulunamadı".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.findViewById(R.id.ll_detailview).isShown());

        register("905427771133", "40000000070", "kartlar2@example.com", "Kart1234");
        Phone.signIn(home, "5427771133", "Kart1234");
        Phone.tap(home, R.id.ibMenuCards);
        UserCardsActivity cards = Phone.next(home, UserCardsActivity.class);
        Phone.waitUntil(() -> Phone.texts(root(cards)).contains("Kart Ekle"));
        Phone.tapText(root(cards), "Kart Ekle");
        KartIslemleriKartEkleActivity add = Phone.next(cards, KartIslemleriKartEkleActivity.class);
        Phone.type(add, R.id.et_kart_islem_yeni_kart_name, "Kartım");
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "1234");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        assertEquals("Kart numarası 8 karakterden küçük olamaz.", ((EditText) add.findViewById(R.id.et_kart_islem_yeni_kart_no)).getError().toString());
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "99999999999");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        Phone.waitUntil(() -> dialogTexts(add).contains("Kart doğrulanamadı. Lütfen kart numarasını kontrol edip, tekrar deneyiniz."));
        // A card on another user's account is refused too.
        Phone.type(add, R.id.et_kart_islem_yeni_kart_no, "10001234561");
        Phone.tap(add, R.id.btn_kart_islem_kart_ekle);
        Phone.waitUntil(() -> dialogTexts(add).contains("Bu kart başka bir kullanıcı hesabında tanımlı olduğu için kartlarınıza eklenemez."));
        assertTrue(Phone.server().userCards("905427771133").isEmpty());
    }

    @Test
    public void theLegacyCardHubOpensByItsIntent() {
        HomeActivity home = Phone.launch();
        Phone.signIn(home, "5321112233", "Test1234");
        KartIslemleri hub = Phone.start(KartIslemleri.class, new Intent(RuntimeEnvironment.getApplication(), KartIslemleri.class));
        Phone.waitUntil(() -> Phone.texts(root(hub)).contains("Kartım"));
        assertTrue(Phone.texts(root(hub)).contains("Fiziksel Kartım"));
    }

    // ---- the phone's side ----

    /** The intent the OS delivers to a screen with foreground dispatch when a card is held to the phone. */
    private static Intent tagIntent(String uidHex) throws Exception {
        byte[] id = new byte[uidHex.length() / 2];
        for (int i = 0; i < id.length; i++) id[i] = (byte) Integer.parseInt(uidHex.substring(2 * i, 2 * i + 2), 16);
        // TagTechnology.NFC_A = 1, MIFARE_CLASSIC = 8
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class)
                .invoke(null, id, new int[]{8, 1}, new Bundle[]{new Bundle(), new Bundle()});
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        intent.putExtra(NfcAdapter.EXTRA_ID, id);
        return intent;
    }

    private static void register(String phone, String tc, String mail, String password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String created = post(http, "CreateNewUser", "{\"tcKimlikNo\":\"" + tc + "\",\"firstName\":\"Deniz\",\"lastName\":\"Kartal\",\"pass\":\""
                + password + "\",\"passRe\":\"" + password + "\",\"email\":\"" + mail + "\",\"mobile\":\"" + phone + "\"}");
        String tranGuid = new com.google.gson.JsonParser().parse(created).getAsJsonObject().getAsJsonObject("Result").get("tranGuid").getAsString();
        post(http, "ApprovedPhoneBySmsCode", "{\"Code\":" + Phone.server().lastSmsCode(phone) + ",\"TranGuid\":\"" + tranGuid + "\"}");
    }

    private static String post(OkHttpClient http, String path, String json) throws Exception {
        Request request = new Request.Builder().url(Phone.server().apiUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Taps OK on the success dialog, and hands the list the result as the OS would. */
    private static void confirmAdded(UserCardsActivity cards, KartIslemleriKartEkleActivity add) {
        Phone.waitUntil(() -> dialogTexts(add).contains("Kartınız başarıyla kullanıcı hesabınıza eklendi."));
        Phone.tapText(dialogRoot(add), "Tamam");
        assertTrue(add.isFinishing());
        returnResult(cards, add);
    }

    private static void returnResult(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Phone.waitUntil(() -> true);
    }

    private static android.view.View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static android.view.View dialogRoot(Activity a) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The texts of the dialogs the screen shows. */
    private static List<String> dialogTexts(Activity a) {
        List<String> texts = new java.util.ArrayList<>();
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                texts.addAll(Phone.texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return texts;
    }
}
