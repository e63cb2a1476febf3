/*
 * Offers a row of fixed amounts plus a custom-entry field and remembers the last amount picked
 * from the row. onViewCreated calls setupAmountList, which finds the views, attaches the adapter
 * and then wires the custom field through setupCustomInput. Picking from the row goes through
 * selectAmount, which stores the value and resets the custom field to its unselected look.
 * Focusing the custom field clears the row's selection and gives the field its selected look.
 * Callers read the stored value through getCurrentAmount.
 */
package fragments;

import adapters.AmountSelectRecyclerViewAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FragmentSelectableAmount extends Fragment {
    private RecyclerView amountRecyclerView;
    /**
     * Holds the last value chosen from the list. It stays 0 until the first pick.
     */
    private int currentAmount;
    private TextInputLayout customInputLayout;

    /**
     * When the custom field gains focus, the adapter's selection is cleared so only one choice
     * looks active. The field gets the blue background with white text on both gaining and losing
     * focus.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {

        if (hasFocus && amountRecyclerView.getAdapter() instanceof AmountSelectRecyclerViewAdapter) {
            ((AmountSelectRecyclerViewAdapter) amountRecyclerView.getAdapter()).clearFocus();
            customInputLayout.getEditText().setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_radius_blue));
            customInputLayout.getEditText().setTextColor(Color.WHITE);
            // Removes any composing span from the keyboard so that no half-entered text remains
            // when the field becomes the active choice.
            customInputLayout.getEditText().clearComposingText();
        } else {
            customInputLayout.getEditText().setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_radius_blue));
            customInputLayout.getEditText().setTextColor(Color.WHITE);
        }
    }

    /**
     * Stores the amount first, then clears focus from the custom field and puts back the "other"
     * label with a white background and black text, marking the list pick as the active choice.
     */
    private void selectAmount(int amount) {
        currentAmount = amount;
        if (customInputLayout.getEditText() != null) {
            customInputLayout.getEditText().clearFocus();
            customInputLayout.getEditText().setText(getString(R.string.other));
            customInputLayout.getEditText().setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_white_stroke_radius));
            customInputLayout.getEditText().setTextColor(Color.BLACK);
        }
    }

    private void setupCustomInput() {
        if (customInputLayout.getEditText() == null)
            return;
        // The cursor is hidden, so the field's look comes only from the background and text
        // colours set on focus changes.
        customInputLayout.getEditText().setCursorVisible(false);
        customInputLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            onAmountFocusChanged(v, hasFocus);
        });
        customInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupAmountList() {
        // The views are looked up through the activity, not this fragment's view, so they must
        // already be attached when this runs.
        amountRecyclerView = requireActivity().findViewById(R.id.select_amount_recycler);
        customInputLayout = requireActivity().findViewById(R.id.custom_input_layout);
        ArrayList<String> amounts = new ArrayList<>();
        amounts.add("1");
        amounts.add("2");
        amounts.add("3");
        AmountSelectRecyclerViewAdapter adapter = new AmountSelectRecyclerViewAdapter(amounts, (selectedAmount) -> {
            selectAmount(selectedAmount);
        });
        // The span count equals the number of amounts, so all three choices sit side by side in
        // one row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), amounts.size());
        amountRecyclerView.setLayoutManager(layoutManager);
        amountRecyclerView.setAdapter(adapter);
        setupCustomInput();
    }

    /**
     * Reflects only picks from the list. Text typed into the custom field does not change it.
     */
    public int getCurrentAmount() {
        return currentAmount;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selectable_amount, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup is done here rather than in onCreateView so the inflated layout exists before the
        // view lookups.
        setupAmountList();
    }
}
