/*
 * Shared helpers for fragments: a one-second click lock, copying a card number to the clipboard
 * with a toast, the device's Android ID, the saved login model read back from shared preferences,
 * and a price formatter.
 */
package fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evsaro.izmirimkart.LoginActivity;
import com.google.gson.Gson;

import zenritro.LogonModel;

public class BaseFragment extends Fragment {

    /**
     * Disables the view at once and re-enables it 1000 ms later through the view's message queue,
     * so further taps in that second are ignored.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    void copyCardNumber(String cardNumber) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(cardNumber, cardNumber);
        clipboard.setPrimaryClip(clip);
        showToast("Kart Numarası Kopyalandı");
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    protected LogonModel getLoginUser() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
        LogonModel loginResponsePojo = null;
        // With no saved JSON, the in-memory model from LogonModel.getLogonModel is returned
        // instead of a parsed one.
        if (json.length() == 0) {
            loginResponsePojo = LogonModel.getLogonModel();
        } else {
            loginResponsePojo = gson.fromJson(json, LogonModel.class);
        }
        return loginResponsePojo;
    }

    public String getPriceFormat(Double priceValue) {
        // Groups thousands and keeps two decimals in the default locale, e.g. 1234.5 gives
        // "1,234.50 TL" in an English locale; a null value prints "null TL".
        return String.format("%,.2f TL", priceValue);
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
