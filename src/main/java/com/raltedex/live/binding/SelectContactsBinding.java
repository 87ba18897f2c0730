/*
 * Gives typed access to the root LinearLayout of R.layout.act_select_contacts and the single
 * FrameLayout flContent inside it. inflate builds the tree and hands it to bind, which throws
 * NullPointerException if fl_content is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltedex.live.R;

public final class SelectContactsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout flContent;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private SelectContactsBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SelectContactsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SelectContactsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching keeps the returned view as the layout root. When attachToParent is true,
        // it is added by hand, so parent must then be non-null.
        final View view = inflater.inflate(R.layout.act_select_contacts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static SelectContactsBinding bind(@androidx.annotation.NonNull View rootView) {
        // findViewById also matches rootView itself, but the root is cast to LinearLayout below,
        // so flContent, a FrameLayout, must be a different view inside it.
        FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
        if (flContent == null) {
            String missingId = "flContent";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException even though
        // flContent was found.
        return new SelectContactsBinding((LinearLayout) rootView, flContent);
    }
}
