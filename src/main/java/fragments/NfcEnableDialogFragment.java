/*
 * Shows a full-screen NFC notice in one of two forms, chosen by a flag kept in the fragment
 * arguments. With NFC switched off, it explains this and offers a button that opens the system NFC
 * settings. Otherwise it shows an error text and hides that button. onViewCreated sizes the dialog
 * window and binds the views, and both buttons go through onClick, which closes the dialog.
 */
package fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evsaro.izmirimkart.R;

public class NfcEnableDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView tvInfo, tvInfoTitle;
    Button btnInfoOk, btnOpenSettings;
    boolean nfcOff;

    public NfcEnableDialogFragment() {
    }

    /**
     * The flag travels in the arguments, so a dialog the system rebuilds keeps it.
     */
    public NfcEnableDialogFragment(boolean nfcOff) {
        Bundle args = new Bundle();
        args.putBoolean("nfcOff", nfcOff);
        setArguments(args);
    }

    private void initViews(View view) {
        // requireArguments throws when no arguments were set, so an instance made with the empty
        // constructor fails here.
        nfcOff = requireArguments().getBoolean("nfcOff");
        btnInfoOk = view.findViewById(R.id.btn_info_ok);
        btnOpenSettings = view.findViewById(R.id.btn_open_settings);
        tvInfo = view.findViewById(R.id.nfc_info);
        tvInfoTitle = view.findViewById(R.id.nfc_info_title);

        if(nfcOff){
            btnInfoOk.setOnClickListener(this);
            btnOpenSettings.setOnClickListener(this);

            tvInfoTitle.setText(getString(R.string.nfc_is_off));
            tvInfo.setText(getString(R.string.nfc_off_info));
        } else {
            btnInfoOk.setOnClickListener(this);
            // Only OK is wired in this branch; the settings button is hidden.
            btnOpenSettings.setVisibility(View.GONE);

            tvInfoTitle.setText(getString(R.string.nfc_error));
            tvInfo.setText(getString(R.string.nfc_not_found_info));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_info_ok:
                dismiss();
                break;
            case R.id.btn_open_settings:
                Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
                dismiss();
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_nfc_settings_info, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only when the fragment is shown as a dialog. The window is stretched to full screen
        // with a transparent background, and the views are bound inside this check, so without a
        // dialog the buttons stay unwired.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initViews(view);
        }
    }
}
