package telraNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.HomeActivity;
import com.evsaro.izmirimkart.NfcPaymentActivity;
import com.evsaro.izmirimkart.Phone;
import com.evsaro.izmirimkart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cardtek.masterpass.MasterPassServices;
import telraNo.utils.DBHelper;

/**
 * NFC tickets for the phone's card emulation, bought on NfcPaymentActivity (nothing starts it
 * in this version, so its intent does), listed, and disabled once a validator has taken one.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcTicketTest {

    @Before
    public void newProcess() {
        Phone.newProcess();
    }

    @Test
    public void aTicketIsBoughtListedAndDisabledAfterAValidatorTookIt() {
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, phone, "Test1234");
        NfcPaymentActivity screen = Phone.start(NfcPaymentActivity.class, new Intent(home, NfcPaymentActivity.class));
        Spinner tariffs = screen.findViewById(R.id.sp_tariff);
        Phone.waitUntil(() -> tariffs.getAdapter() != null && tariffs.getAdapter().getCount() == 2);
        // The tickets held come after the tariffs; until then the screen shows its progress.
        Phone.waitUntil(() -> !screen.findViewById(R.id.pb_nfc_current_progress).isShown());
        // First order: the activation fee (5) and one "Tek Biniş" ticket (20 + 0,50).
        assertEquals(TelraNoHelper.setMoneyFormat(25.5), ((TextView) screen.findViewById(R.id.tv_nfc_total_price)).getText().toString());

        Phone.type(screen, R.id.et_bakiye_yukle_ad_soyad, "Deneme Kullanıcı");
        Phone.type(screen, R.id.et_bakiye_yukle_kredi_kart_no, "4111 1111 1111 1111");
        Phone.type(screen, R.id.et_bakiyle_yukle_ccv_number, "123");
        MasterPassServices.setPaymentApproved(true);
        try {
            Phone.tap(screen, R.id.btn_payment_ok);
            Phone.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_mp_alert_message) != null);
        } finally {
            MasterPassServices.setPaymentApproved(false);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) result.findViewById(R.id.tv_mp_alert_message)).getText().toString().startsWith("Ödeme İşlemi başarı ile oluşturuldu."));
        List<Integer> bought = Phone.server().nfcTickets(phone);
        assertEquals(1, bought.size());

        // Closing the result opens the screen again, which lists the ticket held on the phone.
        Phone.tap(result.findViewById(R.id.btn_custom_mp_diaglog_ok));
        NfcPaymentActivity again = Phone.next(screen, NfcPaymentActivity.class);
        TextView held = again.findViewById(R.id.tv_nfc_current_count);
        Phone.waitUntil(() -> "1".contentEquals(held.getText()));
        Phone.tap(again, R.id.ll_current_nfc_ticket_container);
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_nfc_active_ticket_dialog) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_nfc_active_ticket_dialog);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = Phone.texts(list);
        assertTrue(rows.toString(), rows.contains(String.valueOf(bought.get(0))));
        assertTrue(rows.toString(), rows.contains("Tek Biniş"));
        assertTrue(rows.toString(), rows.contains(",12,169,530,"));
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.startsWith(today)));

        // A validator has read the ticket through the card emulation service (whose key exchange
        // can't run here); the service then hands it to DisableTicketThread.
        NfcHostApduService service = Robolectric.setupService(NfcHostApduService.class);
        new DisableTicketThread(service, DBHelper.getInstance(again), bought.get(0), 1021, 12, 10101, 0).start();
        Phone.waitUntil(() -> Phone.server().nfcTicketUsed(bought.get(0)));
        Phone.waitUntil(() -> "0".contentEquals(held.getText()));
        assertTrue(Phone.server().nfcTickets(phone).isEmpty());
    }
}
