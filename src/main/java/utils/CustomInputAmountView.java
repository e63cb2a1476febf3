/*
 * Drives a top-up amount picker already present in the activity's layout: five preset buttons, an
 * "other" button that slides in a text field, and an ok/cancel button. Every selection or
 * confirmed entry is reduced to its digits, parsed to an int and passed to
 * OnAmountChangedListener. selectAmountView handles highlighting and the slide animations.
 * initViews wires the views and preselects button5, and onClick routes taps between the presets
 * and the confirm path.
 */
package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

public class CustomInputAmountView implements View.OnClickListener {
    /**
     * Both layouts share one area: staticLayout holds the preset buttons and editTextLayout holds
     * the typed field. The animations swap which one is shown.
     */
    private LinearLayout staticLayout, editTextLayout;

    private TextView button5, button10, button20, button40, button50, buttonOther, okNokButton;
    EditText amountEditText;

    /**
     * Every view in this list is reset to the unselected look on each selection.
     */
    private List<TextView> amountViews = new ArrayList<>();
    /**
     * Holds the most recently chosen view. It is set before the listener is notified.
     */
    public TextView oldSelected;

    private Activity activity;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    private OnAmountChangedListener listener;
    public interface OnAmountChangedListener {
        void onAmountChanged(int amount);
    }

    /**
     * The listener is called without a null check, so both constructors need a non-null listener.
     * initViews already calls this method during construction.
     */
    private void notifyAmountChanged(int amount)
    {
        listener.onAmountChanged(amount);
    }

    /**
     * With the two-argument constructor this is Double.MAX_VALUE, so typed amounts are not clamped.
     */
    private double maxAmount;
    /**
     * Fields are assigned before initViews, which needs activity and listener and notifies the
     * listener before the constructor returns.
     */
    public CustomInputAmountView(Activity activity, CustomInputAmountView.OnAmountChangedListener listener, double _maxAmount)
    {
        maxAmount = _maxAmount;
        this.activity = activity;
        this.listener = listener;
        initViews();
    }

    public CustomInputAmountView(Activity activity, CustomInputAmountView.OnAmountChangedListener listener)
    {
        maxAmount = Double.MAX_VALUE;
        this.activity = activity;
        this.listener = listener;
        initViews();
    }

    /**
     * Non-digits are stripped before parsing: "20 TL" gives 20. A label with no digits, such as
     * the other button's text, leaves an empty string. That string fails to parse, as does a
     * number too big for int, and 0 is reported.
     */
    private void selectAmountView(TextView textView) {
        oldSelected = textView;
        try {
            notifyAmountChanged(Integer.parseInt(textView.getText().toString().replaceAll("[^0-9]", "")));
        }
        catch (NumberFormatException e){
            e.printStackTrace();
            notifyAmountChanged(0);
        }
        // Removing and then re-adding keeps the chosen view in the list. The loop below therefore
        // resets it too, before a preset is highlighted again.
        amountViews.remove(textView);

        if (oldSelected != null) {
            amountViews.add(oldSelected);
        }

        for (TextView view : amountViews) {

            view.setBackgroundColor(activity.getResources().getColor(R.color.gray_2));

            if (view.getId() != R.id.tv_custom_input_other) {
                view.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            } else {
                view.setTextColor(activity.getResources().getColor(R.color.yellow_asis));
            }
            view.setTypeface(null, Typeface.NORMAL);
        }

        // Choosing other slides the field in and hides the presets only when the animation ends. A
        // tap while the field is already visible only resets colors.
        if (textView.getId() == R.id.tv_custom_input_other) {

            if (editTextLayout.getVisibility() == View.GONE) {
                editTextLayout.setVisibility(View.VISIBLE);

                editTextLayout.startAnimation(slideInAnimation);

                slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        staticLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

        } else {

            // Choosing a preset while the field shows slides it out. When the animation ends, the
            // typed text is cleared and the other button's label is restored, dropping any earlier
            // confirmed entry.
            if (editTextLayout.getVisibility() == View.VISIBLE) {

                editTextLayout.startAnimation(slideOutAnimation);
                slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        editTextLayout.setVisibility(View.GONE);
                        buttonOther.setText(activity.getResources().getString(R.string.str_other));
                        amountEditText.setText("");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            textView.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            textView.setTextColor(activity.getResources().getColor(R.color.white));
            textView.setTypeface(null, Typeface.BOLD);


            amountViews.add(oldSelected);
        }


    }

    /**
     * The activity's content view must hold every one of these ids, because each lookup result is
     * used without a null check.
     */
    private void initViews() {
        slideInAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_in_right);
        slideOutAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_out_right);

        staticLayout = activity.findViewById(R.id.ll_custom_input_static);
        editTextLayout = activity.findViewById(R.id.ll_custom_input_et);

        button5 = activity.findViewById(R.id.tv_custom_input_5);
        button10 = activity.findViewById(R.id.tv_custom_input_10);
        button20 = activity.findViewById(R.id.tv_custom_input_20);
        button40 = activity.findViewById(R.id.tv_custom_input_40);
        button50 = activity.findViewById(R.id.tv_custom_input_50);
        buttonOther = activity.findViewById(R.id.tv_custom_input_other);

        amountEditText = (EditText) activity.findViewById(R.id.et_custom_input_amount);
        okNokButton = (TextView) activity.findViewById(R.id.tv_custom_input_ok_nok);

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("maxAmount : ",String.valueOf(maxAmount));
                Log.e("s         : ",String.valueOf(s));
                Log.e("s         : ",String.valueOf(amountEditText.getText()));

                // clamp the typed amount to the maximum
                if (!amountEditText.getText().toString().trim().equals(""))
                {
                    // Setting the clamped text fires this watcher again. The new value is no
                    // longer above maxAmount, so the clamping stops there. Example: with maxAmount
                    // 150.5, typing 200 becomes "150", and the cursor moves to the end.
                    if ( Double.valueOf(amountEditText.getText().toString()) > maxAmount)
                    {
                        int intValue= (int) maxAmount;
                        amountEditText.setText(String.valueOf(intValue));
                        int cursorPos = amountEditText.getText().length();
                        amountEditText.setSelection(cursorPos);
                    }
                }

                // An empty field makes the button read as cancel at 13sp. Any text makes it read
                // as ok at 10sp.
                if (s.length() == 0) {
                    okNokButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else {
                    okNokButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }


                if (s.length() > 0) {
                    okNokButton.setText(activity.getResources().getString(R.string.str_ok));
                } else {
                    okNokButton.setText(activity.getResources().getString(R.string.str_cancel));
                }


            }
        });

        amountViews.add(button5);
        amountViews.add(button10);
        amountViews.add(button20);
        amountViews.add(button40);
        amountViews.add(button50);
        amountViews.add(buttonOther);

        button5.setOnClickListener(this);
        button10.setOnClickListener(this);
        button20.setOnClickListener(this);
        button40.setOnClickListener(this);
        button50.setOnClickListener(this);
        buttonOther.setOnClickListener(this);
        okNokButton.setOnClickListener(this);

        // Preselects the first preset, so the listener hears an initial amount during
        // construction.
        selectAmountView(button5);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Any tapped view other than the ok/cancel button is a preset or the other button, and
        // selectAmountView handles it.
        if (v.getId() != R.id.tv_custom_input_ok_nok) {

            selectAmountView((TextView) v);

        } else {

            // Confirming a non-empty entry shows it on the other button as "<amount> TL" and
            // reports the parsed value. For example, "75" reports 75.
            if (amountEditText.getText().toString().length() > 0) {

                buttonOther.setText(amountEditText.getText().toString() + " TL");
                buttonOther.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                buttonOther.setTextColor(activity.getResources().getColor(R.color.white));


                buttonOther.setTypeface(null, Typeface.BOLD);
                try {
                    notifyAmountChanged(Integer.parseInt(amountEditText.getText().toString().replaceAll("[^0-9]", "")));
                }catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    notifyAmountChanged(0);
                }
            } else {

                // An empty confirm acts as cancel: the other button is reset and the first preset
                // is chosen again, which also notifies the listener.
                buttonOther.setText(activity.getResources().getString(R.string.str_other));
                buttonOther.setBackgroundColor(activity.getResources().getColor(R.color.gray_2));
                buttonOther.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                buttonOther.setTypeface(null, Typeface.NORMAL);
                selectAmountView(button5);
            }


            // Both outcomes return to the presets: staticLayout shows at once while the field
            // slides out. The field is hidden when the animation ends.
            staticLayout.setVisibility(View.VISIBLE);
            editTextLayout.startAnimation(slideOutAnimation);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    editTextLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });



        }
    }
}
