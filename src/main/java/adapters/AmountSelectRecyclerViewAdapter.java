/*
 * Shows a list of amount strings as tappable chips and keeps at most one chip highlighted. It
 * reports the tapped amount as an integer to an AmountSelectListener. The highlight state lives in
 * previousView, which the click handler and clearFocus both read and reset. The Context used for
 * drawables is captured in onCreateViewHolder, so theming works only after a holder has been
 * created.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import utils.MoneyFormatter;

public class AmountSelectRecyclerViewAdapter extends
        RecyclerView.Adapter<AmountSelectRecyclerViewAdapter.ViewHolder> {

    private final List<String> amountList;
    private AmountSelectListener amountSelectListener;
    /**
     * The chip currently drawn in the selected theme, or null when nothing is selected.
     */
    private MaterialTextView previousView;
    /**
     * Set from the parent in onCreateViewHolder; setViewTheme needs it to resolve drawables.
     */
    private Context mContext;

    public AmountSelectRecyclerViewAdapter(List<String> amountList, AmountSelectListener amountSelectListener) {
        this.amountList = amountList;
        this.amountSelectListener = amountSelectListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView amountTextView;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            amountTextView = itemView.findViewById(R.id.amount_text_view);
        }

    }

    private void setViewTheme(MaterialTextView view, @DrawableRes int drawable, @ColorInt int color) {
        view.setBackground(ContextCompat.getDrawable(mContext, drawable));
        view.setTextColor(color);
    }

    /**
     * Returns the selected chip, if any, to the white-stroke, black-text look and forgets it, so
     * the next tap on any chip, even the same one, is reported again.
     */
    public void clearFocus() {
        if (previousView != null) {
            setViewTheme(previousView,
                    R.drawable.background_white_stroke_radius, Color.BLACK);
        }
        previousView = null;
    }

    @Override
    public int getItemCount() {
        return amountList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // An entry "50" is shown as "50TL"; the click handler later parses this shown text, not
        // the list entry.
        holder.amountTextView.setText(amountList.get(position) + "TL");

        holder.amountTextView.setOnClickListener(view -> {
            // A tap on the chip already selected is ignored, so the listener is not called twice
            // for the same choice.
            if (previousView != holder.amountTextView) {
                if (previousView != null) {
                    setViewTheme(previousView,
                            R.drawable.background_white_stroke_radius, Color.BLACK);
                }

                setViewTheme(holder.amountTextView,
                        R.drawable.bg_view_radius_blue, Color.WHITE);

                amountSelectListener.onAmountSelect(MoneyFormatter.stringToIntegerMoney(holder.amountTextView.getText()));

                // Recorded last, so the old chip is reset before the new one takes its place.
                previousView = holder.amountTextView;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_amount, parent, false));
    }

    public interface AmountSelectListener {
        void onAmountSelect(int amount);
    }
}
