package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zenritro.LogonModel;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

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
        Phone.type(otp, R.id.etPinEntry, String.format("%06d", Phone.server().lastSmsCode("5419876501")));
        Phone.tap(otp, R.id.btnOtpOk);
        Phone.waitUntil(() -> dialogText().contains(otp.getString(R.string.register_successs)));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogOk));
        assertTrue(Phone.server().userPhoneApproved("5419876501"));

        // Sign in with the new account, remembered.
        login = Phone.next(otp, LoginActivity.class);
        Phone.type(login, R.id.et_login_username, "5419876501");
        Phone.type(login, R.id.et_login_password, "Deniz2024");
        Phone.tap(login, R.id.chk_login_remember);
        Phone.tap(login, R.id.btn_login);
        Phone.waitUntil(login::isFinishing);

        // A restart (a new process) keeps the remembered sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(HomeActivity.APP_PREVIOUS_PROCESS_ID, -1).commit();
        LogonModel.INSTANCE = null;
        home = Phone.launch();
        assertEquals(home.getString(R.string.sell_virtual_card), ((TextView) home.findViewById(R.id.tvVirtualCardCreate)).getText().toString());
        Phone.tap(home, R.id.btnMenu);
        assertTrue(Phone.texts(home.findViewById(R.id.homeContent)).contains("DENIZ AKIN"));

        // Change the name and the mail: the app signs out and signs in again with the new mail.
        Phone.tapText(home.findViewById(R.id.homeContent), "Hesap Ayarları");
        UserProfileActivity profile = Phone.next(home, UserProfileActivity.class);
        Phone.tap(profile, R.id.btn_user_profile_settings);
        Phone.type(profile, R.id.et_user_profile_name, "Deniz Ece");
        Phone.type(profile, R.id.et_user_profile_email, "deniz.ece@example.com");
        Phone.tap(profile, R.id.btn_user_profile_save);
        Phone.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Devam ve Çıkış");
        login = Phone.next(profile, LoginActivity.class);
        Phone.waitUntil(() -> Phone.server().userId("deniz.ece@example.com") != null);
        Phone.type(login, R.id.et_login_username, "deniz.ece@example.com");
        Phone.type(login, R.id.et_login_password, "Deniz2024");
        Phone.tap(login, R.id.btn_login);
        home = Phone.next(login, HomeActivity.class);
        Phone.tap(home, R.id.btnMenu);
        assertTrue(Phone.texts(home.findViewById(R.id.homeContent)).contains("DENIZ ECE AKIN"));

        // Change the password, then sign in with the new one.
        Phone.tapText(home.findViewById(R.id.homeContent), "Hesap Ayarları");
        profile = Phone.next(home, UserProfileActivity.class);
        Phone.tap(profile, R.id.btn_user_profile_change_password);
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.currentPassEditText).getRootView();
        ((TextView) form.findViewById(R.id.currentPassEditText)).setText("Deniz2024");
        ((TextView) form.findViewById(R.id.newPassEditText)).setText("Yeni2025x");
        ((TextView) form.findViewById(R.id.againPassEditText)).setText("Yeni2025x");
        Phone.tap(form.findViewById(R.id.btnChangePassOk));
        Phone.waitUntil(() -> dialogText().contains("Şifre değişikliği başarılı."));
        Phone.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.str_ok));
        assertTrue(profile.isFinishing());

        home = Phone.launch();
        Phone.signIn(home, "5419876501", "Yeni2025x");
        home.onResume();

        // Sign out from the menu.
        Phone.tap(home, R.id.btnMenu);
        Phone.tapText(home.findViewById(R.id.homeContent), "Oturumu Kapat");
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInformationDialogYes));
        HomeActivity signedOut = home;
        Phone.waitUntil(() -> Phone.texts(signedOut.findViewById(R.id.homeContent)).contains("Giriş Yap"));
        assertTrue(Phone.texts(home.findViewById(R.id.homeContent)).contains("Lütfen Giriş Yapın"));
        assertFalse(new utils.Toolbar(home).didLoginUser());
    }

    private static LoginActivity openLogin(HomeActivity home) {
        Phone.tap(home, R.id.btnMenu);
        Phone.tapText(home.findViewById(R.id.homeContent), "Giriş Yap");
        return Phone.next(home, LoginActivity.class);
    }

    private static java.util.List<String> dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? java.util.Collections.emptyList() : Phone.texts(dialog.getWindow().getDecorView());
    }
}
