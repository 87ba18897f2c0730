/*
 * Wraps the root of the view_state_to8to_empty_content layout, a PercentLinearLayout, and holds no
 * child views, so the binding carries only that root. inflate builds the layout and hands it to
 * bind, which checks for null and casts.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class EmptyContentStateBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final PercentLinearLayout root;

    private EmptyContentStateBinding(@androidx.annotation.NonNull PercentLinearLayout rootView) {
        this.root = rootView;
    }

    @androidx.annotation.NonNull
    public PercentLinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static EmptyContentStateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyContentStateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it below when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.view_state_to8to_empty_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyContentStateBinding bind(@androidx.annotation.NonNull View rootView) {
        // A null root is still checked at run time despite the annotation and reported with the
        // message rootView; a root of another type fails the cast instead.
        if (rootView != null) {
            return new EmptyContentStateBinding((PercentLinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
