package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * A view Binding object class for the layout file {@code item_label.xml}.
 */
public final class LabelBinding implements ViewBinding {
    /**
     * The root is the layout's top-level FrameLayout. bind casts to it, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_label}.
     */
    @NonNull
    public final TextView label;

    /**
     * Only bind calls this, after tv_label was found, so label is never null.
     */
    private LabelBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same FrameLayout as getRootView, typed as View for ViewBinding.
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_label.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link LabelBinding} for the included views
     *     of {@code item_label.xml}.
     */
    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_label.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link LabelBinding} for the included views
     *     of {@code item_label.xml}.
     */
    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false so the returned view is the layout root, not parent.
        // parent still determines layout params.
        View root = inflater.inflate(R.layout.item_label, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_label.xml}.
     *
     * @param rootView The root view which has included views of {@code item_label.xml}.
     * @return The instance of {@link LabelBinding} for the included views
     *     of {@code item_label.xml}.
     */
    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // bind only checks for tv_label under a FrameLayout root, so any root meeting both
        // conditions binds, whatever layout it came from.
        missingId: {
            id = R.id.tv_label;
            missingId = "tvLabel";
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new LabelBinding((FrameLayout) rootView, label);
        }
        // Reached only when tv_label is absent; the message then reads "Missing required view with
        // ID: tvLabel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
