/*
 * Binds the item_live_recharge_vip_payment_rule layout, a LinearLayout root with TextViews
 * tvMoney, tvName and tvVipDayNum. Its flow matches the diamonds payment rule item: inflate
 * creates the tree, and bind checks each child id in order, failing with NullPointerException at
 * the first absent one. The found views are kept in final fields that callers read.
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
 * item_live_recharge_vip_payment_rule
 */
public final class ItemLiveRechargeVipPaymentRuleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVipDayNum;

    private ItemLiveRechargeVipPaymentRuleBinding(
            @NonNull LinearLayout rootView,

            @NonNull TextView tvMoney,

            @NonNull TextView tvName,

            @NonNull TextView tvVipDayNum
    ) {
        this.rootView = rootView;

        this.tvMoney = tvMoney;

        this.tvName = tvName;

        this.tvVipDayNum = tvVipDayNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRechargeVipPaymentRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers with no container. It leaves the root unattached and
        // without layout parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRechargeVipPaymentRuleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_live_recharge_vip_payment_rule, parent, false);

        if (attachToParent) {

            // Runs only when attachToParent is true, so parent must be non-null in that case or
            // addView throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveRechargeVipPaymentRuleBinding bind(@NonNull View rootView) {

        String missingId;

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

        // Checked last, after tv_money and tv_name. The field name tvVipDayNum, not the id
        // tv_vip_day_num, goes into the message.
        TextView tvVipDayNum = rootView.findViewById(R.id.tv_vip_day_num);
        if (tvVipDayNum == null) {
            missingId = "tvVipDayNum";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Every argument is non-null here because each lookup above either succeeded or threw.
        return new ItemLiveRechargeVipPaymentRuleBinding(
                (LinearLayout) rootView,

                tvMoney,

                tvName,

                tvVipDayNum
        );
    }
}
