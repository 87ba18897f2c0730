/*
 * Binds a bid push view consisting of a `FrameLayout` root with one title text view. `inflate`
 * produces the tree from its layout resource and `bind` checks that the title exists before
 * building the object.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

public final class ShopBidPushBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    /**
     * The single bound child, a text view with its own font styling.
     */
    @NonNull
    public final TMUIPingFangMediumTextView tvBidTitle;

    private ShopBidPushBinding(@NonNull FrameLayout root, @NonNull TMUIPingFangMediumTextView tvBidTitle) {
        this.root = root;
        this.tvBidTitle = tvBidTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Same root as `getRoot`, typed as `FrameLayout`.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ShopBidPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopBidPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only shapes layout params; adding to it happens below and only when
        // `attachToParent` is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_shop_bid_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopBidPushBinding bind(@NonNull View rootView) {
        TMUIPingFangMediumTextView tvBidTitle = rootView.findViewById(R.id.tv_bid_title);
        if (tvBidTitle == null) {
            // Without the title, no binding is made and the message names `tvBidTitle`.
            throw new NullPointerException("Missing required view with ID: ".concat("tvBidTitle"));
        }
        // The cast requires the inflated root to be a `FrameLayout`.
        return new ShopBidPushBinding((FrameLayout) rootView, tvBidTitle);
    }
}
