/*
 * Shows a web page in a dialog fragment with an OK button. show(manager, url, callBack) stores the
 * url and callback and then shows the fragment. onCreateView builds a WebView that loads the url
 * and binds OK to onOkClick, which hands the fragment to the callback to close it.
 */
package utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.izmirimkart.R;

public class WebViewDialog extends DialogFragment {

    private View dialogView;

    /**
     * Simple class name, used as the fragment tag by show.
     */
    private static final String TAG = WebViewDialog.class.getSimpleName();

    private WebViewDialog.InformationCallBack callBack;
    private String url;

    /**
     * A dialog rebuilt by the system has no callback and only closes.
     */
    private void onOkClick(View view){
        if (callBack == null) {
            dismiss();
            return;
        }
        callBack.onInformationOkay(this);
    }

    /**
     * The arguments bundle is empty; url and callBack are assigned only by show(manager, url,
     * callBack), so use that overload rather than the inherited show. The url is kept in the saved
     * state.
     */
    public static WebViewDialog newInstance() {
        WebViewDialog fragment = new WebViewDialog();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The empty RelativeLayout is only a placeholder; DialogFragment sets the view from
        // onCreateView as the dialog's content.
        RelativeLayout rl = new RelativeLayout(getContext());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rl);
        if(dialog.getWindow() != null) {
            // Transparent background with full width and wrap-content height, so only the inflated
            // layout's own shape shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Outside taps don't close it; OK goes through onOkClick.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.dialog_webview, container, false);

        WebView wv = dialogView.findViewById(R.id.dialogWebView);

        WebSettings settings = wv.getSettings();
        // JavaScript is on, and overview mode fits wide pages to the view width.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);

        wv.loadUrl(url);
        // Every link followed inside the page loads in this same WebView; returning true marks the
        // navigation as handled here.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });


        dialogView.findViewById(R.id.btnWeViewDialogOk).setOnClickListener(this::onOkClick);

        return dialogView;
    }

    /**
     * Both fields must be set before super.show, since onCreateView reads url once the fragment is
     * shown.
     */
    public void show(FragmentManager manager, String url, WebViewDialog.InformationCallBack callBack){
        this.callBack = callBack;
        this.url = url;
        super.show(manager, TAG);
    }

    /**
     * Called on OK with the fragment; the implementer decides when to dismiss it.
     */
    public interface InformationCallBack {
        void onInformationOkay(WebViewDialog informationDialog);
    }
}
