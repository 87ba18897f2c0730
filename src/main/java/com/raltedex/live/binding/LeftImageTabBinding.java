package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

/**
 * Binds view_tab_left_image, a LinearLayout root holding iv_left and tv_title.
 */
public final class LeftImageTabBinding implements androidx.k.c {
    @androidx.annotation.ag
    public final ImageView leftImage;
    @androidx.annotation.ag
    private final LinearLayout root;
    @androidx.annotation.ag
    public final TextView title;

    @Override
    @androidx.annotation.ag
    public final View a() {
        return this.getRoot();
    }

    private LeftImageTabBinding(@androidx.annotation.ag LinearLayout rootView, @androidx.annotation.ag ImageView ivLeft, @androidx.annotation.ag TextView tvTitle) {
        this.root = rootView;
        this.leftImage = ivLeft;
        this.title = tvTitle;
    }

    @androidx.annotation.ag
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.ag
    public static LeftImageTabBinding inflate(@androidx.annotation.ag LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.ag
    public static LeftImageTabBinding inflate(@androidx.annotation.ag LayoutInflater inflater, @androidx.annotation.ah ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true it must be
        // non-null.
        View root = inflater.inflate(R.layout.view_tab_left_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.ag
    public static LeftImageTabBinding bind(@androidx.annotation.ag View rootView) {
        // Both children are required, and the first one not found is named in the exception. A
        // layout with neither reports only "ivLeft".
        String missingId;
        ImageView ivLeft = (ImageView) rootView.findViewById(R.id.iv_left);
        if (ivLeft == null) {
            missingId = "ivLeft";
        } else {
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
            } else {
                // The root itself must be a LinearLayout or this cast throws.
                return new LeftImageTabBinding((LinearLayout) rootView, ivLeft, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
