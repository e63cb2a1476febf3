/*
 * Buys a paper QR ticket as a signed-in user, then checks it on the server, in the ticket list,
 * and as a drawn QR image. The purchase screen's total follows the chosen region, and payment ends
 * in an alert whose OK closes that screen. The tickets screen is then started again with the same
 * intent so it reads its list afresh. Finally the ticket's bitmap is decoded with ZXing and must
 * read back exactly the ticket text the server stored.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import utils.Toolbar;

/**
 * QR paper tickets: the user's tickets, buying one (region, type, price) and showing it as a
 * QR image. Nothing starts these screens in this version, so the tickets screen is started by
 * the intent its code expects (the signed-in user under "LoginUser").
 */
@RunWith(RobolectricTestRunner.class)
public class QrTicketTest {

    /**
     * Gives each test a fresh process and server, so the new user has no tickets.
     */
    @Before
    public void newProcess() {
        Phone.newProcess();
    }

    @Test
    public void aTicketIsBoughtListedAndShownAsAQrCodeThatReadsBackItsData() throws Exception {
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, phone, "Test1234");
        Intent open = new Intent(home, QrTicketActivity.class).putExtra("LoginUser", new Toolbar(home).getLoginUser());
        QrTicketActivity tickets = Phone.start(QrTicketActivity.class, open);

        Phone.tap(tickets, R.id.btn_qr_new_ticket);
        QrTicketPaymentActivity buy = Phone.next(tickets, QrTicketPaymentActivity.class);
        TextView price = buy.findViewById(R.id.tv_qr_total_payment_price);
        // The first region's price is set once the prices arrive from the server.
        Phone.waitUntil(() -> "20.00".contentEquals(price.getText()));
        Spinner regions = buy.findViewById(R.id.sp_qr_region);
        // Selecting the second region changes the total to that region's price.
        regions.setSelection(1);
        Phone.waitUntil(() -> "25.00".contentEquals(price.getText()));
        Phone.tap(buy, R.id.btn_qr_payment_ok);
        // `ProgressDialog` is itself an `AlertDialog`, so it is excluded to wait past the progress
        // spinner to the result alert.
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ödeme ve qr oluşturma işlemi başarılı.", shadowOf(result).getMessage().toString());
        Phone.tap(result.getButton(DialogInterface.BUTTON_POSITIVE));
        // OK on the success alert closes the purchase screen.
        assertTrue(buy.isFinishing());
        // The stored ticket text is what the QR image must decode to later.
        List<String> bought = Phone.server().qrTickets(phone);
        assertEquals(1, bought.size());

        // Back on the tickets screen, the list is read again.
        QrTicketActivity again = Phone.start(QrTicketActivity.class, open);
        RecyclerView list = again.findViewById(R.id.rv_qr_ticket);
        // The adapter is set once the list has loaded, so the test waits for both the adapter and
        // exactly one row.
        Phone.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Biletlerim (1)", ((TextView) again.findViewById(R.id.tv_qr_tickets_title)).getText().toString());
        assertTrue(Phone.texts(list).contains("Tek Biniş"));
        // The list writes the price as `25.0 TL`, unlike the `25.00` on the purchase screen.
        assertTrue(Phone.texts(list).contains("25.0 TL"));

        Phone.tap(list.getChildAt(0));
        QrTicketViewActivity view = Phone.next(again, QrTicketViewActivity.class);
        // `Kuzey` is the name of the second region chosen above.
        assertEquals("Kuzey", ((TextView) view.findViewById(R.id.tv_qr_ticket_region)).getText().toString());
        ImageView image = view.findViewById(R.id.img_qr_ticket_view);
        // The code is drawn to the width the screen's container has once laid out.
        View container = view.findViewById(R.id.ll_qr_view_container);
        // The image is drawn 50 pixels narrower than its container, for example 350 for a 400-wide
        // container, so the test waits until layout has given the container a width.
        Phone.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable && container.getWidth() > 50
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == container.getWidth() - 50);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // ZXing needs the bitmap's pixels as an ARGB array, then a luminance source and a
        // binarizer, to decode it.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The image holds the code alone, as a pure barcode.
        assertEquals(bought.get(0), new QRCodeReader().decode(read, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
    }
}
