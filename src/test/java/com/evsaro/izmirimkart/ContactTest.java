/*
 * Checks, under Robolectric, the contact screen and two information pages opened from Home's menu.
 * On the contact screen, the phone entry starts a dial intent, and a filled form reaches the test
 * server and closes the screen. The FAQ page loads its URL from the test server's port, and the
 * About page shows the version. A second test leaves the comment empty and expects a field error
 * and no new message on the server. The open helper taps a menu entry and returns the screen it
 * starts.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void aMessageSentFromTheContactFormReachesTheServerAndTheFaqAndAboutPagesShow() {
        HomeActivity home = Phone.launch();
        ContactTabActivity contact = open(home, "İletişim ve Geri Bildirim", ContactTabActivity.class);
        assertTrue(Phone.texts(contact.getWindow().getDecorView()).containsAll(List.of("İletişim Bilgileri", "Görüş ve Öneri")));

        Phone.tap(contact, R.id.tv_contact_tel2);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number must be at least ten digits or spaces; the full Uri string is the
        // failure message.
        assertTrue(dial.getData().toString(), dial.getData().getSchemeSpecificPart().matches("[0-9 ]{10,}"));

        Phone.type(contact, R.id.et_contact_form_name_surname, "Ayşe Yılmaz");
        Phone.type(contact, R.id.et_contact_form_email, "ayse@example.com");
        Phone.type(contact, R.id.et_contact_form_phone, "5321234567");
        Phone.type(contact, R.id.et_contact_form_comment, "Konak durağına bank konulabilir mi?");
        Phone.tap(contact, R.id.btn_contact_form_send);
        Phone.waitUntil(() -> Phone.dialogShowing("Mesajınız başarıyla iletildi") != null);
        AlertDialog sent = (AlertDialog) Phone.dialogShowing("Mesajınız başarıyla iletildi");
        // The message must be on the server by the time the success dialog shows.
        assertTrue(Phone.server().contactMessages().stream().anyMatch(m -> m.contains("Konak durağına bank konulabilir mi?")));
        Phone.tap(sent.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(contact.isFinishing());

        // The menu text is passed with its trailing space, as the menu shows it.
        FAQActivity faq = open(home, "Sıkça Sorulan Sorular ", FAQActivity.class);
        WebView page = faq.findViewById(R.id.webview);
        // The expected URL uses the local test server's port, so the page must be loaded from the
        // test server.
        assertEquals("http://127.0.0.1:" + Phone.server().port() + "/SSS.aspx?cid=35", shadowOf(page).getLastLoadedUrl());

        AboutUsActivity about = open(home, "Hakkımızda", AboutUsActivity.class);
        assertTrue(Phone.texts(about.getWindow().getDecorView()).contains("Versiyon 1.0.19"));
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedBeforeAnythingIsSent() {
        HomeActivity home = Phone.launch();
        ContactTabActivity contact = open(home, "İletişim ve Geri Bildirim", ContactTabActivity.class);
        // The count is taken before the tap because earlier tests may already have sent messages;
        // an equal count afterwards shows that nothing new arrived.
        int sent = Phone.server().contactMessages().size();
        Phone.type(contact, R.id.et_contact_form_name_surname, "Ayşe Yılmaz");
        Phone.type(contact, R.id.et_contact_form_email, "ayse@example.com");
        Phone.type(contact, R.id.et_contact_form_phone, "5321234567");
        Phone.tap(contact, R.id.btn_contact_form_send);

        TextInputLayout comment = contact.findViewById(R.id.til_contact_form_comment);
        assertEquals("Bu alan boş bırakılamaz.", String.valueOf(comment.getError()));
        assertEquals(sent, Phone.server().contactMessages().size());
    }

    /**
     * Opens Home's menu, taps the entry with menuText and returns the screen of the given class
     * that it started.
     */
    private static <T extends android.app.Activity> T open(HomeActivity home, String menuText, Class<T> screen) {
        Phone.tap(home, R.id.btnMenu);
        Phone.tapText(home.findViewById(R.id.homeContent), menuText);
        return Phone.next(home, screen);
    }
}
