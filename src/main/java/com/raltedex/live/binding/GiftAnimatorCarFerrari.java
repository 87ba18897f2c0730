/*
 * Holds direct references to the views of the room_view_gift_animator_car_ferrari layout, so
 * callers can reach the two car rows, their four tyre images and two description texts without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves all
 * eight child views once, in a fixed order, and the private constructor stores them in final
 * fields. An instance is therefore only built from a complete set of views.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class GiftAnimatorCarFerrari implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout carDown;

    @androidx.annotation.NonNull
    public final LinearLayout carUp;

    @androidx.annotation.NonNull
    public final ImageView carDownBackTyre;

    @androidx.annotation.NonNull
    public final ImageView carDownFrontTyre;

    @androidx.annotation.NonNull
    public final ImageView carUpBackTyre;

    @androidx.annotation.NonNull
    public final ImageView carUpFrontTyre;

    @androidx.annotation.NonNull
    public final TextView giftDesc;

    @androidx.annotation.NonNull
    public final TextView giftDescCarUp;

    private GiftAnimatorCarFerrari(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull LinearLayout carDown, @androidx.annotation.NonNull LinearLayout carUp,
            @androidx.annotation.NonNull ImageView carDownBackTyre,
            @androidx.annotation.NonNull ImageView carDownFrontTyre,
            @androidx.annotation.NonNull ImageView carUpBackTyre,
            @androidx.annotation.NonNull ImageView carUpFrontTyre,
            @androidx.annotation.NonNull TextView giftDesc,
            @androidx.annotation.NonNull TextView giftDescCarUp) {
        this.root = root;
        this.carDown = carDown;
        this.carUp = carUp;
        this.carDownBackTyre = carDownBackTyre;
        this.carDownFrontTyre = carDownFrontTyre;
        this.carUpBackTyre = carUpBackTyre;
        this.carUpFrontTyre = carUpFrontTyre;
        this.giftDesc = giftDesc;
        this.giftDescCarUp = giftDescCarUp;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorCarFerrari inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout params from a
        // parent and is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorCarFerrari inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens separately
        // below, so bind always receives the layout root; if inflate attached the view itself, it
        // would return the parent instead.
        View root = inflater.inflate(R.layout.room_view_gift_animator_car_ferrari, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorCarFerrari bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "flCarDown";
            // findViewById searches rootView and its descendants, so each lookup stays inside this
            // layout even where another layout uses the same ID, such as tv_gift_desc.
            LinearLayout carDown = rootView.findViewById(R.id.fl_car_down);
            if (carDown == null) {
                break missingId;
            }

            missingId = "flCarUp";
            LinearLayout carUp = rootView.findViewById(R.id.fl_car_up);
            if (carUp == null) {
                break missingId;
            }

            missingId = "ivCarDownBackTyre";
            ImageView carDownBackTyre = rootView.findViewById(R.id.iv_car_down_back_tyre);
            if (carDownBackTyre == null) {
                break missingId;
            }

            missingId = "ivCarDownFrontTyre";
            ImageView carDownFrontTyre = rootView.findViewById(R.id.iv_car_down_front_tyre);
            if (carDownFrontTyre == null) {
                break missingId;
            }

            missingId = "ivCarUpBackTyre";
            ImageView carUpBackTyre = rootView.findViewById(R.id.iv_car_up_back_tyre);
            if (carUpBackTyre == null) {
                break missingId;
            }

            missingId = "ivCarUpFrontTyre";
            ImageView carUpFrontTyre = rootView.findViewById(R.id.iv_car_up_front_tyre);
            if (carUpFrontTyre == null) {
                break missingId;
            }

            missingId = "tvGiftDesc";
            TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
            if (giftDesc == null) {
                break missingId;
            }

            missingId = "tvGiftDescCarUp";
            TextView giftDescCarUp = rootView.findViewById(R.id.tv_gift_desc_car_up);
            if (giftDescCarUp == null) {
                break missingId;
            }

            // Reached only when all eight lookups have succeeded. The cast throws
            // ClassCastException if the root passed in is not a LinearLayout.
            return new GiftAnimatorCarFerrari((LinearLayout) rootView, carDown, carUp,
                    carDownBackTyre, carDownFrontTyre, carUpBackTyre, carUpFrontTyre, giftDesc,
                    giftDescCarUp);
        }
        // Lookups run in declaration order, so only the first gap is reported. For example, if
        // fl_car_down is present but fl_car_up is missing, the message ends in flCarUp even if
        // later views are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
