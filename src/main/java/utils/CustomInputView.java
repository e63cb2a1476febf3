/*
 * Runs a top-up amount picker on the hosting activity. It offers five preset labels and an "other"
 * label that swaps the preset row for a text-entry row using slide animations. The constructor
 * finds every view by id, registers this object as the click listener and preselects the first
 * preset. Option clicks go through selectOption, which restyles the whole option list and moves
 * the entry row in or out. The confirm label either writes the typed amount onto the "other" label
 * or falls back to the first preset. A text watcher switches the confirm label between ok and
 * cancel wording as the field fills or empties.
 */
package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

public class CustomInputView implements View.OnClickListener {

    /**
     * The two rows take turns on screen: staticLayout is hidden when the slide-in ends and shown
     * again when the confirm label is clicked.
     */
    private LinearLayout staticLayout, inputLayout;
    private TextView amount5Text, amount10Text, amount20Text, amount40Text, amount50Text, otherText,
            okButton;
    EditText amountInput;
    /**
     * Option labels that selectOption resets to the unselected look on every click; filled in
     * initViews.
     */
    private List<TextView> optionViews = new ArrayList<>();
    private Activity activity;
    /**
     * Set to the label most recently passed to selectOption.
     */
    public TextView oldSelected;
    private Animation slideInAnimation, slideOutAnimation;

    public CustomInputView(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * Gets its result in two passes: first it paints every listed option grey with normal weight,
     * then it either opens the entry row (for "other") or closes it and highlights the clicked
     * label.
     */
    private void selectOption(TextView clickedItem) {
        oldSelected = clickedItem;

        // Removes the clicked label and appends it again, so it ends up last in the list.
        optionViews.remove(clickedItem);
        if (oldSelected != null) {
            optionViews.add(oldSelected);
        }

        for (TextView option : optionViews) {
            option.setBackgroundColor(activity.getResources().getColor(R.color.gray_2));
            // The "other" label keeps a yellow text colour when unselected; the presets use the
            // dark primary colour.
            option.setTextColor(option.getId() != R.id.tv_custom_input_other ? activity.getResources().getColor(R.color.colorPrimaryDark)
                    : activity.getResources().getColor(R.color.yellow_asis));
            option.setTypeface(null, Typeface.NORMAL);
        }

        if (clickedItem.getId() == R.id.tv_custom_input_other) {
            // Animates only while the row is gone, so tapping "other" again with the row open does
            // not restart the slide.
            if (inputLayout.getVisibility() == View.GONE) {
                inputLayout.setVisibility(View.VISIBLE);
                inputLayout.startAnimation(slideInAnimation);
                // The same Animation objects are shared with onClick, so each call replaces
                // whatever listener an earlier run attached.
                slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The preset row is hidden only after the slide-in finishes, so it stays
                        // visible during the motion.
                        staticLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        } else {
            // Choosing a preset while the entry row is open slides it out. At the end it restores
            // the "other" caption and empties the field, so a typed amount that was never
            // confirmed is discarded.
            if (inputLayout.getVisibility() == View.VISIBLE) {
                inputLayout.startAnimation(slideOutAnimation);
                slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        inputLayout.setVisibility(View.GONE);
                        otherText.setText(activity.getResources().getString(R.string.str_other));
                        amountInput.setText("");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            // Selected look: dark background, white bold text. This matches what onClick applies
            // to the "other" label after a confirmed amount.
            clickedItem.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            clickedItem.setTextColor(activity.getResources().getColor(R.color.white));
            clickedItem.setTypeface(null, Typeface.BOLD);
            optionViews.add(oldSelected);
        }
    }

    /**
     * Needs the activity's content view to contain all these ids; a missing one leaves its field
     * null, and the setOnClickListener calls below would then throw.
     */
    private void initViews() {
        slideInAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.slide_in_right);
        slideOutAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.slide_out_right);

        staticLayout = activity.findViewById(R.id.ll_custom_input_static);
        inputLayout = activity.findViewById(R.id.ll_custom_input_et);
        amount5Text = activity.findViewById(R.id.tv_custom_input_5);
        amount10Text = activity.findViewById(R.id.tv_custom_input_10);
        amount20Text = activity.findViewById(R.id.tv_custom_input_20);
        amount40Text = activity.findViewById(R.id.tv_custom_input_40);
        amount50Text = activity.findViewById(R.id.tv_custom_input_50);
        otherText = activity.findViewById(R.id.tv_custom_input_other);
        amountInput = activity.findViewById(R.id.et_custom_input_amount);
        okButton = activity.findViewById(R.id.tv_custom_input_ok_nok);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unit 2 is scaled pixels (TypedValue.COMPLEX_UNIT_SP). An empty field gives a
                // 13sp cancel caption; any text gives a 10sp ok caption.
                if (s.length() == 0) {
                    okButton.setTextSize(2, 13);
                } else {
                    okButton.setTextSize(2, 10);
                }
                if (s.length() > 0) {
                    okButton.setText(activity.getResources().getString(R.string.str_ok));
                } else {
                    okButton.setText(activity.getResources().getString(R.string.str_cancel));
                }
            }
        });

        // The "other" label is listed too, so the reset pass also restyles it.
        optionViews.add(amount5Text);
        optionViews.add(amount10Text);
        optionViews.add(amount20Text);
        optionViews.add(amount40Text);
        optionViews.add(amount50Text);
        optionViews.add(otherText);

        amount5Text.setOnClickListener(this);
        amount10Text.setOnClickListener(this);
        amount20Text.setOnClickListener(this);
        amount40Text.setOnClickListener(this);
        amount50Text.setOnClickListener(this);
        otherText.setOnClickListener(this);
        // The confirm label gets this listener but is not in optionViews; onClick tells it apart
        // by id.
        okButton.setOnClickListener(this);

        // Preselecting runs the full selectOption path, so the first preset starts highlighted.
        selectOption(amount5Text);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Every other view registered here is an option TextView, which makes the cast valid.
        if (v.getId() != R.id.tv_custom_input_ok_nok) {
            selectOption((TextView) v);
        } else if (v.getId() == R.id.tv_custom_input_ok_nok) {
            // Example: typing "75" and confirming sets the "other" label to "75 TL" in the
            // selected style. An empty field restores the "other" caption and reselects the first
            // preset.
            if (amountInput.getText().toString().length() > 0) {
                otherText.setText(amountInput.getText().toString() + " TL");
                otherText.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                otherText.setTextColor(activity.getResources().getColor(R.color.white));
                otherText.setTypeface(null, Typeface.BOLD);
            } else {
                otherText.setText(activity.getResources().getString(R.string.str_other));
                otherText.setBackgroundColor(activity.getResources().getColor(R.color.gray_2));
                otherText.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                otherText.setTypeface(null, Typeface.NORMAL);
                selectOption(amount5Text);
            }
            // The preset row reappears at once, while the entry row slides out and is set to GONE
            // only when the animation ends.
            staticLayout.setVisibility(View.VISIBLE);
            inputLayout.startAnimation(slideOutAnimation);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    inputLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }
}
