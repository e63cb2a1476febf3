/*
 * Shows the about screen with a fixed version label and returns to the previous screen when the
 * back button is tapped.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AboutUsActivity extends BaseActivity {



    private void goBack(View view) {
        onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        ((TextView)findViewById(R.id.version)).setText("Versiyon 1.0.19");
        // The back button behaves the same as the system back key.
        findViewById(R.id.btnBack).setOnClickListener(view -> goBack(view));
    }


}
