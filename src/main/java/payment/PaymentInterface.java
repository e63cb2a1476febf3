/*
 * Another JavaScript bridge that carries the same three constants; MasterpassPaymentActivity reads
 * its IS_BANK and YAPI_KREDI to pick URLs. Unlike MasterpassPaymentInterface, its PaymentResult
 * only logs and never reaches an Activity, and showToast needs only the stored Context.
 */
package payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class PaymentInterface {
    public static final int DIGER = 666;
    public static final int IS_BANK = 2;
    public static final int YAPI_KREDI = 1;

    Context context;
    Activity activity=null;

    public PaymentInterface(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void PaymentResult(String resultCode, String message){
        try{
            Log.i("MOBILE3D-PI", "Result Code : " + resultCode + ", Message : "+ message);
        }
        catch (Exception ex){
        }
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void LoadPaymentUrl(String postUrl, String postData){
    }

    @JavascriptInterface
    public void showToast(String toast) {

        // Shows the page's text through the stored Context as a short Toast.
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
