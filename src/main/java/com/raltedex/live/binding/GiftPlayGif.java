/*
 * Binds the room_view_gift_play_gif layout, a LinearLayout root with an image view, an inner
 * LinearLayout and a nickname text. The layout is inflated unattached and optionally added to the
 * parent. bind then resolves the three children in order before the private constructor stores
 * them in final fields.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class GiftPlayGif implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView image;

    @androidx.annotation.NonNull
    public final LinearLayout all;

    @androidx.annotation.NonNull
    public final TextView nickname;

    private GiftPlayGif(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull ImageView image,
            @androidx.annotation.NonNull LinearLayout all, @androidx.annotation.NonNull TextView nickname) {
        this.root = root;
        this.image = image;
        this.all = all;
        this.nickname = nickname;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GiftPlayGif inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GiftPlayGif inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_view_gift_play_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GiftPlayGif bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "ivImage";
            // The view with ID iv_image is typed as a plain ImageView here, so any ImageView
            // subclass in the layout also binds.
            ImageView image = rootView.findViewById(R.id.iv_image);
            if (image == null) {
                break missingId;
            }

            missingId = "llAll";
            LinearLayout all = rootView.findViewById(R.id.ll_all);
            if (all == null) {
                break missingId;
            }

            missingId = "tvNickname";
            TextView nickname = rootView.findViewById(R.id.tv_nickname);
            if (nickname == null) {
                break missingId;
            }

            // Reached only when all three children are found. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new GiftPlayGif((LinearLayout) rootView, image, all, nickname);
        }
        // If both iv_image and tv_nickname are missing, only ivImage is named, because the first
        // failed lookup ends the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
