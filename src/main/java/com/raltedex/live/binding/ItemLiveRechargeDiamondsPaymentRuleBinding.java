/*
 * Gives typed access to the item_live_recharge_diamonds_payment_rule layout: a LinearLayout root
 * with TextViews tvDiamonds, tvMoney and tvName. Callers obtain a binding from one of the inflate
 * overloads or wrap an existing view with bind. Either way, bind resolves each id under the root
 * and never returns a partially filled binding.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * item_live_recharge_diamonds_payment_rule
 */
public final class ItemLiveRechargeDiamondsPaymentRuleBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it with the concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDiamonds;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    private ItemLiveRechargeDiamondsPaymentRuleBinding(
            @NonNull LinearLayout rootView,

            @NonNull TextView tvDiamonds,

            @NonNull TextView tvMoney,

            @NonNull TextView tvName
    ) {
        this.rootView = rootView;

        this.tvDiamonds = tvDiamonds;

        this.tvMoney = tvMoney;

        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRechargeDiamondsPaymentRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRechargeDiamondsPaymentRuleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent may be null. The inflater never attaches the view itself, so the returned View is
        // always the inflated layout root.
        View root = inflater.inflate(R.layout.item_live_recharge_diamonds_payment_rule, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveRechargeDiamondsPaymentRuleBinding bind(@NonNull View rootView) {

        String missingId;

        // Lookups happen in field order: tvDiamonds, tvMoney, tvName. If tv_money and tv_name were
        // both absent, the exception would name only tvMoney.
        TextView tvDiamonds = rootView.findViewById(R.id.tv_diamonds);
        if (tvDiamonds == null) {
            missingId = "tvDiamonds";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvMoney = rootView.findViewById(R.id.tv_money);
        if (tvMoney == null) {
            missingId = "tvMoney";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            missingId = "tvName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after all three lookups succeeded, so each constructor argument is
        // non-null.
        return new ItemLiveRechargeDiamondsPaymentRuleBinding(
                (LinearLayout) rootView,

                tvDiamonds,

                tvMoney,

                tvName
        );
    }
}
