package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fragments.MenuFragment;

/** The legacy hub, which nothing starts in this version, started by the intent its code reads. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void theBottomTabsOpenTheirScreens() {
        // The hub came after the splash, so the app has run from the launcher once.
        Phone.launch();
        Intent intent = new Intent().putExtra("AppInfo", (Parcelable) null).putExtra("isFirstOpen", false);
        MainMenuActivity hub = Phone.start(MainMenuActivity.class, intent);

        Phone.tap(hub, R.id.navigation_menu);
        assertTrue(hub.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuFragment));

        Phone.tap(hub, R.id.navigation_favorites);
        assertEquals(FavoriTab.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Signed out, the cards tab offers to sign in.
        Phone.tap(hub, R.id.navigation_cards);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().startsWith("Giriş yaptıktan sonra kartlarınızı"));
        Phone.tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent login = shadowOf(hub).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("openKartIslemleri", false));

        Phone.tap(hub, R.id.navigation_home);
        assertTrue(hub.findViewById(R.id.nav_view).isShown());
    }
}
