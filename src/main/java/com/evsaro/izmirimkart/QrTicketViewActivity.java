/*
 * Displays a purchased QR ticket passed in the Intent: its validity dates, type, id, price and
 * region as text, plus the QR code drawn as a square bitmap sized to the container. Drawing waits
 * for layout because the container's width is unknown before then. The window is set to full
 * brightness each time the screen resumes.
 */
package com.evsaro.izmirimkart;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.WriterException;

import utils.DateTimeTool;
import utils.QrHelper;

import webapi.pojo.QrTicketModel;

public class QrTicketViewActivity extends AppCompatActivity {

    LinearLayout container;

    private void setScreenBrightness(int brightness) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // screenBrightness runs from 0 to 1, so passing 1 sets full brightness for this window
        // only.
        layoutParams.screenBrightness = brightness;
        getWindow().setAttributes(layoutParams);
    }

    private void showQrCode(QrTicketModel ticket){
        if (ticket != null) {
            int width = container.getWidth();
            ImageView qrImageView = findViewById(R.id.img_qr_ticket_view);
            try {
                // The square's side is the container width minus 50; for example, a
                // 1080-pixel-wide container gives a 1030 by 1030 code.
                Bitmap myBitmap = QrHelper.encodeAsBitmap(ticket.getQrCode(), new int[]{width - 50, width - 50});
                qrImageView.setImageBitmap(myBitmap);

            } catch (WriterException e) {

                e.printStackTrace();
            }
        }
    }

    private void bindTicket(QrTicketModel ticket){
        ((TextView) findViewById(R.id.tv_qr_ticket_start_date)).setText(DateTimeTool.convertDate(ticket.getActiveFrom(),"yyyy-MM-dd'T'HH:mm:ss.SSSSSSS","dd/MM/yyyy HH:mm"));
        ((TextView) findViewById(R.id.tv_qr_ticket_end_date)).setText(DateTimeTool.convertDate(ticket.getActiveTo(),"yyyy-MM-dd'T'HH:mm:ss.SSSSSSS","dd/MM/yyyy HH:mm"));
        ((TextView) findViewById(R.id.tv_qr_ticket_type)).setText(ticket.getTicketTypeName());
        ((TextView) findViewById(R.id.tv_qr_ticket_id)).setText(String.valueOf(ticket.getQrTicketId()));
        ((TextView) findViewById(R.id.tv_qr_ticket_price)).setText(ticket.getQrCodePrice() + " TL");
        ((TextView) findViewById(R.id.tv_qr_ticket_region)).setText(ticket.getTicketRegionName());

        container = (LinearLayout) findViewById(R.id.ll_qr_view_container);

        // The listener is never removed, so the code is re-encoded on every layout pass of the
        // container; it reads the width only after layout has measured it.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showQrCode(ticket);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_ticket_view);
        QrTicketModel ticket = (QrTicketModel) getIntent().getSerializableExtra("QrTicketModel");
        if (ticket != null) {
            bindTicket(ticket);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setScreenBrightness(1);
    }
}
