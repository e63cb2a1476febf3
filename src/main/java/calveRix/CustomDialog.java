/*
 * A non-cancelable Android dialog that chooses one of three layouts in onCreate from the
 * dialogType passed to the constructor and binds that layout's views to public fields for callers
 * to fill in and wire up. The view fields are null until onCreate runs, which happens when the
 * dialog is first shown, and only the set matching the chosen type is filled. Each branch then
 * posts a task that resizes the layout's root RelativeLayout to dialogHeight plus 100dp, capped at
 * 350dp.
 */
package calveRix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;

public class CustomDialog extends Dialog {
    /**
     * Kept so dpToPx can reach the display metrics.
     */
    private Context context = null;
    private int dialogType = INFORMATION_DIALOG;
    /**
     * The type constants are compared with == in onCreate; a dialogType matching none of them sets
     * no content view and leaves every view field null.
     */
    public static int INFORMATION_DIALOG = 1;
    public static int CONFIRMATION_DIALOG = 2;
    public static int PAYMENT_RESULT_DIALOG = 3;
    /**
     * Base height in dp before the posted resize adds 100 and caps at 350, so the default 250
     * becomes 350 and 200 becomes 300.
     */
    private int dialogHeight = 250;

    /**
     * Only the confirmation branch sets btn_yes and btn_no, and only the information branch sets
     * btn_ok; the other buttons stay null.
     */
    public Button btn_yes = null;
    public Button btn_no = null;
    public Button btn_ok = null;

    public ImageView img_title = null;
    public TextView tv_title = null;
    public TextView tv_message = null;

    /**
     * These four fields are set only for PAYMENT_RESULT_DIALOG, which leaves img_title, tv_title
     * and tv_message null.
     */
    public Button btn_payment_result_ok = null;
    public ImageView img_payment_result_status = null;
    public TextView tv_payment_result_message = null;
    public TextView tv_payment_result_error_code = null;

    public CustomDialog(Context context, int dialogType){
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.dialogHeight = 250;
    }

    public CustomDialog(Context context, int dialogType, int dialogHeight){
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.dialogHeight = dialogHeight;
    }

    /**
     * Scales dp by the screen density and truncates to int; at density 2.0, 350dp gives 700px.
     */
    private int dpToPx(int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title must be requested before setContentView, which the branches below
        // call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// Back and outside taps do not close the dialog, so a handler on one of the buttons has to
    	// dismiss it.
    	this.setCancelable(false);
    	if (this.dialogType == INFORMATION_DIALOG){
            setContentView(R.layout.dialog_custom_information);
            this.img_title = (ImageView) findViewById(R.id.img_dci_title);
            this.tv_title = (TextView) findViewById(R.id.tv_dci_title);
            this.tv_message = (TextView) findViewById(R.id.tv_dci_message);
            this.btn_ok = (Button) findViewById(R.id.btn_dci_ok);
            RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.rl_dci_main);
            if (rl != null){
                // Posting defers the resize until the view is processed by its message queue,
                // after the layout is in place; the task looks the view up again by id.
                rl.post(new Runnable() {
                    public void run() {
                        RelativeLayout rl = (RelativeLayout) CustomDialog.this.findViewById(R.id.rl_dci_main);
                        // grow the dialog by 100dp, at most to 350dp
                        dialogHeight += 50 + 50;
                        // The sum is written back into the dialogHeight field, so running the task
                        // again adds another 100dp, which the cap keeps at 350dp or less.
                        if (dialogHeight > 350)
                            dialogHeight = 350;
                        // Width fills the parent and height is the capped dp value converted to
                        // pixels.
                        FrameLayout.LayoutParams dm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(dialogHeight));
                        rl.setLayoutParams(dm);
                    }
                });
            }
    	}
    	else if (this.dialogType == CONFIRMATION_DIALOG){
            setContentView(R.layout.dialog_custom_confirmation);
            this.img_title = (ImageView) findViewById(R.id.img_dcc_title);
            this.tv_title = (TextView) findViewById(R.id.tv_dcc_title);
            this.tv_message = (TextView) findViewById(R.id.tv_dcc_message);
            this.btn_yes= (Button) findViewById(R.id.btn_dcc_yes);
            this.btn_no = (Button) findViewById(R.id.btn_dcc_no);
            RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.rl_dcc_main);
            if (rl != null){
                rl.post(new Runnable() {
                    public void run() {
                        RelativeLayout rl = (RelativeLayout) CustomDialog.this.findViewById(R.id.rl_dcc_main);
                        dialogHeight += 50 + 50;
                        if (dialogHeight > 350)
                            dialogHeight = 350;
                        FrameLayout.LayoutParams dm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(dialogHeight));
                        rl.setLayoutParams(dm);
                    }
                });
            }
    	}
        else if (this.dialogType == PAYMENT_RESULT_DIALOG){
            // This layout has no title views and sets the payment-result fields instead.
            setContentView(R.layout.dialog_custom_payment_result);
            this.img_payment_result_status = (ImageView) findViewById(R.id.iv_dcpr_payment_status);
            this.tv_payment_result_message = (TextView) findViewById(R.id.tv_dcpr_message);
            this.tv_payment_result_error_code = (TextView) findViewById(R.id.tv_dcpr_result_code);
            this.btn_payment_result_ok = (Button) findViewById(R.id.btn_dcpr_ok);
            RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.rl_dcpr_main);
            if (rl != null){
                rl.post(new Runnable() {
                    public void run() {
                        RelativeLayout rl = (RelativeLayout) CustomDialog.this.findViewById(R.id.rl_dcpr_main);
                        dialogHeight += 50 + 50;
                        if (dialogHeight > 350)
                            dialogHeight = 350;
                        FrameLayout.LayoutParams dm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(dialogHeight));
                        rl.setLayoutParams(dm);
                    }
                });
            }
        }
    }
}
