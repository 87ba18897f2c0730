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
 * A view Binding object class for the layout file {@code item_gift_burst.xml}.
 */
public final class GiftBurstBinding2 implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout. bind casts to it, so another root type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_gift_burst_name}.
     */
    @NonNull
    public final TextView giftName;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_gift_burst_sum}.
     */
    @NonNull
    public final TextView giftSum;

    /**
     * {@link View} instance mapped with {@code R.id#view_line}.
     */
    @NonNull
    public final View line;

    /**
     * Called only from bind after all three views were found, so no field is null.
     */
    private GiftBurstBinding2(@NonNull LinearLayout rootView, @NonNull TextView giftName,
            @NonNull TextView giftSum, @NonNull View line) {
        this.rootView = rootView;
        this.giftName = giftName;
        this.giftSum = giftSum;
        this.line = line;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootView, widened to View for the interface.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_gift_burst.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link GiftBurstBinding2} for the included views
     *     of {@code item_gift_burst.xml}.
     */
    @NonNull
    public static GiftBurstBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_gift_burst.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link GiftBurstBinding2} for the included views
     *     of {@code item_gift_burst.xml}.
     */
    @NonNull
    public static GiftBurstBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so inflate returns the layout root rather than parent. parent
        // still provides the root's layout params.
        View root = inflater.inflate(R.layout.item_gift_burst, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_gift_burst.xml}.
     *
     * @param rootView The root view which has included views of {@code item_gift_burst.xml}.
     * @return The instance of {@link GiftBurstBinding2} for the included views
     *     of {@code item_gift_burst.xml}.
     */
    @NonNull
    public static GiftBurstBinding2 bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // Each lookup sets missingId first, so a break names the first view not found and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.tv_gift_burst_name;
            missingId = "tvGiftBurstName";
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_burst_sum;
            missingId = "tvGiftBurstSum";
            TextView giftSum = rootView.findViewById(id);
            if (giftSum == null) {
                break missingId;
            }

            id = R.id.view_line;
            missingId = "viewLine";
            // Typed as plain View, so any view with this ID is accepted; only its absence fails.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            return new GiftBurstBinding2((LinearLayout) rootView, giftName, giftSum, line);
        }
        // Reached only via break, for example "Missing required view with ID: viewLine".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
