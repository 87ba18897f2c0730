/*
 * Binds the room_view_gift_animator_rocket1 layout: a FrameLayout root holding a LinearLayout, a
 * rocket image, a smoke image and two text views, one for the description and one stored as
 * number. inflate always routes through bind, which checks the five children in order. A
 * successful result means every public field refers to a view found under the same root.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class GiftAnimatorRocket1 implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout rocketRoot;

    @androidx.annotation.NonNull
    public final ImageView rocket;

    @androidx.annotation.NonNull
    public final ImageView rocketSmoke;

    @androidx.annotation.NonNull
    public final TextView giftDesc;

    @androidx.annotation.NonNull
    public final TextView number;

    private GiftAnimatorRocket1(@androidx.annotation.NonNull FrameLayout root,
            @androidx.annotation.NonNull LinearLayout rocketRoot, @androidx.annotation.NonNull ImageView rocket,
            @androidx.annotation.NonNull ImageView rocketSmoke, @androidx.annotation.NonNull TextView giftDesc,
            @androidx.annotation.NonNull TextView number) {
        this.root = root;
        this.rocketRoot = rocketRoot;
        this.rocket = rocket;
        this.rocketSmoke = rocketSmoke;
        this.giftDesc = giftDesc;
        this.number = number;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorRocket1 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach turned off, so the root of the returned binding
        // is detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorRocket1 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater never attaches here, the view handed to bind is always this
        // layout's root. It is added to the parent afterwards only when requested.
        View root = inflater.inflate(R.layout.room_view_gift_animator_rocket1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorRocket1 bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "flRocketRoot";
            LinearLayout rocketRoot = rootView.findViewById(R.id.fl_rocket_root);
            if (rocketRoot == null) {
                break missingId;
            }

            missingId = "ivRocket";
            ImageView rocket = rootView.findViewById(R.id.iv_rocket);
            if (rocket == null) {
                break missingId;
            }

            missingId = "ivRocketSmoke";
            ImageView rocketSmoke = rootView.findViewById(R.id.iv_rocket_smoke);
            if (rocketSmoke == null) {
                break missingId;
            }

            missingId = "tvGiftDesc";
            TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
            if (giftDesc == null) {
                break missingId;
            }

            missingId = "tvNumber";
            TextView number = rootView.findViewById(R.id.tv_number);
            if (number == null) {
                break missingId;
            }

            // All five children were found. The root cast requires a FrameLayout, matching the
            // type of the root field.
            return new GiftAnimatorRocket1((FrameLayout) rootView, rocketRoot, rocket, rocketSmoke,
                    giftDesc, number);
        }
        // Example: a tree with every view except tv_number fails here with a message ending in
        // tvNumber, since that lookup comes last.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
