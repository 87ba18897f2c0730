/*
 * Holds typed references into one inflated screen layout: both inflate forms build the view tree
 * and pass its root to bind, which looks up the one required child by ID and either returns a
 * binding of root plus child or throws. Nothing is stored beyond those two references, which are
 * set once in the private constructor, so callers reach inputMobileView directly.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedex.live.R;
import com.raltedex.live.appview.mobile.InputMobileView;

public final class LiveMobileBindBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final InputMobileView inputMobileView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private LiveMobileBindBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                  @androidx.annotation.NonNull InputMobileView inputMobileView) {
        this.rootView = rootView;
        this.inputMobileView = inputMobileView;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LiveMobileBindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LiveMobileBindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested. The parent is passed only so
        // the inflater can build layout params, and the addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_live_mobile_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LiveMobileBindBinding bind(@androidx.annotation.NonNull View rootView) {
        // CHECKSTYLE:OFF
        String missingId;
        // A missing child breaks out of this block past the return and reaches the throw with its
        // field name set, for example "Missing required view with ID: imv".
        missingId:
        {
            InputMobileView inputMobileView = rootView.findViewById(R.id.imv);
            if (inputMobileView == null) {
                missingId = "imv";
                break missingId;
            }
            return new LiveMobileBindBinding((ConstraintLayout) rootView, inputMobileView);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
