/*
 * Holds typed references to the item_live_profit layout: a ConstraintLayout root with three
 * children, tvAddNumber (a TMUIPingFangMediumTextView), tvDiamonds and tvTime. Callers get a
 * binding from inflate, which creates the tree, or from bind on an existing view. bind resolves
 * the children in a fixed order and throws on the first absent one, so a returned binding always
 * has every field non-null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

/**
 * item_live_profit
 */
public final class ItemLiveProfitBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TMUIPingFangMediumTextView tvAddNumber;

    @NonNull
    public final TextView tvDiamonds;

    @NonNull
    public final TextView tvTime;

    private ItemLiveProfitBinding(
            @NonNull ConstraintLayout rootView,

            @NonNull TMUIPingFangMediumTextView tvAddNumber,

            @NonNull TextView tvDiamonds,

            @NonNull TextView tvTime
    ) {
        this.rootView = rootView;

        this.tvAddNumber = tvAddNumber;

        this.tvDiamonds = tvDiamonds;

        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveProfitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveProfitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, the inflater returns the new root rather than parent, which is
        // what bind expects. Attachment is then done by hand.
        View root = inflater.inflate(R.layout.item_live_profit, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveProfitBinding bind(@NonNull View rootView) {

        String missingId;

        // findViewById is generic, so if the view under tv_add_number is not a
        // TMUIPingFangMediumTextView, this assignment throws ClassCastException rather than
        // yielding null.
        TMUIPingFangMediumTextView tvAddNumber = rootView.findViewById(R.id.tv_add_number);
        if (tvAddNumber == null) {
            missingId = "tvAddNumber";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checks run in declaration order, so when several ids are absent only the first is
        // reported; here tvAddNumber is checked before tvDiamonds.
        TextView tvDiamonds = rootView.findViewById(R.id.tv_diamonds);
        if (tvDiamonds == null) {
            missingId = "tvDiamonds";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTime = rootView.findViewById(R.id.tv_time);
        if (tvTime == null) {
            missingId = "tvTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemLiveProfitBinding(
                (ConstraintLayout) rootView,

                tvAddNumber,

                tvDiamonds,

                tvTime
        );
    }
}
