/*
 * Binds a goods push card: a `FrameLayout` root holding a goods image, three linear containers
 * (close, goods, push top) and two text views. Both `inflate` overloads hand the new tree to
 * `bind`. `bind` looks up the six children in field order and builds the object only when every
 * one is present. The public final fields let callers set the image and texts and attach click
 * handling to the containers.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ShopGoodPushBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView ivGood;
    /**
     * A container rather than a button, so any click handling is set on this `LinearLayout` by the
     * caller.
     */
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final LinearLayout llGoods;
    @NonNull
    public final LinearLayout llPushTop;
    @NonNull
    public final TextView tvDec;
    @NonNull
    public final TextView tvGoodsName;

    private ShopGoodPushBinding(@NonNull FrameLayout root, @NonNull ImageView ivGood, @NonNull LinearLayout llClose,
                                @NonNull LinearLayout llGoods, @NonNull LinearLayout llPushTop, @NonNull TextView tvDec,
                                @NonNull TextView tvGoodsName) {
        this.root = root;
        this.ivGood = ivGood;
        this.llClose = llClose;
        this.llGoods = llGoods;
        this.llPushTop = llPushTop;
        this.tvDec = tvDec;
        this.tvGoodsName = tvGoodsName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Same object as `getRoot`, typed as `FrameLayout`.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ShopGoodPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopGoodPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing `false` defers attaching to the `addView` call below, so the view is never added
        // twice; `attachToParent` true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_shop_good_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopGoodPushBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is named in the exception.
        String missingId;
        // Each lookup spans the whole subtree of `rootView`, so the IDs must be unique within the
        // card for the intended views to be bound.
        ImageView ivGood = rootView.findViewById(R.id.iv_good);
        if (ivGood != null) {
            LinearLayout llClose = rootView.findViewById(R.id.ll_close);
            if (llClose != null) {
                LinearLayout llGoods = rootView.findViewById(R.id.ll_goods);
                if (llGoods != null) {
                    LinearLayout llPushTop = rootView.findViewById(R.id.ll_push_top);
                    if (llPushTop != null) {
                        TextView tvDec = rootView.findViewById(R.id.tv_dec);
                        if (tvDec != null) {
                            TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
                            if (tvGoodsName != null) {
                                // The root cast throws `ClassCastException` unless the layout's
                                // top element is a `FrameLayout`.
                                return new ShopGoodPushBinding((FrameLayout) rootView, ivGood, llClose, llGoods,
                                        llPushTop, tvDec, tvGoodsName);
                            }
                            missingId = "tvGoodsName";
                        } else {
                            missingId = "tvDec";
                        }
                    } else {
                        missingId = "llPushTop";
                    }
                } else {
                    missingId = "llGoods";
                }
            } else {
                missingId = "llClose";
            }
        } else {
            missingId = "ivGood";
        }
        // Example: with the image and the three containers present but no `tvDec`, the message
        // ends in `tvDec` and `tvGoodsName` is not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
