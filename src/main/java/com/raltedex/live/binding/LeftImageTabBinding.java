/*
 * Binds the view_tab_left_image layout, a LinearLayout root holding an image view and a title text
 * view. inflate builds the layout and passes its root to bind. bind finds iv_left and then
 * tv_title and returns an instance only when both exist, so leftImage and title are never null
 * once constructed.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class LeftImageTabBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ImageView leftImage;
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final TextView title;

    private LeftImageTabBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivLeft, @androidx.annotation.NonNull TextView tvTitle) {
        this.root = rootView;
        this.leftImage = ivLeft;
        this.title = tvTitle;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static LeftImageTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LeftImageTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; it is added to parent below when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_tab_left_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LeftImageTabBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // The search stops at the first missing view: if iv_left is absent the message names
        // ivLeft even when tv_title is missing too.
        ImageView ivLeft = (ImageView) rootView.findViewById(R.id.iv_left);
        if (ivLeft == null) {
            missingId = "ivLeft";
        } else {
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
            } else {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new LeftImageTabBinding((LinearLayout) rootView, ivLeft, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
