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
import com.sd.libcore.view.CircleImageView;

/**
 * A view Binding object class for the layout file {@code item_cont_me.xml}.
 */
public final class ContMeBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout. bind casts to that type, so any other root
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#civ_head_me}.
     */
    @NonNull
    public final CircleImageView head;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_me}.
     */
    @NonNull
    public final TextView me;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_me_number}.
     */
    @NonNull
    public final TextView meNumber;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#v_icon}.
     */
    @NonNull
    public final CircleImageView icon;

    /**
     * Only bind calls this, once all four views are found, so every field is non-null.
     */
    private ContMeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView head, @NonNull TextView me,
            @NonNull TextView meNumber, @NonNull CircleImageView icon) {
        this.rootView = rootView;
        this.head = head;
        this.me = me;
        this.meNumber = meNumber;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootView, widened to View for ViewBinding.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_cont_me.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link ContMeBinding} for the included views
     *     of {@code item_cont_me.xml}.
     */
    @NonNull
    public static ContMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_cont_me.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link ContMeBinding} for the included views
     *     of {@code item_cont_me.xml}.
     */
    @NonNull
    public static ContMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout root itself instead of parent. parent
        // still supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_cont_me, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_cont_me.xml}.
     *
     * @param rootView The root view which has included views of {@code item_cont_me.xml}.
     * @return The instance of {@link ContMeBinding} for the included views
     *     of {@code item_cont_me.xml}.
     */
    @NonNull
    public static ContMeBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // missingId is updated before each lookup, so a break names the first view that
        // findViewById found neither in rootView nor in its descendants.
        missingId: {
            id = R.id.civ_head_me;
            missingId = "civHeadMe";
            CircleImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.tv_me;
            missingId = "tvMe";
            TextView me = rootView.findViewById(id);
            if (me == null) {
                break missingId;
            }

            id = R.id.tv_me_number;
            missingId = "tvMeNumber";
            TextView meNumber = rootView.findViewById(id);
            if (meNumber == null) {
                break missingId;
            }

            id = R.id.v_icon;
            missingId = "vIcon";
            // The field is named icon, but a missing view is reported as "vIcon", after
            // R.id.v_icon.
            CircleImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new ContMeBinding((LinearLayout) rootView, head, me, meNumber, icon);
        }
        // Reached only by break, for example "Missing required view with ID: tvMeNumber".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
