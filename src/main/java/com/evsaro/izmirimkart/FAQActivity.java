/*
 * Shows a web page in a WebView with JavaScript on and a progress bar while each page loads. Back
 * presses step through the page history before leaving the screen.
 */
package com.evsaro.izmirimkart;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

public class FAQActivity extends BaseActivity {



    WebView webView;
    ProgressBar progressBar;

    /**
     * Read from the JVM system property faq.url, falling back to the literal when that property is
     * not set.
     */
    String faqUrl = System.getProperty("faq.url", "https://www.faq-portal.example/SSS.aspx?cid=35");
    @Override
    public void onBackPressed() {
        // Back steps through the WebView history while there is any and leaves the activity only
        // from the first page.
        if(webView != null && webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar_faq);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // INVISIBLE keeps the bar's space, so the layout does not shift between page
                // loads.
                progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(faqUrl);
    }



}
