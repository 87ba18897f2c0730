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
 * A view Binding object class for the layout file {@code item_label_state.xml}.
 */
public final class LabelStateBinding implements ViewBinding {
    /**
     * The root is the layout's top-level FrameLayout. bind casts to it, so any other root type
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
     * Called only from bind once tv_label was found, so label is non-null.
     */
    private LabelStateBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, widened to View as ViewBinding requires.
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_label_state.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link LabelStateBinding} for the included views
     *     of {@code item_label_state.xml}.
     */
    @NonNull
    public static LabelStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_label_state.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link LabelStateBinding} for the included views
     *     of {@code item_label_state.xml}.
     */
    @NonNull
    public static LabelStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so inflate returns this layout's root rather than parent. parent is
        // still used for the root's layout params.
        View root = inflater.inflate(R.layout.item_label_state, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_label_state.xml}.
     *
     * @param rootView The root view which has included views of {@code item_label_state.xml}.
     * @return The instance of {@link LabelStateBinding} for the included views
     *     of {@code item_label_state.xml}.
     */
    @NonNull
    public static LabelStateBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        missingId: {
            // Same ID as LabelBinding uses. Only the presence of tv_label is checked, so this does
            // not tell the two layouts apart.
            id = R.id.tv_label;
            missingId = "tvLabel";
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new LabelStateBinding((FrameLayout) rootView, label);
        }
        // Only reachable when tv_label is missing, giving "Missing required view with ID:
        // tvLabel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
