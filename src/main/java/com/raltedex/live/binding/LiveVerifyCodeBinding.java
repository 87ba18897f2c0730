/*
 * Wraps the activity_live_verify_code layout in a typed holder. inflate builds the tree and passes
 * the root to bind, which requires one child, verifyCodeView, and returns a binding of root and
 * child or throws if that child is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedex.live.R;
import com.raltedex.live.appview.mobile.VerifyCodeView;

public final class LiveVerifyCodeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final VerifyCodeView verifyCodeView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private LiveVerifyCodeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                  @androidx.annotation.NonNull VerifyCodeView verifyCodeView) {
        this.rootView = rootView;
        this.verifyCodeView = verifyCodeView;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LiveVerifyCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflater has no container to build layout
        // params from, so the layout root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LiveVerifyCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_live_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LiveVerifyCodeBinding bind(@androidx.annotation.NonNull View rootView) {
        // CHECKSTYLE:OFF
        String missingId;
        missingId:
        {
            // findViewById searches the root and its descendants. A null result sends control out
            // of the labeled block to the throw, so a caller never gets a binding whose
            // verifyCodeView is null.
            VerifyCodeView verifyCodeView = rootView.findViewById(R.id.vcv);
            if (verifyCodeView == null) {
                missingId = "vcv";
                break missingId;
            }
            // Casting to ConstraintLayout assumes bind is given the layout's root; a root of a
            // different type fails here with ClassCastException.
            return new LiveVerifyCodeBinding((ConstraintLayout) rootView, verifyCodeView);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
