/*
 * Binds the item_live_recharge_pay layout, a LinearLayout root with an ImageView ivLogo and a
 * TextView tvName. inflate creates the tree and optionally adds it to a parent, then bind looks up
 * iv_logo and tv_name. bind throws NullPointerException for the first that is absent and stores
 * the results in final fields.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * item_live_recharge_pay
 */
public final class ItemLiveRechargePayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvName;

    private ItemLiveRechargePayBinding(
            @NonNull LinearLayout rootView,

            @NonNull ImageView ivLogo,

            @NonNull TextView tvName
    ) {
        this.rootView = rootView;

        this.ivLogo = ivLogo;

        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root carries no layout parameters from the XML until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRechargePayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_live_recharge_pay, parent, false);

        // Attachment happens only after inflation has finished, so bind below always receives the
        // new root rather than parent.
        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveRechargePayBinding bind(@NonNull View rootView) {

        String missingId;

        // A view with id iv_logo that is not an ImageView causes ClassCastException here, before
        // the null check is reached.
        ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
        if (ivLogo == null) {
            missingId = "ivLogo";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            missingId = "tvName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemLiveRechargePayBinding(
                (LinearLayout) rootView,

                ivLogo,

                tvName
        );
    }
}
