/*
 * Binds the item_location_select layout, a LinearLayout with one text view, to a public field.
 * Both inflate overloads inflate the layout and hand its root to bind, which requires tv_location
 * to be present.
 */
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

public final class ItemLocationSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView location;

    private ItemLocationSelectBinding(@NonNull LinearLayout root, @NonNull TextView location) {
        this.root = root;
        this.location = location;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_location_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationSelectBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "tvLocation";
            TextView location = rootView.findViewById(R.id.tv_location);
            if (location == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ItemLocationSelectBinding((LinearLayout) rootView, location);
        }
        // The only possible message here ends in "tvLocation".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
