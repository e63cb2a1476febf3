/*
 * Checks the launch path: a first run goes from the splash through the walkthrough to home, with
 * its two startup dialogs and the menu, and a later run skips the walkthrough. The second test
 * raises the version code on Phone.server() so the splash stops at the update dialog, then
 * restores it in finally.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.InformationDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesThroughTheWalkthroughToHomeAndLaterRunsStraightToHome() {
        SplashScreen splash = Phone.start(SplashScreen.class, new Intent());
        WalkThroughActivity walkThrough = Phone.next(splash, WalkThroughActivity.class);
        Phone.tap(walkThrough, R.id.btnWalkThroughCancel);
        HomeActivity home = Phone.next(walkThrough, HomeActivity.class);

        // The test relies on dialog order: index 0 is the announcement pop-up and index 1 is the
        // promotion carrying an image.
        Phone.waitUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog popUp = ShadowDialog.getShownDialogs().get(0);
        Dialog promo = ShadowDialog.getShownDialogs().get(1);
        assertTrue(promo.findViewById(R.id.img_alert) != null);
        assertEquals("Duyuru", ((TextView) popUp.findViewById(R.id.popupTitle)).getText().toString());
        Phone.tap(popUp.findViewById(R.id.addHesButton));
        // The tap starts another activity instead of showing a page in place, so the next started
        // intent must name WebViewActivity.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        Phone.tap(home, R.id.btnMenu);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeContent) instanceof fragments.MenuFragment);

        // Starting the splash again in the same test keeps the app's stored state, so going
        // straight to HomeActivity shows that the walkthrough is remembered as done.
        SplashScreen again = Phone.start(SplashScreen.class, new Intent());
        Phone.next(again, HomeActivity.class);
    }

    @Test
    public void anOlderVersionIsHeldAtTheUpdateDialog() {
        Phone.server().setCurrentVersionCode(20);
        try {
            SplashScreen splash = Phone.start(SplashScreen.class, new Intent());
            Phone.waitUntil(() -> splash.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InformationDialog));
            // Takes the first fragment as the dialog; the wait above only proves that an
            // InformationDialog is somewhere in the list.
            DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
            assertTrue(Phone.texts(dialog.getDialog().getWindow().getDecorView()).contains(splash.getString(R.string.have_new_version)));
            // No activity was started, so the splash stayed on the dialog.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Runs even when the test fails, so later tests see version code 19 again.
            Phone.server().setCurrentVersionCode(19);
        }
    }
}
