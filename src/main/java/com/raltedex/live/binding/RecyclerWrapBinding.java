/*
 * Binds the base_view_recycler_wrap layout, a LinearLayout root holding an FRecyclerView and an
 * FStateLayout. inflate builds the tree and delegates to bind, which returns a binding only when
 * both children are present and otherwise throws, naming the first one missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class RecyclerWrapBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FRecyclerView viewRecycler;

    @androidx.annotation.NonNull
    public final FStateLayout viewStateLayout;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private RecyclerWrapBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                @androidx.annotation.NonNull FRecyclerView viewRecycler,
                                @androidx.annotation.NonNull FStateLayout viewStateLayout) {
        this.rootView = rootView;
        this.viewRecycler = viewRecycler;
        this.viewStateLayout = viewStateLayout;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RecyclerWrapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RecyclerWrapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false: the parent only shapes the root's layout params, and addView
        // attaches it. That step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.base_view_recycler_wrap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RecyclerWrapBinding bind(@androidx.annotation.NonNull View rootView) {
        // CHECKSTYLE:OFF
        String missingId;
        // viewRecycler is checked before viewStateLayout, so if both are absent the message names
        // only viewRecycler.
        missingId:
        {
            FRecyclerView viewRecycler = rootView.findViewById(R.id.view_recycler);
            if (viewRecycler == null) {
                missingId = "viewRecycler";
                break missingId;
            }
            // Other bindings here look up this same ID with other types; in this layout the view
            // under it must be an FStateLayout.
            FStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
            if (viewStateLayout == null) {
                missingId = "viewStateLayout";
                break missingId;
            }
            // The root cast expects the LinearLayout that this layout's root is; given another
            // view type it throws ClassCastException.
            return new RecyclerWrapBinding((LinearLayout) rootView, viewRecycler, viewStateLayout);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
