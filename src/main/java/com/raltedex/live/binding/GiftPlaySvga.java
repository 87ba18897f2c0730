/*
 * Binds the room_view_gift_play_svga layout, which uses the same three child IDs as the gif
 * binding but expects an SVGAImageView from the SVGA player library under iv_image. The inflate
 * overloads end in bind. bind resolves the image, an inner LinearLayout and a nickname text in
 * order and throws on the first one missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class GiftPlaySvga implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final SVGAImageView image;

    @androidx.annotation.NonNull
    public final LinearLayout all;

    @androidx.annotation.NonNull
    public final TextView nickname;

    private GiftPlaySvga(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull SVGAImageView image, @androidx.annotation.NonNull LinearLayout all,
            @androidx.annotation.NonNull TextView nickname) {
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
    public static GiftPlaySvga inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GiftPlaySvga inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_view_gift_play_svga, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GiftPlaySvga bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "ivImage";
            // The assignment casts whatever view has ID iv_image to SVGAImageView. A layout that
            // declares a plain ImageView there throws ClassCastException rather than
            // NullPointerException.
            SVGAImageView image = rootView.findViewById(R.id.iv_image);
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

            // The root is cast to LinearLayout. This line is reached only when all three lookups
            // returned views.
            return new GiftPlaySvga((LinearLayout) rootView, image, all, nickname);
        }
        // The message carries the ID name; for example, it ends in llAll when only ll_all is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
