/*
 * Sends a lost-property report from the form and checks the server recorded it with its line, then
 * checks the release-notes dialog and the help link. The menu is opened with Home's menu button
 * and taken as the fragment in homeContent; its onItemClick is called directly with the item,
 * since these entries are not listed. Both tests then follow what the handler starts: a screen
 * through Phone.next, a dialog through Phone.dialogShowing, or the raw intent.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fragments.MenuFragment;
import zenritro.MenuItem;

/**
 * The lost-property report and the release notes and help, which the menu handles but
 * never lists in this version, so the test calls the menu's handler for them.
 */
@RunWith(RobolectricTestRunner.class)
public class LostPropertyTest {

    @Test
    public void aLostPropertyReportWithItsLineReachesTheServer() {
        HomeActivity home = Phone.launch();
        menu(home).onItemClick(MenuItem.MenuFragmentList.LOST_STUFF);
        LostStuffActivity report = Phone.next(home, LostStuffActivity.class);
        Spinner lines = report.findViewById(R.id.sp_lost_stuff_routes);
        // The spinner gets its adapter only once the lines have loaded.
        Phone.waitUntil(() -> lines.getAdapter() != null);
        // Position 1 is the line whose code and name the check at the end expects in the message.
        lines.setSelection(1);
        type(report, R.id.til_loststuff_tc, "12345678901");
        type(report, R.id.til_loststuff_namesurname, "Mehmet Demir");
        type(report, R.id.til_loststuff_phone, "5334445566");
        type(report, R.id.til_loststuff_mail, "mehmet@example.com");
        type(report, R.id.til_loststuff_definition, "Siyah sırt çantası");
        // Send runs with every field filled, so the dialog and message checked next come from a
        // complete form.
        Phone.tap(report, R.id.btn_lost_stuff_form_send);

        Phone.waitUntil(() -> Phone.dialogShowing("Kayıp eşya bildiriminiz başarıyla iletildi") != null);
        // The server keeps the report texts, which must hold both the description and the chosen
        // line's code and name.
        assertTrue(Phone.server().lostPropertyMessages().stream()
                .anyMatch(m -> m.contains("Siyah sırt çantası") && m.contains("12 - KONAK - ALSANCAK GARI")));
    }

    @Test
    public void theReleaseNotesShowTheServersTextAndHelpOpensTheHelpSite() {
        HomeActivity home = Phone.launch();
        MenuFragment menu = menu(home);
        menu.onItemClick(MenuItem.MenuFragmentList.VERSION_INFO);
        // The dialog shows the release-notes text the server returned.
        Phone.waitUntil(() -> Phone.dialogShowing("1.0.19: Dijital kart bakiye sorgulama ve durak varış süreleri iyileştirildi.") != null);

        menu.onItemClick(MenuItem.MenuFragmentList.HELP);
        // The help intent names no component, so it is read raw; Phone.next would fail on it.
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://www.transit-help.example/", help.getDataString());
    }

    /** The form's fields sit in text input layouts without ids of their own. */
    private static void type(LostStuffActivity report, int layoutId, String text) {
        ((TextInputLayout) report.findViewById(layoutId)).getEditText().setText(text);
    }

    private static MenuFragment menu(HomeActivity home) {
        // The menu is drawn into homeContent, which is where the fragment is then found.
        Phone.tap(home, R.id.btnMenu);
        return (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContent);
    }
}
