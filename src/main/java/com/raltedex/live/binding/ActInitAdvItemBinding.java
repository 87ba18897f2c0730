package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * A view Binding object class for the layout file {@code item_iv_act_init_adv_list.xml}.
 */
public final class ActInitAdvItemBinding implements ViewBinding {
    /**
     * The layout has no child views: its single ImageView is the root, so this class exposes no
     * other fields.
     */
    @NonNull
    private final ImageView rootView;

    private ActInitAdvItemBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ImageView as getRootView, widened to View for ViewBinding.
        return getRootView();
    }

    @NonNull
    public ImageView getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_iv_act_init_adv_list.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link ActInitAdvItemBinding} for the included views
     *     of {@code item_iv_act_init_adv_list.xml}.
     */
    @NonNull
    public static ActInitAdvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_iv_act_init_adv_list.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link ActInitAdvItemBinding} for the included views
     *     of {@code item_iv_act_init_adv_list.xml}.
     */
    @NonNull
    public static ActInitAdvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so inflate returns the ImageView itself rather than parent. parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_iv_act_init_adv_list, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_iv_act_init_adv_list.xml}.
     *
     * @param rootView The root view which has included views of {@code item_iv_act_init_adv_list.xml}.
     * @return The instance of {@link ActInitAdvItemBinding} for the included views
     *     of {@code item_iv_act_init_adv_list.xml}.
     */
    @NonNull
    public static ActInitAdvItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime. This check turns a null argument into a
        // NullPointerException with the message "rootView", and it is the only validation here
        // because there are no child lookups.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView must itself be an ImageView; any other view type throws ClassCastException
        // here.
        return new ActInitAdvItemBinding((ImageView) rootView);
    }
}
