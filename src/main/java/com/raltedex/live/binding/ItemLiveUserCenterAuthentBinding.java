/*
 * Binds the item_live_user_center_authent layout, a LinearLayout with one text view, to a public
 * field. Both inflate overloads inflate the layout and pass its root to bind, which requires
 * item_authentication_type to be present.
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

public final class ItemLiveUserCenterAuthentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView authenticationType;

    private ItemLiveUserCenterAuthentBinding(@NonNull LinearLayout root,
            @NonNull TextView authenticationType) {
        this.root = root;
        this.authenticationType = authenticationType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveUserCenterAuthentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent layout params, and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveUserCenterAuthentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done only by addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_user_center_authent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveUserCenterAuthentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "itemAuthenticationType";
            TextView authenticationType = rootView.findViewById(R.id.item_authentication_type);
            if (authenticationType == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ItemLiveUserCenterAuthentBinding((LinearLayout) rootView,
                    authenticationType);
        }
        // With a single lookup, the only possible message ends in "itemAuthenticationType".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
