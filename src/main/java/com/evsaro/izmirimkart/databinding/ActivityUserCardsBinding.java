/*
 * Binds the user cards layout, with typed fields for an add card button and its container, a
 * title, a RecyclerView, and two included layouts exposed as nested bindings. Both inflate methods
 * inflate the layout unattached and pass its root to bind. bind checks six IDs in a fixed order
 * and builds a nested binding for each include from the view found under its include ID. It either
 * returns a fully filled binding or throws naming the first ID it could not find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityUserCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCardsAddCard;

    /**
     * The two includes are held as nested bindings, each built by passing the view found under the
     * include ID to that binding's own bind method.
     */
    @NonNull
    public final LayoutHeaderBinding incHeader;

    @NonNull
    public final ItemVirtualCardBinding incVirtualCard;

    @NonNull
    public final LinearLayoutCompat llCardsAddCard;

    @NonNull
    public final RecyclerView rvUserCards;

    @NonNull
    public final TextView tvCardsTitle;

    /**
     * Private and reached only from bind, so each argument is a view already found under the root.
     */
    private ActivityUserCardsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatButton btnCardsAddCard,
                                     @NonNull LayoutHeaderBinding incHeader,
                                     @NonNull ItemVirtualCardBinding incVirtualCard,
                                     @NonNull LinearLayoutCompat llCardsAddCard,
                                     @NonNull RecyclerView rvUserCards,
                                     @NonNull TextView tvCardsTitle) {
        this.rootView = rootView;
        this.btnCardsAddCard = btnCardsAddCard;
        this.incHeader = incHeader;
        this.incVirtualCard = incVirtualCard;
        this.llCardsAddCard = llCardsAddCard;
        this.rvUserCards = rvUserCards;
        this.tvCardsTitle = tvCardsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserCardsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params for parent while still
        // returning the new root, which bind needs. Attaching when asked is done by addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserCardsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to the failed ID, skipping the
        // return. For example, a layout without rvUserCards but with every earlier view fails on
        // that ID, and tvCardsTitle is never checked.
        missingId: {
            id = R.id.btnCardsAddCard;
            AppCompatButton btnCardsAddCard = rootView.findViewById(id);
            if (btnCardsAddCard == null) {
                break missingId;
            }

            id = R.id.incHeader;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            LayoutHeaderBinding incHeader = LayoutHeaderBinding.bind(headerView);

            id = R.id.incVirtualCard;
            View virtualCardView = rootView.findViewById(id);
            if (virtualCardView == null) {
                break missingId;
            }
            ItemVirtualCardBinding incVirtualCard = ItemVirtualCardBinding.bind(virtualCardView);

            id = R.id.llCardsAddCard;
            LinearLayoutCompat llCardsAddCard = rootView.findViewById(id);
            if (llCardsAddCard == null) {
                break missingId;
            }

            id = R.id.rvUserCards;
            RecyclerView rvUserCards = rootView.findViewById(id);
            if (rvUserCards == null) {
                break missingId;
            }

            id = R.id.tvCardsTitle;
            TextView tvCardsTitle = rootView.findViewById(id);
            if (tvCardsTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityUserCardsBinding((ConstraintLayout) rootView, btnCardsAddCard, incHeader,
                    incVirtualCard, llCardsAddCard, rvUserCards, tvCardsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
