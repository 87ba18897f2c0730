/*
 * Binds an empty-state view made of an image and a text inside a percent-based linear layout root.
 * Either `inflate` overload builds the tree and passes it to `bind`. `bind` requires both children
 * and otherwise throws, naming the first one absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class StateEmptyContentBinding implements ViewBinding {
    /**
     * Typed as a percent-based linear layout, so `getRootLayout` returns that subtype, while
     * `getRoot` returns the same object as `View`.
     */
    @NonNull
    private final PercentLinearLayout root;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final TextView tvEmpty;

    private StateEmptyContentBinding(@NonNull PercentLinearLayout root, @NonNull ImageView ivEmpty,
                                     @NonNull TextView tvEmpty) {
        this.root = root;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public PercentLinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static StateEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must add the view somewhere for it
        // to show.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateEmptyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // `attachToParent` true requires a non-null parent for the `addView` call; the parent also
        // supplies layout params during inflation.
        View root = inflater.inflate(R.layout.view_state_empty_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateEmptyContentBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is named in the exception.
        String missingId;
        ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
        if (ivEmpty != null) {
            TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
            if (tvEmpty != null) {
                // The cast needs the layout root to be the percent-based linear layout, and throws
                // `ClassCastException` otherwise.
                return new StateEmptyContentBinding((PercentLinearLayout) rootView, ivEmpty,
                        tvEmpty);
            }
            missingId = "tvEmpty";
        } else {
            missingId = "ivEmpty";
        }
        // Example: a root containing `tvEmpty` but not `ivEmpty` fails on the first check, so the
        // message names `ivEmpty` even though the text view exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
