/*
 * Gives typed access to the item_live_recharge_payment layout: a LinearLayout root with two
 * ImageViews, ivImage and ivSelected, and a TextView tvName. The inflate overloads build and
 * optionally attach the tree, then delegate to bind. bind resolves iv_image, iv_selected and
 * tv_name in that order and constructs the binding only once all three are found.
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
 * item_live_recharge_payment
 */
public final class ItemLiveRechargePaymentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found under
     * rootView.
     */
    private ItemLiveRechargePaymentBinding(
            @NonNull LinearLayout rootView,

            @NonNull ImageView ivImage,

            @NonNull ImageView ivSelected,

            @NonNull TextView tvName
    ) {
        this.rootView = rootView;

        this.ivImage = ivImage;

        this.ivSelected = ivSelected;

        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRechargePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRechargePaymentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes the inflater return the inflated root even when parent is given, and
        // that root is what bind needs. parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.item_live_recharge_payment, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveRechargePaymentBinding bind(@NonNull View rootView) {

        String missingId;

        ImageView ivImage = rootView.findViewById(R.id.iv_image);
        if (ivImage == null) {
            missingId = "ivImage";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A missing iv_selected is detected only after iv_image has been found; the exception
        // names the field ivSelected.
        ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
        if (ivSelected == null) {
            missingId = "ivSelected";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            missingId = "tvName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException when the layout root is not a LinearLayout.
        return new ItemLiveRechargePaymentBinding(
                (LinearLayout) rootView,

                ivImage,

                ivSelected,

                tvName
        );
    }
}
