/*
 * Wraps the root of the view_state_error_net layout, a PercentLinearLayout, with no child views
 * held by reference. inflate creates the layout and passes it to bind, which rejects null and
 * casts the root.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ErrorNetStateBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final PercentLinearLayout rootView;

    private ErrorNetStateBinding(@androidx.annotation.NonNull PercentLinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public PercentLinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ErrorNetStateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ErrorNetStateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // root; the add below runs only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_state_error_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ErrorNetStateBinding bind(@androidx.annotation.NonNull View rootView) {
        // Null is checked explicitly and thrown as a NullPointerException carrying rootView; a
        // root that is not a PercentLinearLayout throws ClassCastException instead.
        if (rootView != null) {
            return new ErrorNetStateBinding((PercentLinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
