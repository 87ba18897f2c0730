/*
 * Gives typed access to the views of the item_user_account_recharge_type layout, whose root is a
 * CardView rather than a LinearLayout. inflate inflates it and passes the root to bind, which
 * requires iv_check, iv_icon and tv_name in that order. If any is missing, bind throws with that
 * view's label; otherwise it wraps them in an immutable instance.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class UserAccountRechargeTypeItemBinding implements ViewBinding {
    /**
     * Typed as CardView, so getRoot returns the card itself, with no cast needed by the caller.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    private UserAccountRechargeTypeItemBinding(@NonNull CardView rootView, @NonNull ImageView check, @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.check = check;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAccountRechargeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the card's layout attributes produce no LayoutParams until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAccountRechargeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the CardView root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.item_user_account_recharge_type, parent, false);
        // addView runs on parent directly, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAccountRechargeTypeItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing breaks out with its name.
        String missingId;
        missingId:
        {
            // If iv_check is absent the message names ivCheck, even if later views are missing
            // too.
            missingId = "ivCheck";
            ImageView check = rootView.findViewById(R.id.iv_check);
            if (check == null) {
                break missingId;
            }

            missingId = "ivIcon";
            ImageView icon = rootView.findViewById(R.id.iv_icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, after all children
            // were found.
            return new UserAccountRechargeTypeItemBinding((CardView) rootView, check, icon, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
