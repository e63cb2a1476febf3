/*
 * Shows a payment page in a WebView and returns the outcome to the calling Activity. onCreate
 * reads session, city, user, card and amount values from the launching Intent, joins them into one
 * Params query value and loads a URL picked by tranType. The page calls back through a
 * MasterpassPaymentInterface registered under the JavaScript name "Android": those calls lead to
 * redirectUrl, which loads a further URL, or to PaymentResult, which loads a result page and
 * finishes with the result code and message as extras. tranType is static, so all instances of
 * this Activity share it.
 */
package payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;

public class MasterpassPaymentActivity extends Activity {
    WebView webView;
    /**
     * Starts as PaymentInterface.IS_BANK, is overwritten from the Intent in onCreate, and is read
     * again later in PaymentResult.
     */
    static int tranType = PaymentInterface.IS_BANK;
    MasterpassPaymentInterface paymentInterface;
    /**
     * Both fields refer to this Activity and are passed to each new MasterpassPaymentInterface;
     * its callbacks later cast the Activity back to this class.
     */
    Context context = this;
    Activity activity = this;
    TextView timeoutInfo;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        timeoutInfo = (TextView)findViewById(R.id.tv_timeout_info);
        timeoutInfo.setText("");
        webView = (WebView)findViewById(R.id.wv_payment);

        // Lifts StrictMode thread checks on the calling thread, so disk or network access on the
        // main thread is neither reported nor stopped.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        paymentInterface = new MasterpassPaymentInterface(context, activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Lets page JavaScript call the @JavascriptInterface methods of paymentInterface as
        // Android.MethodName(...).
        webView.addJavascriptInterface(paymentInterface, "Android");
        // A 1% initial scale combined with overview mode and a wide viewport makes the page open
        // zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        Intent intent = getIntent();
        // Integer.valueOf throws NumberFormatException when the "tranType" extra is missing or not
        // numeric, and that ends onCreate before any page loads.
        tranType = Integer.valueOf(intent.getStringExtra("tranType"));
        String sessionNbr = intent.getStringExtra("sessionNbr");
        String cityCode = intent.getStringExtra("cityCode");
        // userId is read as an int that defaults to 0. The other values are Strings, and a missing
        // one becomes the text "null" in the joined value.
        String userId = String.valueOf(intent.getIntExtra("userId", 0));
        String mifareId = intent.getStringExtra("mifareId");
        String amount = intent.getStringExtra("amount");
        String commission = intent.getStringExtra("commission");

        //tranType==1 Yapıkredi ; tranType==2 IsBank ;
        String  serviceUrl = tranType==1?System.getProperty("pay.url", "https://www.payment-portal.example/Payment/YapiKredi/Android/Request.aspx") : System.getProperty("pay.url2", "https://203.0.113.20:1984/Payment/MasterPass/Android/Index.aspx");

        // tranType 1 picks the pay.url property and any other value picks pay.url2, each with a
        // built-in default. The values are joined with colons and not URL-encoded; for example,
        // session s1, city c, user 7, card m, amount 10 and commission 1 give
        // Params=s1:c:7:m:10:1.
        String queryParam = "Params=" + sessionNbr + ":" + cityCode + ":" + userId + ":" +
                mifareId + ":" + amount + ":" + commission;

        String fullUrl = serviceUrl + "?" + queryParam;
        webView.loadUrl(fullUrl);
    }

    /**
     * Reached from MasterpassPaymentInterface when the page reports a result. The result-page load
     * is only posted to the WebView's thread, so the result is set and finish() is called without
     * waiting for that page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void PaymentResult(String resultCode, String message){

        try {
              try {
                  webView = (WebView) findViewById(R.id.wv_payment);
                  webView.post(
                          new Runnable () {
                              public void run () {
                                  paymentInterface = new MasterpassPaymentInterface(context, activity);
                                  webView.setPadding(0, 0, 0, 0);
                                  webView.getSettings().setBuiltInZoomControls(true);
                                  webView.getSettings().setJavaScriptEnabled(true);

                                  webView.getSettings().setDefaultTextEncodingName("utf-8");

                                  webView.addJavascriptInterface(paymentInterface, "Android");

                                  // On every page start this client builds a fresh
                                  // MasterpassPaymentInterface and registers it again under
                                  // "Android". Installing a WebViewClient also keeps navigations
                                  // inside this WebView.
                                  webView.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                          Log.e("MOBILE3D", url);

                                          paymentInterface = new MasterpassPaymentInterface(context, activity);
                                          webView.setPadding(0, 0, 0, 0);
                                          webView.getSettings().setBuiltInZoomControls(true);
                                          webView.getSettings().setJavaScriptEnabled(true);

                                          webView.getSettings().setDefaultTextEncodingName("utf-8");

                                          webView.addJavascriptInterface(paymentInterface, "Android");
                                      }
                                  });

                                  // Only tranType 1 loads pay.result.url. IS_BANK and every other
                                  // value load pay.result.url2, so the last two branches are the
                                  // same.
                                  if(tranType == PaymentInterface.YAPI_KREDI)
                                  {
                                      webView.loadUrl(System.getProperty("pay.result.url", "https://www.payment-portal.example/Payment/Index.aspx"));
                                  }
                                  else if(tranType == PaymentInterface.IS_BANK)
                                  {
                                      webView.loadUrl(System.getProperty("pay.result.url2", "https://203.0.113.10:1555/Payment/Index.aspx"));
                                  }
                                  else {
                                      webView.loadUrl(System.getProperty("pay.result.url2", "https://203.0.113.10:1555/Payment/Index.aspx"));
                                  }
                              }
                          }
                  );
              }
            catch (Exception ex){
                Log.e("MOBILE3D", ex.getStackTrace().toString());
            }

            try {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("ResultCode", resultCode);
                    returnIntent.putExtra("Message", message);
                    // setResult must come before finish() so that the caller's onActivityResult
                    // gets RESULT_OK with the ResultCode and Message extras. If either step
                    // throws, RESULT_CANCELED is set, but finish() is not called.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
            }
            catch (Exception ex) {
                setResult(Activity.RESULT_CANCELED);
            }
        }
        catch (Exception ex) {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Called from Redirect3DPage on the JavaScript bridge thread. The work is posted because
     * WebView methods must run on the WebView's own thread.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void redirectUrl(final String url){
        try {
            webView.post(
                    new Runnable () {
                        public void run () {
                            paymentInterface = new MasterpassPaymentInterface(context, activity);
                            webView.setPadding(0, 0, 0, 0);
                            webView.getSettings().setJavaScriptEnabled(true);

                            webView.getSettings().setDefaultTextEncodingName("utf-8");

                            webView.addJavascriptInterface(paymentInterface, "Android");

                            // Same re-registration as in PaymentResult, but each page start here
                            // also reapplies the zoom-out settings from onCreate.
                            webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    Log.e("MOBILE3D", url);

                                    paymentInterface = new MasterpassPaymentInterface(context, activity);
                                    webView.setPadding(0, 0, 0, 0);
                                    webView.getSettings().setJavaScriptEnabled(true);

                                    webView.getSettings().setDefaultTextEncodingName("utf-8");

                                    webView.addJavascriptInterface(paymentInterface, "Android");
                                    webView.setInitialScale(1);
                                    webView.getSettings().setLoadWithOverviewMode(true);
                                    webView.getSettings().setUseWideViewPort(true);
                                }
                            });

                            webView.loadUrl(url);
                        }
                    }
            );
        }
        catch (Exception ex){
            // This catch covers only the post call; an exception thrown inside the Runnable is not
            // caught here.
            Log.e("MOBILE3D", ex.getStackTrace().toString());
        }

    }
}
