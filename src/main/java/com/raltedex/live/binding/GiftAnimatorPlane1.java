/*
 * Binds the room_view_gift_animator_plane1 layout: a LinearLayout root containing an animator
 * frame, four screw images and a description text. The inflate overloads produce the root view and
 * finish in bind. bind looks up the six children one after another, stops at the first one that is
 * absent, and otherwise passes the full set to the private constructor. The public fields are
 * final, so the references stay fixed for the life of the binding and tied to the views under that
 * one root.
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

public final class GiftAnimatorPlane1 implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout animator;

    @androidx.annotation.NonNull
    public final ImageView screw1;

    @androidx.annotation.NonNull
    public final ImageView screw2;

    @androidx.annotation.NonNull
    public final ImageView screw3;

    @androidx.annotation.NonNull
    public final ImageView screw4;

    @androidx.annotation.NonNull
    public final TextView giftDesc;

    private GiftAnimatorPlane1(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull FrameLayout animator, @androidx.annotation.NonNull ImageView screw1,
            @androidx.annotation.NonNull ImageView screw2, @androidx.annotation.NonNull ImageView screw3,
            @androidx.annotation.NonNull ImageView screw4, @androidx.annotation.NonNull TextView giftDesc) {
        this.root = root;
        this.animator = animator;
        this.screw1 = screw1;
        this.screw2 = screw2;
        this.screw3 = screw3;
        this.screw4 = screw4;
        this.giftDesc = giftDesc;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorPlane1 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The one-argument form is the same as passing no parent and no attach, so the view comes
        // back unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorPlane1 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_view_gift_animator_plane1, parent, false);
        // Adding the view here, after inflation, means bind still gets the layout root. A true
        // flag with a null parent throws NullPointerException from this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorPlane1 bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "flAnimator";
            FrameLayout animator = rootView.findViewById(R.id.fl_animator);
            if (animator == null) {
                break missingId;
            }

            missingId = "ivScrew1";
            // Each of the four screw lookups needs its own ID. A layout with only iv_screw1 to
            // iv_screw3 fails at ivScrew4, even though the others resolved.
            ImageView screw1 = rootView.findViewById(R.id.iv_screw1);
            if (screw1 == null) {
                break missingId;
            }

            missingId = "ivScrew2";
            ImageView screw2 = rootView.findViewById(R.id.iv_screw2);
            if (screw2 == null) {
                break missingId;
            }

            missingId = "ivScrew3";
            ImageView screw3 = rootView.findViewById(R.id.iv_screw3);
            if (screw3 == null) {
                break missingId;
            }

            missingId = "ivScrew4";
            ImageView screw4 = rootView.findViewById(R.id.iv_screw4);
            if (screw4 == null) {
                break missingId;
            }

            missingId = "tvGiftDesc";
            TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
            if (giftDesc == null) {
                break missingId;
            }

            // Casting the root to LinearLayout matches the return type of getRoot. A root of a
            // different class throws ClassCastException here.
            return new GiftAnimatorPlane1((LinearLayout) rootView, animator, screw1, screw2, screw3,
                    screw4, giftDesc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
