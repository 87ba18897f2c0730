/*
 * Gives typed access to the three child views of the item_share_view layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind, which finds iv_image,
 * ll_share and tv_name in that order. bind returns an instance only if all three exist, otherwise
 * it throws naming the first missing one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ShareViewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * A LinearLayout found under ll_share, held apart from rootView, which is the layout's root.
     */
    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TextView name;

    private ShareViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout share, @NonNull TextView name) {
        this.rootView = rootView;
        this.image = image;
        this.share = share;
        this.name = name;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from its layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the item root rather than parent, so bind searches the right
        // tree.
        View root = inflater.inflate(R.layout.item_share_view, parent, false);
        // parent must be non-null whenever this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareViewItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing breaks out with its name.
        String missingId;
        missingId:
        {
            // A missing iv_image ends with "Missing required view with ID: ivImage"; later names
            // are reported only if the earlier ones were found.
            missingId = "ivImage";
            ImageView image = rootView.findViewById(R.id.iv_image);
            if (image == null) {
                break missingId;
            }

            missingId = "llShare";
            LinearLayout share = rootView.findViewById(R.id.ll_share);
            if (share == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShareViewItemBinding((LinearLayout) rootView, image, share, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
