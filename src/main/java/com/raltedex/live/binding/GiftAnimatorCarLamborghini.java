/*
 * Binds the room_view_gift_animator_car_lamborghini layout, whose LinearLayout root holds a car
 * frame, a front tyre image and a description text. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then hand the root to bind. bind resolves
 * the three children in order and fails fast on the first missing one.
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

public final class GiftAnimatorCarLamborghini implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout car;

    @androidx.annotation.NonNull
    public final ImageView carFrontTyre;

    @androidx.annotation.NonNull
    public final TextView giftDesc;

    private GiftAnimatorCarLamborghini(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull FrameLayout car, @androidx.annotation.NonNull ImageView carFrontTyre,
            @androidx.annotation.NonNull TextView giftDesc) {
        this.root = root;
        this.car = car;
        this.carFrontTyre = carFrontTyre;
        this.giftDesc = giftDesc;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorCarLamborghini inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorCarLamborghini inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which is
        // the view bind needs to cast. The parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.room_view_gift_animator_car_lamborghini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorCarLamborghini bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "flCar";
            FrameLayout car = rootView.findViewById(R.id.fl_car);
            if (car == null) {
                break missingId;
            }

            missingId = "ivCarFrontTyre";
            ImageView carFrontTyre = rootView.findViewById(R.id.iv_car_front_tyre);
            if (carFrontTyre == null) {
                break missingId;
            }

            missingId = "tvGiftDesc";
            TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
            if (giftDesc == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout. Otherwise this cast throws
            // ClassCastException, even though all three lookups have already succeeded.
            return new GiftAnimatorCarLamborghini((LinearLayout) rootView, car, carFrontTyre,
                    giftDesc);
        }
        // Example: a layout that keeps fl_car but lacks iv_car_front_tyre throws with a message
        // ending in ivCarFrontTyre, and tv_gift_desc is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
