/*
 * Binds the item_live_profit_record layout, a ConstraintLayout root holding three TextViews:
 * tvMoney, tvState and tvTime. Both inflate overloads end in bind, which looks up tv_money,
 * tv_state and tv_time in that order. It stops with NullPointerException at the first one absent;
 * otherwise the root and children are stored in final fields that getRoot and callers read
 * directly.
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

/**
 * item_live_profit_record
 */
public final class ItemLiveProfitRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    private ItemLiveProfitRecordBinding(
            @NonNull ConstraintLayout rootView,

            @NonNull TextView tvMoney,

            @NonNull TextView tvState,

            @NonNull TextView tvTime
    ) {
        this.rootView = rootView;

        this.tvMoney = tvMoney;

        this.tvState = tvState;

        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveProfitRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root gets no layout parameters from the XML. Whoever adds it
        // to a container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveProfitRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_live_profit_record, parent, false);

        if (attachToParent) {

            // Adds the view at the end of parent's children, using the layout parameters the
            // inflater built from parent. A null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveProfitRecordBinding bind(@NonNull View rootView) {

        String missingId;

        TextView tvMoney = rootView.findViewById(R.id.tv_money);
        if (tvMoney == null) {
            missingId = "tvMoney";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvState = rootView.findViewById(R.id.tv_state);
        if (tvState == null) {
            missingId = "tvState";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The id tv_time is also looked up by the item_live_profit binding, since ids are shared
        // across layouts. The search still stays inside this rootView.
        TextView tvTime = rootView.findViewById(R.id.tv_time);
        if (tvTime == null) {
            missingId = "tvTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ItemLiveProfitRecordBinding(
                (ConstraintLayout) rootView,

                tvMoney,

                tvState,

                tvTime
        );
    }
}
