/*
 * Wraps the root LinearLayout of the act_car_mall layout and exposes no child fields. Both inflate
 * overloads build the view tree and hand it to bind. bind checks that the view is non-null, casts
 * it, and stores it as the root that getRoot returns.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * act_car_mall
 */
public final class ActCarMallBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActCarMallBinding(
            @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCarMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCarMallBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes false so the inflater never attaches the view itself, and parent only supplies
        // layout parameters. Attaching is done below, and only when the caller asks for it.
        View root = inflater.inflate(R.layout.act_car_mall, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActCarMallBinding bind(@NonNull View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new ActCarMallBinding(
                (LinearLayout) rootView

        );
    }
}
