/*
 * Runs account flows end to end under Robolectric against the test server returned by
 * Phone.server(). The flows cover registration with an SMS code, sign-in, profile and password
 * changes, a remembered sign-in across a simulated restart, sign-out, refused input, identity
 * completion on sign-in, a forgotten-password reset and session expiry. The tests drive screens by
 * tapping and typing through the Phone helpers and use Phone.waitUntil for replies that arrive
 * later. They then check both what the screens show and what the server stored. Three private
 * helpers serve them: editText searches a view tree, openLogin reaches the login screen from
 * Home's menu, and dialogText reads the showing dialog.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;

import utils.Toolbar;
import zenritro.LogonModel;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * One scenario whose steps build on each other: the account registered first is the one signed
     * in, renamed, given a new password, remembered across a restart and finally signed out, so a
     * failing step ends all later checks.
     */
    @Test
    public void registerSignInChangeAndSignOut() {
        HomeActivity home = Phone.launch();
        LoginActivity login = openLogin(home);

        // Register through the login screen, then confirm the phone with the code the server sent.
        Phone.tap(login, R.id.ll_login_new_user);
        NewUserActivity register = Phone.next(login, NewUserActivity.class);
        Phone.type(register, R.id.et_new_user_name, "Deniz");
        Phone.type(register, R.id.et_new_user_surname, "Akın");
        Phone.type(register, R.id.et_new_user_tc_no, "31234567890");
        Phone.type(register, R.id.et_new_user_phone, "5419876501");
        Phone.type(register, R.id.et_new_user_email_addres, "deniz.akin@example.com");
        Phone.type(register, R.id.et_new_user_password, "Deniz2024");
        Phone.type(register, R.id.et_new_user_password_confirm, "Deniz2024");
        Phone.type(register, R.id.etNewUserBirthDate, "05/03/1990");
        Phone.tap(register, R.id.kvkkCheckBox);
        Phone.tap(register, R.id.aydinlatmaCheckbox);
        Phone.tap(register, R.id.btn_new_user_create);
        OtpValidationActivity otp = Phone.next(register, OtpValidationActivity.class);
        // The code is read back from the server for this phone and padded with %06d, so a code of
        // 4321 is typed as 004321.
        Phone.type(otp, R.id.etPinEntry, String.format("%06d", Phone.server().lastSmsCode("5419876501")));
        Phone.tap(otp, R.id.btnOtpOk);
        // The wait covers the asynchronous code check; the expected text comes from the app's
        // string resource, so it follows that resource.
        Phone.waitUntil(() -> dialogText().contains(otp.getString(R.string.register_successs)));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogOk));
        // Checks the server's record as well, not only the dialog.
        assertTrue(Phone.server().userPhoneApproved("5419876501"));

        // Sign in with the new account: Home and the menu show the signed-in user.
        login = Phone.next(otp, LoginActivity.class);
        Phone.type(login, R.id.et_login_username, "5419876501");
        Phone.type(login, R.id.et_login_password, "Deniz2024");
        Phone.tap(login, R.id.btn_login);
        // The login screen finishing itself is the sign this test takes that the server accepted
        // the credentials.
        Phone.waitUntil(login::isFinishing);
        Phone.tap(home, R.id.btnMenu);
        // The menu is expected to show the typed first and last name in upper case.
        assertTrue(Phone.texts(home.findViewById(R.id.homeContent)).contains("DENIZ AKIN"));

        // Change the name and the mail: the app signs out and signs in again with the new mail.
        Phone.tapText(home.findViewById(R.id.homeContent), "Hesap Ayarları");
        UserProfileActivity profile = Phone.next(home, UserProfileActivity.class);
        Phone.tap(profile, R.id.btn_user_profile_settings);
        Phone.type(profile, R.id.et_user_profile_name, "Deniz Ece");
        Phone.type(profile, R.id.et_user_profile_email, "deniz.ece@example.com");
        Phone.tap(profile, R.id.btn_user_profile_save);
        // Choosing this dialog option signs the user out. The test then expects the login screen
        // and waits until the server knows the new mail before typing it.
        Phone.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Devam ve Çıkış");
        login = Phone.next(profile, LoginActivity.class);
        Phone.waitUntil(() -> Phone.server().userId("deniz.ece@example.com") != null);
        Phone.type(login, R.id.et_login_username, "deniz.ece@example.com");
        Phone.type(login, R.id.et_login_password, "Deniz2024");
        Phone.tap(login, R.id.btn_login);
        home = Phone.next(login, HomeActivity.class);
        Phone.tap(home, R.id.btnMenu);
        // The two-word first name is joined with the surname and upper-cased, as in the first
        // sign-in.
        assertTrue(Phone.texts(home.findViewById(R.id.homeContent)).contains("DENIZ ECE AKIN"));

        // Change the password, then sign in with the new one.
        Phone.tapText(home.findViewById(R.id.homeContent), "Hesap Ayarları");
        profile = Phone.next(home, UserProfileActivity.class);
        Phone.tap(profile, R.id.btn_user_profile_change_password);
        // The change-password form is in a dialog, so its fields are found from that dialog's root
        // view, not from the activity.
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.currentPassEditText).getRootView();
        ((TextView) form.findViewById(R.id.currentPassEditText)).setText("Deniz2024");
        ((TextView) form.findViewById(R.id.newPassEditText)).setText("Yeni2025x");
        ((TextView) form.findViewById(R.id.againPassEditText)).setText("Yeni2025x");
        Phone.tap(form.findViewById(R.id.btnChangePassOk));
        Phone.waitUntil(() -> dialogText().contains("Şifre değişikliği başarılı."));
        Phone.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.str_ok));
        // After the OK, the profile screen is expected to close itself.
        assertTrue(profile.isFinishing());

        home = Phone.launch();
        login = openLogin(home);
        Phone.type(login, R.id.et_login_username, "5419876501");
        Phone.type(login, R.id.et_login_password, "Yeni2025x");
        // Remember is ticked so the restart step below can check that the sign-in survives.
        Phone.tap(login, R.id.chk_login_remember);
        Phone.tap(login, R.id.btn_login);
        Phone.waitUntil(login::isFinishing);

        // A restart (a new process, memory cleared) keeps the remembered sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(HomeActivity.APP_PREVIOUS_PROCESS_ID, -1).commit();
        // Together with the stored previous process id being overwritten just above, clearing the
        // in-memory logon singleton imitates a new process. Only what the login preferences hold
        // can then bring the session back.
        LogonModel.INSTANCE = null;
        HomeActivity restarted = Phone.launch();
        TextView tile = restarted.findViewById(R.id.tvVirtualCardCreate);
        // The tile text changing to the sell-virtual-card string is the signal this test uses that
        // the remembered user was signed in again.
        Phone.waitUntil(() -> restarted.getString(R.string.sell_virtual_card).contentEquals(tile.getText()));
        home = restarted;

        // After the restart the profile still saves.
        Phone.tap(home, R.id.btnMenu);
        Phone.tapText(home.findViewById(R.id.homeContent), "Hesap Ayarları");
        profile = Phone.next(home, UserProfileActivity.class);
        Phone.tap(profile, R.id.btn_user_profile_settings);
        Phone.type(profile, R.id.et_user_profile_surname, "Aksoy");
        Phone.tap(profile, R.id.btn_user_profile_save);
        // The save has to succeed with a session restored from preferences alone.
        Phone.waitUntil(() -> dialogText().contains("Bilgileriniz güncellendi."));

        // Sign out from the menu.
        Phone.tap(home, R.id.btnMenu);
        RecyclerView menu = home.findViewById(R.id.rv_menu_list);
        // The sign-out entry is the last row, and RecyclerView binds only the rows in view. So the
        // list is scrolled to the end and laid out again on each poll until that row's text
        // exists.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        Phone.waitUntil(() -> { menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom()); return Phone.texts(menu).contains("Oturumu Kapat"); });
        Phone.tapText(menu, "Oturumu Kapat");
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogYes));
        HomeActivity signedOut = home;
        // signedOut is an effectively final copy, because home is reassigned and a lambda cannot
        // capture it.
        Phone.waitUntil(() -> Phone.texts(signedOut.findViewById(R.id.homeContent)).contains("Giriş Yap"));
        assertTrue(Phone.texts(home.findViewById(R.id.homeContent)).contains("Lütfen Giriş Yapın"));
        // Besides the on-screen text, Toolbar's didLoginUser must report false.
        assertFalse(new Toolbar(home).didLoginUser());
    }

    /**
     * Uses an account the test server already holds, with the password Okul2024, which the final
     * check expects to be unchanged.
     */
    @Test
    public void anEmptyFieldOrAWrongPasswordIsRefused() {
        HomeActivity home = Phone.launch();
        LoginActivity login = openLogin(home);
        Phone.type(login, R.id.et_login_username, "5334445566");
        Phone.tap(login, R.id.btn_login);
        // The empty-password error is asserted right after the tap, with no wait, so it must be
        // set on the password layout at once.
        assertEquals(login.getString(R.string.cannot_empty), ((TextInputLayout) login.findViewById(R.id.etPasswordLayout)).getError().toString());

        Phone.type(login, R.id.et_login_password, "Yanlis123");
        Phone.tap(login, R.id.btn_login);
        Phone.waitUntil(() -> dialogText().contains("Kullanıcı adı veya şifre hatalı."));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogOk));
        // After the error dialog is dismissed, the login screen stays open.
        assertFalse(login.isFinishing());

        // Signed in, the password form refuses a repeat that differs, a weak password and a wrong current one.
        Phone.type(login, R.id.et_login_password, "Okul2024");
        Phone.tap(login, R.id.btn_login);
        Phone.waitUntil(login::isFinishing);
        Phone.tap(home, R.id.btnMenu);
        Phone.tapText(home.findViewById(R.id.homeContent), "Hesap Ayarları");
        UserProfileActivity profile = Phone.next(home, UserProfileActivity.class);
        Phone.tap(profile, R.id.btn_user_profile_change_password);
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.currentPassEditText).getRootView();
        TextView alert = form.findViewById(R.id.changePassAlert);
        ((TextView) form.findViewById(R.id.currentPassEditText)).setText("Okul2024");
        ((TextView) form.findViewById(R.id.newPassEditText)).setText("Yeni2025x");
        ((TextView) form.findViewById(R.id.againPassEditText)).setText("Yeni2025y");
        Phone.tap(form.findViewById(R.id.btnChangePassOk));
        // The mismatched repeat is caught in the form; startsWith allows more text after the
        // message.
        assertTrue(alert.getText().toString().startsWith("Şifreler eşleşmiyor."));
        // A password under the rules shows its error, and the form settles so the next try goes through.
        ((TextView) form.findViewById(R.id.newPassEditText)).setText("kestane88z");
        ((TextView) form.findViewById(R.id.againPassEditText)).setText("kestane88z");
        Phone.tap(form.findViewById(R.id.btnChangePassOk));
        // kestane88z has lower-case letters and digits but no upper-case letter, so the rule error
        // appears on the new password layout.
        assertEquals("Büyük harf, küçük harf ve rakam içermeli.", String.valueOf(((TextInputLayout) form.findViewById(R.id.newPassLayout)).getError()));
        ((TextView) form.findViewById(R.id.currentPassEditText)).setText("Yanlis123");
        ((TextView) form.findViewById(R.id.newPassEditText)).setText("Yeni2025x");
        ((TextView) form.findViewById(R.id.againPassEditText)).setText("Yeni2025x");
        Phone.tap(form.findViewById(R.id.btnChangePassOk));
        // A wrong current password needs the server's reply, hence the wait; the server must still
        // hold the old password afterwards.
        Phone.waitUntil(() -> "Mevcut şifre hatalı.".equals(alert.getText().toString()));
        assertEquals("Okul2024", Phone.server().userPassword("5334445566"));
    }

    /**
     * An account whose identity is not approved is taken from login to the identity form instead
     * of Home, and after the SMS code it lands on Home signed in.
     */
    @Test
    public void anAccountWithoutApprovedIdentityCompletesItOnSignIn() {
        HomeActivity home = Phone.launch();
        LoginActivity login = openLogin(home);
        Phone.type(login, R.id.et_login_username, "hasan.demir@example.com");
        Phone.type(login, R.id.et_login_password, "Eski1234");
        Phone.tap(login, R.id.btn_login);

        UserInfoDetailActivity identity = Phone.next(login, UserInfoDetailActivity.class);
        Phone.type(identity, R.id.et_fp_name, "Hasan");
        Phone.type(identity, R.id.et_fp_surname, "Demir");
        Phone.type(identity, R.id.et_fp_tc_no, "30000000082");
        Phone.type(identity, R.id.etFpTelephoneNumber, "5301112233");
        Phone.type(identity, R.id.etFpBirthDate, "14/07/1975");
        Phone.tap(identity, R.id.btn_fp_continue);
        OtpValidationActivity otp = Phone.next(identity, OtpValidationActivity.class);
        Phone.type(otp, R.id.etPinEntry, String.format("%06d", Phone.server().lastSmsCode("5301112233")));
        Phone.tap(otp, R.id.btnOtpOk);
        Phone.waitUntil(() -> dialogText().contains("Telefon numaranız doğrulandı."));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogOk));
        HomeActivity signedIn = Phone.next(otp, HomeActivity.class);
        // The server is asked by the sign-in e-mail, yet the phone typed on the form must now
        // count as approved for that user.
        assertTrue(Phone.server().userPhoneApproved("hasan.demir@example.com"));
        Phone.tap(signedIn, R.id.btnMenu);
        assertTrue(Phone.texts(signedIn.findViewById(R.id.homeContent)).contains("HASAN DEMIR"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        // newUser returns the phone of a fresh account, whose password the checks below expect to
        // be Test1234.
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        LoginActivity login = openLogin(home);
        Phone.tap(login, R.id.ll_login_forgot_password);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The forgot-password prompt is a plain AlertDialog with no field id to use, so the first
        // EditText in its view tree receives the phone.
        editText(ask.getWindow().getDecorView()).setText(phone);
        Phone.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));

        UserInfoDetailActivity identity = Phone.next(login, UserInfoDetailActivity.class);
        Phone.type(identity, R.id.et_fp_name, "Deneme");
        Phone.type(identity, R.id.et_fp_surname, "Kullanıcı");
        Phone.type(identity, R.id.et_fp_tc_no, "1" + phone);
        Phone.type(identity, R.id.etFpTelephoneNumber, phone);
        Phone.type(identity, R.id.etFpBirthDate, "05/03/1990");
        Phone.tap(identity, R.id.btn_fp_continue);

        ApprovedSmsCodeActivity sms = Phone.next(identity, ApprovedSmsCodeActivity.class);
        int code = Phone.server().lastSmsCode(phone);
        // (code + 1) % 1000000 always differs from the real code and stays within six digits: 4321
        // becomes 004322, and 999999 wraps to 000000.
        Phone.type(sms, R.id.etSmsApproveSmsCode, String.format("%06d", (code + 1) % 1000000));
        Phone.type(sms, R.id.etSmsApprovePassword, "Sifre2025");
        Phone.type(sms, R.id.etSmsApproveRePassword, "Sifre2025");
        Phone.tap(sms, R.id.btnSmsApproveOk);
        Phone.waitUntil(() -> dialogText().contains("Doğrulama kodu hatalı."));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogOk));
        // The wrong code must leave the original password on the server.
        assertEquals("Test1234", Phone.server().userPassword(phone));

        // Only the code is retyped; the passwords typed before are still in the form.
        Phone.type(sms, R.id.etSmsApproveSmsCode, String.format("%06d", code));
        Phone.tap(sms, R.id.btnSmsApproveOk);
        Phone.waitUntil(() -> dialogText().contains(sms.getString(R.string.password_change_success)));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogOk));
        login = Phone.next(sms, LoginActivity.class);
        Phone.type(login, R.id.et_login_username, phone);
        Phone.type(login, R.id.et_login_password, "Sifre2025");
        Phone.tap(login, R.id.btn_login);
        Phone.waitUntil(login::isFinishing);
    }

    @Test
    public void anExpiredSessionSignsTheUserOut() {
        HomeActivity home = Phone.launch();
        Phone.signIn(home, "5321112233", "Test1234");
        // Moves the server clock 13 hours ahead so the session is treated as expired; the finally
        // block puts the real clock back so the offset does not carry into later tests.
        Phone.server().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(13)));
        try {
            Phone.tap(home, R.id.btnMenu);
            Phone.tapText(home.findViewById(R.id.homeContent), "Hesap Ayarları");
            UserProfileActivity profile = Phone.next(home, UserProfileActivity.class);
            Phone.tap(profile, R.id.btn_user_profile_settings);
            Phone.type(profile, R.id.et_user_profile_name, "Ayşe Nur");
            Phone.tap(profile, R.id.btn_user_profile_save);
            // The expired save leads the app to start another screen, so the test waits for any
            // started activity before checking that the login state was cleared.
            Phone.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertFalse(new Toolbar(profile).didLoginUser());
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Robolectric only records activities that are started, so the recorded intent is
            // launched by hand to see the screen it opens.
            HomeActivity again = Phone.start(HomeActivity.class, started);
            Phone.tap(again, R.id.btnMenu);
            assertTrue(Phone.texts(again.findViewById(R.id.homeContent)).contains("Giriş Yap"));
        } finally {
            Phone.server().setClock(Clock.systemDefaultZone());
        }
    }

    /**
     * Depth-first search that returns the first EditText in child order. It returns null when the
     * tree has none, or at once when the view is neither an EditText nor a group.
     */
    private static TextView editText(View view) {
        if (view instanceof EditText) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Login is reached through Home's menu entry with the quoted text.
     */
    private static LoginActivity openLogin(HomeActivity home) {
        Phone.tap(home, R.id.btnMenu);
        Phone.tapText(home.findViewById(R.id.homeContent), "Giriş Yap");
        return Phone.next(home, LoginActivity.class);
    }

    /**
     * Returns an empty list when no dialog exists or the latest one is dismissed, so waitUntil
     * predicates that call contains keep polling instead of failing on null.
     */
    private static java.util.List<String> dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? java.util.Collections.emptyList() : Phone.texts(dialog.getWindow().getDecorView());
    }
}
