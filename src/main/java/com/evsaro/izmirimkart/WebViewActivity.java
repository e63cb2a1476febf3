/*
 * Displays one URL, passed in the "web_url" extra that newIntent sets, inside a WebView, with a
 * modal progress dialog shown while pages load. onCreate creates the dialog, shows it and hands
 * the URL to setupWebView; if the extra is missing or empty, the activity finishes at once. The
 * shared WebViewClient shows the dialog again whenever a link is followed inside the view and
 * hides it when any page finishes loading. Back walks the WebView history before leaving, and
 * onCloseClick finishes with ACTIVITY_RESULT_ON_CLOSE so the caller can tell a close from a Back
 * exit, which leaves the default RESULT_CANCELED.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Result code set only by onCloseClick, through finishWithResult.
     */
    public static final int ACTIVITY_RESULT_ON_CLOSE = 360;
    private ProgressDialog progressDialog;
    WebView webView;

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished URL:" + url);
            // Fires for each finished page, including pages reached by links, so the dialog shown
            // in shouldOverrideUrlLoading is dismissed here.
            showProgress(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebViewActivity.this.showProgress(true);
            view.loadUrl(url);
            Log.d(TAG, "shouldOverrideUrlLoading URL:" + url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.d(TAG, "onLoadResource URL:" + url);
        }
    };

    private void finishWithResult(int activityResultCode) {
        // The result carries no extras; the caller learns what happened only from the result code.
        Intent resultIntent = new Intent();
        setResult(activityResultCode, resultIntent);
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(String mUrl) {
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Renders this view with a software layer instead of hardware acceleration.
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl(mUrl);
    }

    public static Intent newIntent(Context context, String mUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", mUrl);
        return intent;
    }

    /**
     * The null check covers calls made before onCreate creates the dialog. Any exception from show
     * or dismiss is printed instead of ending the activity.
     */
    void showProgress(boolean bShow) {
        try {
            if (this.progressDialog != null) {
                if (bShow) {
                    this.progressDialog.show();
                } else {
                    this.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the WebView are stepped back one at a time before Back closes the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public, with a single View parameter, which is the signature Android requires for a click
     * handler named in layout XML.
     */
    public void onCloseClick(View view) {
        finishWithResult(ACTIVITY_RESULT_ON_CLOSE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_hes);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor");

        webView = findViewById(R.id.wv_webviewActivity);
        // Shown before the URL check, so the early-exit path below has to dismiss it again.
        showProgress(true);

        String mUrl = getIntent().getStringExtra("web_url");
        // Both a missing extra (null) and an empty string count as no URL.
        if (mUrl == null || mUrl.length() == 0) {
            showProgress(false);
            finish();
            return;
        }

        setupWebView(mUrl);
    }
}
