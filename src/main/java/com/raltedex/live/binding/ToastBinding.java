/*
 * Binds the view_toast layout, a LinearLayout root with one text view for the content. inflate
 * builds the layout and passes its root to bind, which looks up view_toast_tv_content and builds
 * the instance only if it is found.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class ToastBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final TextView content;
    @androidx.annotation.NonNull
    private final LinearLayout root;

    private ToastBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull TextView viewToastTvContent) {
        this.root = root;
        this.content = viewToastTvContent;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static ToastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ToastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params at inflation; the root is added to it below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ToastBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // With a single required view, a miss always yields the message ending in
        // viewToastTvContent.
        TextView viewToastTvContent = (TextView) rootView.findViewById(R.id.view_toast_tv_content);
        if (viewToastTvContent == null) {
            missingId = "viewToastTvContent";
        } else {
            // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
            return new ToastBinding((LinearLayout) rootView, viewToastTvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
