package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * A view Binding object class for the layout file {@code item_frag_user_home.xml}.
 */
public final class UserHomeItemBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout. bind casts to it, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_key}.
     */
    @NonNull
    public final TextView key;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_value}.
     */
    @NonNull
    public final TextView value;

    /**
     * Only bind calls this, once both text views were found, so key and value are never null.
     */
    private UserHomeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView key, @NonNull TextView value) {
        this.rootView = rootView;
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same LinearLayout as getRootView, typed as View for ViewBinding.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_frag_user_home.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link UserHomeItemBinding} for the included views
     *     of {@code item_frag_user_home.xml}.
     */
    @NonNull
    public static UserHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_frag_user_home.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link UserHomeItemBinding} for the included views
     *     of {@code item_frag_user_home.xml}.
     */
    @NonNull
    public static UserHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, not parent. parent is still
        // used for layout params, and attaching happens below when asked.
        View root = inflater.inflate(R.layout.item_frag_user_home, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_frag_user_home.xml}.
     *
     * @param rootView The root view which has included views of {@code item_frag_user_home.xml}.
     * @return The instance of {@link UserHomeItemBinding} for the included views
     *     of {@code item_frag_user_home.xml}.
     */
    @NonNull
    public static UserHomeItemBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // missingId is set before each lookup, so a break reports the first view missing from
        // rootView and its descendants.
        missingId: {
            id = R.id.tv_key;
            missingId = "tvKey";
            TextView key = rootView.findViewById(id);
            if (key == null) {
                break missingId;
            }

            id = R.id.tv_value;
            missingId = "tvValue";
            TextView value = rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }

            return new UserHomeItemBinding((LinearLayout) rootView, key, value);
        }
        // Reached only by break, for example "Missing required view with ID: tvValue" when
        // tv_value is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
