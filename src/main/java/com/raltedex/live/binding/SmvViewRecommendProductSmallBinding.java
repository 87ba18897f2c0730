/*
 * Binds the smv_view_recommend_product_small layout, a LinearLayout with an icon image and a text
 * view. inflate builds the layout and passes its root to bind. bind requires both IDs to be
 * present before creating the binding, so the icon and productSmall fields are never null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class SmvViewRecommendProductSmallBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final TextView productSmall;

    private SmvViewRecommendProductSmallBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull TextView productSmall) {
        this.rootView = rootView;
        this.icon = icon;
        this.productSmall = productSmall;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmvViewRecommendProductSmallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmvViewRecommendProductSmallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always returns the layout's own root, because attach is forced to false.
        // The addView below handles attachment, and it needs a non-null parent when the flag is
        // true.
        View root = inflater.inflate(R.layout.smv_view_recommend_product_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SmvViewRecommendProductSmallBinding bind(@androidx.annotation.NonNull View rootView) {

        // id: iv_icon
        ImageView icon = (ImageView) rootView.findViewById(R.id.iv_icon);
        // If iv_icon is missing, the call throws NullPointerException naming ivIcon here, and
        // tv_product_small is never looked up.
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivIcon"));
        }

        // id: tv_product_small
        TextView productSmall = (TextView) rootView.findViewById(R.id.tv_product_small);
        if (productSmall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvProductSmall"));
        }

        // The cast requires rootView to be a LinearLayout, and otherwise throws ClassCastException
        // after both children were found.
        return new SmvViewRecommendProductSmallBinding((LinearLayout) rootView, icon, productSmall);
    }
}
