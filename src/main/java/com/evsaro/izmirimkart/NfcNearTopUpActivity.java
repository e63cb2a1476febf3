/*
 * Shows the screen after an NFC top-up. newIntent packs a boolean flag that setViews reads back.
 * When the flag is set, a success text is made visible and slides in from the bottom. An
 * underlined instruction text opens an information dialog when tapped.
 */
package com.evsaro.izmirimkart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import utils.InformationDialog;

public class NfcNearTopUpActivity extends BaseActivity {


    /**
     * The extra key here must match the one read in setViews.
     */
    public static Intent newIntent(Context context, boolean isFromPayment) {
        Intent intent = new Intent(context, NfcNearTopUpActivity.class);
        intent.putExtra("intent_key_from_payment", isFromPayment);
        return intent;
    }

    private void showInstructionInfoDialog(View view) {
        InformationDialog.newInstance()
                .show(getSupportFragmentManager(), getString(R.string.info), getString(R.string.topup_instruction_not_used_info), false, DialogFragment::dismiss);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nfc_near_topup);
        setViews();
    }

    void setViews() {
        // Defaults to false when the extra is absent, so a launch without newIntent never reveals
        // the success text.
        boolean isFromPayment = getIntent().getBooleanExtra("intent_key_from_payment", false);
        AppCompatTextView textViewSuccess = findViewById(R.id.tvTopUpSuccess);
        AppCompatTextView textViewInstructionInfo = findViewById(R.id.tvTopUpInstructionInfo);

        // ORs in the underline flag so the text keeps its existing paint flags.
        textViewInstructionInfo.setPaintFlags(textViewInstructionInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewInstructionInfo.setOnClickListener(view -> {
            showInstructionInfoDialog(view);
        });

        // Only this branch changes the success text; otherwise it keeps the visibility set in the
        // layout.
        if (isFromPayment) {
            textViewSuccess.setVisibility(View.VISIBLE);
            Animation slide = AnimationUtils.loadAnimation(this,R.anim.slide_in_bottom);
            textViewSuccess.startAnimation(slide);
        }
    }
}
