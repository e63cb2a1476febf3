/*
 * Connects page JavaScript to MasterpassPaymentActivity: each @JavascriptInterface method runs
 * when the page calls it on the "Android" object. PurchaseErrorHandle and PaymentResult both end
 * in the activity's PaymentResult and drop any exception, while Redirect3DPage passes its URL to
 * redirectUrl without a catch. These three methods cast the stored Activity, so it must be a
 * MasterpassPaymentActivity; ShowAlertMessage needs only the Context.
 */
package payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class MasterpassPaymentInterface {
    public static final int DIGER = 666;
    /**
     * These values match PaymentInterface's constants, but the activity compares tranType against
     * PaymentInterface's copies, not these.
     */
    public static final int IS_BANK = 2;
    public static final int YAPI_KREDI = 1;

    Context context;
    Activity activity=null;

    public MasterpassPaymentInterface(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void ShowAlertMessage(String message){
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();

    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void PurchaseErrorHandle(String resultCode, String message){
        try{
            // Logs and then forwards the same two arguments, so a reported error and a normal
            // result finish the activity by the same path.
            Log.i("Masterpass", "Result Code : " + resultCode + ", Message : "+ message);
            ((MasterpassPaymentActivity)this.activity).PaymentResult(resultCode, message);
        }
        catch (Exception ex){
        }
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void PaymentResult(String resultCode, String message){
        try{
            ((MasterpassPaymentActivity) this.activity).PaymentResult(resultCode, message);
        }
        catch (Exception ex){
        }
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void Redirect3DPage(String redirectUrl){
        ((MasterpassPaymentActivity) this.activity).redirectUrl(redirectUrl);
    }
}
