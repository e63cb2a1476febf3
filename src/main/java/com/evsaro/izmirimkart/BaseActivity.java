/*
 * Base activity with helpers shared by the app's screens: NFC dispatch setup, dialogs, toasts and
 * snackbars, phone number strings, the stored login, device id and location checks. initNfc fills
 * package-visible NFC fields for subclasses to use, and it must run before they are read because
 * they start null. The phone helpers build on getOnlyDigits, so getFormattedPhone and
 * getNotFormattedPhone strip formatting before they look at length or the leading digit. The
 * dialog helpers differ mainly in what OK does: most only dismiss, while createUserSuccessAlert
 * starts another activity and finishes this one.
 */
package com.evsaro.izmirimkart;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import zenritro.LogonModel;

import utils.ErrorDialog;
import utils.InformationDialog;

public class BaseActivity extends AppCompatActivity {

    NfcAdapter nfcAdapter;
    PendingIntent nfcPendingIntent;
    IntentFilter ndefFilter;
    IntentFilter tagFilter;
    IntentFilter techFilter;
    IntentFilter[] intentFilters;
    String[][] techLists = null;

    /**
     * nfcAdapter ends up null on devices without NFC, which checkNfcInDevice can test beforehand.
     */
    void initNfc() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // From API 31 a PendingIntent must declare its mutability. It is mutable so the system can
        // add the discovered tag's extras when delivering it. SINGLE_TOP sends the intent to the
        // running instance instead of stacking a new copy of this activity.
        if (Build.VERSION.SDK_INT >= 31) {
            nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
        ndefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        tagFilter = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        techFilter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        // addDataType throws only for a malformed MIME type; such a failure is rethrown unchecked
        // and aborts initNfc.
        try {
            ndefFilter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }

        // Only the tag-discovered filter is listed.
        intentFilters = new IntentFilter[]{
                tagFilter
        };

        // All seven technologies sit in a single inner array.
        techLists = new String[][]{new String[]{
                IsoDep.class.getName(),
                NfcA.class.getName(),
                NfcB.class.getName(),
                NfcF.class.getName(),
                NfcV.class.getName(),
                MifareClassic.class.getName(),
                MifareUltralight.class.getName()
        }};
    }

    /**
     * Needs a layout containing an imgNfcAnim ImageView; the nfc raw resource is loaded as an
     * animated GIF and cropped to a circle.
     */
    public void setViewGif() {
        Glide
                .with(this)
                .asGif()
                .load(R.raw.nfc)
                .circleCrop()
                .into((ImageView) findViewById(R.id.imgNfcAnim));
    }

    public void showAlertDialog(String msg, String title, String nText, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setTitle(title);
        builder.setPositiveButton(nText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setIcon(getResources().getDrawable(icon));
        // Not cancelable, so the positive button is the only way to close it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    protected LogonModel getLoginUser() {

        // The logon model is stored as JSON in LoginActivity's private preferences. A missing
        // entry reads as an empty string and falls back to LogonModel.getLogonModel().
        SharedPreferences spNewUser = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, MODE_PRIVATE);
        Gson gson = new Gson();
        String json = spNewUser.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");

        if (json.length() == 0) {
            return LogonModel.getLogonModel();
        }

        return gson.fromJson(json, LogonModel.class);
    }

    public void createUserWarningAlert(String title, String message) {
        final InformationDialog myDialogFragment = InformationDialog.newInstance();
        myDialogFragment.show(getSupportFragmentManager(), title, message, false,
                new InformationDialog.InformationCallBack() {
                    @Override
                    public void onInformationOkay(InformationDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    public String getDeviceId_2() {

        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;

    }

    /**
     * Keeps each character that Character.isDigit accepts, in order: "a1-b2 3" becomes "123".
     */
    public static String getOnlyDigits(String s) {
        String number = "";
        for (char c : s.toCharArray()) {
            if (Character.isDigit(c)) {
                number = number + String.valueOf(c);
            }
        }
        return number;
    }

    /**
     * Keeps the first three and last four characters with five asterisks between them:
     * "123456789012" becomes "123*****9012". Empty input returns "", and a non-empty input shorter
     * than four characters throws from substring.
     */
    public static String getMaskedPhone(String phone) {
        if (phone.isEmpty()) {
            return "";
        }
        String first = phone.substring(0, 3);
        String end = phone.substring(phone.length() - 4);
        return first + "*****" + end;
    }

    public static String getFormattedPhone(String phone) {
        phone = getOnlyDigits(phone);
        // Brings numbers to a 12-digit form: ten digits get "90" in front and eleven get "9", so
        // "1234567890" and "01234567890" both become "901234567890". Other lengths come back
        // digits-only but otherwise unchanged.
        switch (phone.length()) {
            case 10:
                phone = "90" + phone;
                break;
            case 11:
                phone = "9" + phone;
                break;
        }
        return phone;
    }

    public static String getNotFormattedPhone(String phone) {
        phone = getOnlyDigits(phone);
        // Drops exactly one leading '9': "901234567890" becomes "01234567890". Input with no
        // digits throws StringIndexOutOfBoundsException here.
        char firstDigit = phone.charAt(0);
        if (firstDigit == '9') {
            phone = phone.substring(1);
        }

        return phone;
    }

    /**
     * Reports whether an NFC adapter exists, not whether it is switched on; any exception is
     * logged and treated as no NFC.
     */
    public boolean checkNfcInDevice() {
        boolean result = false;
        try {
            NfcManager nfcManager = (NfcManager) getSystemService(Context.NFC_SERVICE);
            NfcAdapter mAdapter = nfcManager.getDefaultAdapter();
            if (mAdapter != null) {
                result = true;
            }
        } catch (Exception e) {
            Log.e("Nfc_Check_Error : ", e.toString());
        }
        return result;
    }

    public void showToast(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Disables the view for 1000 ms and re-enables it through a Runnable posted to the view's own
     * queue.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    public String getPriceFormat(Double price) {

        // Grouping and the decimal mark follow the default locale; in an English locale, 1234.5
        // becomes "1,234.50 TL".
        return String.format("%,.2f TL", price);

    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Does nothing when no view holds focus, because the window token comes from the focused
        // view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isEmailValid(String email) {

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public int getLineNumber() {
        return Thread.currentThread().getStackTrace()[2].getLineNumber();
    }

    public void createUserSuccessAlert(String title, String message, Class aClass) {
        InformationDialog myDialogFragment = InformationDialog.newInstance();
        myDialogFragment.show(getSupportFragmentManager(), title, message, true,
                new InformationDialog.InformationCallBack() {
                    @Override
                    public void onInformationOkay(InformationDialog dialog) {
                        dialog.dismiss();
                        // On OK, starts aClass with CLEAR_TOP, so an existing instance in the task
                        // is brought up with the activities above it removed, and then finishes
                        // this one.
                        Intent intent = new Intent(getApplicationContext(), aClass);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    void openWebView(String url) {
        startActivity(WebViewActivity.newIntent(BaseActivity.this, url));
    }

    public void showInformationDialog(String message) {
        // Uses the info string as the title, and the dismiss method reference serves as the OK
        // callback.
        InformationDialog.newInstance().show(getSupportFragmentManager(), getString(R.string.info), message, false,
                DialogFragment::dismiss);
    }

    void copyCardNumber(String cardNumber) {
        // An empty number is skipped and no toast appears; otherwise the number serves as both the
        // clip label and the clip text.
        if (!cardNumber.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(cardNumber, cardNumber);
            clipboard.setPrimaryClip(clip);
            showToast("Kart Numarası Kopyalandı");
        }
    }

    void showSnackbarMessage(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(getResources().getColor(R.color.red));
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    public void showDialogIfLocationDisabled() {

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // The dialog appears only when the GPS and network providers are both off. The neutral
        // button only closes it, while the positive one opens the system location settings.
        if (!gps_enabled && !network_enabled) {

            new MaterialAlertDialogBuilder(this)
                    .setIcon(R.drawable.location)
                    .setTitle(R.string.location_services_disabled)
                    .setMessage(R.string.your_location_services_disabled_please_activete)
                    .setNeutralButton(getString(R.string.okay), (dialog, which) -> {
                    })
                    .setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> openLocationSettings(dialog, which)).show();
        }
    }

    private void openLocationSettings(final DialogInterface dialog, int which) {

        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

    }

    /**
     * Same dismiss-only behaviour as createUserWarningAlert, but shown through ErrorDialog.
     */
    public void notFoundAlert(String title, String message) {
        ErrorDialog myDialogFragment = ErrorDialog.newInstance();
        myDialogFragment.show(getSupportFragmentManager(), title, message,
                new ErrorDialog.InformationCallBack() {
                    @Override
                    public void onInformationOkay(ErrorDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

}
