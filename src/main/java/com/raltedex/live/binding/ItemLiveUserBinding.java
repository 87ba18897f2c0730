/*
 * Binds the item_live_user layout, a RelativeLayout with a background image and two round images,
 * to public final fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks iv_bg, iv_level and iv_pic in that order and returns a binding only when all three
 * exist. Otherwise it throws, naming the first absent view.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class ItemLiveUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView bg;

    /**
     * Both level and pic are CircleImageView, while bg is a plain ImageView.
     */
    @NonNull
    public final CircleImageView level;

    @NonNull
    public final CircleImageView pic;

    private ItemLiveUserBinding(@NonNull RelativeLayout root, @NonNull ImageView bg,
            @NonNull CircleImageView level, @NonNull CircleImageView pic) {
        this.root = root;
        this.bg = bg;
        this.level = level;
        this.pic = pic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; if attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_live_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveUserBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "ivBg";
            ImageView bg = rootView.findViewById(R.id.iv_bg);
            if (bg == null) {
                break missingId;
            }

            missingId = "ivLevel";
            // The cast happens at assignment, so a view of the wrong type under iv_level throws
            // ClassCastException rather than taking the missing-view path.
            CircleImageView level = rootView.findViewById(R.id.iv_level);
            if (level == null) {
                break missingId;
            }

            missingId = "ivPic";
            CircleImageView pic = rootView.findViewById(R.id.iv_pic);
            if (pic == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemLiveUserBinding((RelativeLayout) rootView, bg, level, pic);
        }
        // Example: if iv_bg exists but iv_level does not, the message ends in "ivLevel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
