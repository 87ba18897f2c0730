/*
 * Binds the room_view_gift_animator_plane2 layout, whose root is a FrameLayout rather than a
 * LinearLayout. Under it are a cloud frame, four cloud images, a plane image, a LinearLayout
 * stored as planeLayout, and a description text. Callers go through inflate or call bind directly
 * on an existing view. bind resolves all eight children in a fixed order and builds the binding
 * only when every one is found; otherwise it throws NullPointerException naming the first gap.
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

public final class GiftAnimatorPlane2 implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout cloud;

    @androidx.annotation.NonNull
    public final ImageView cloud1;

    @androidx.annotation.NonNull
    public final ImageView cloud2;

    @androidx.annotation.NonNull
    public final ImageView cloud3;

    @androidx.annotation.NonNull
    public final ImageView cloud4;

    @androidx.annotation.NonNull
    public final ImageView plane;

    @androidx.annotation.NonNull
    public final LinearLayout planeLayout;

    @androidx.annotation.NonNull
    public final TextView giftDesc;

    private GiftAnimatorPlane2(@androidx.annotation.NonNull FrameLayout root,
            @androidx.annotation.NonNull FrameLayout cloud, @androidx.annotation.NonNull ImageView cloud1,
            @androidx.annotation.NonNull ImageView cloud2, @androidx.annotation.NonNull ImageView cloud3,
            @androidx.annotation.NonNull ImageView cloud4, @androidx.annotation.NonNull ImageView plane,
            @androidx.annotation.NonNull LinearLayout planeLayout, @androidx.annotation.NonNull TextView giftDesc) {
        this.root = root;
        this.cloud = cloud;
        this.cloud1 = cloud1;
        this.cloud2 = cloud2;
        this.cloud3 = cloud3;
        this.cloud4 = cloud4;
        this.plane = plane;
        this.planeLayout = planeLayout;
        this.giftDesc = giftDesc;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorPlane2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorPlane2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own FrameLayout. Letting it
        // attach would return the parent instead and break the cast in bind.
        View root = inflater.inflate(R.layout.room_view_gift_animator_plane2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GiftAnimatorPlane2 bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "flCloud";
            FrameLayout cloud = rootView.findViewById(R.id.fl_cloud);
            if (cloud == null) {
                break missingId;
            }

            missingId = "ivCloud1";
            ImageView cloud1 = rootView.findViewById(R.id.iv_cloud1);
            if (cloud1 == null) {
                break missingId;
            }

            missingId = "ivCloud2";
            ImageView cloud2 = rootView.findViewById(R.id.iv_cloud2);
            if (cloud2 == null) {
                break missingId;
            }

            missingId = "ivCloud3";
            ImageView cloud3 = rootView.findViewById(R.id.iv_cloud3);
            if (cloud3 == null) {
                break missingId;
            }

            missingId = "ivCloud4";
            ImageView cloud4 = rootView.findViewById(R.id.iv_cloud4);
            if (cloud4 == null) {
                break missingId;
            }

            missingId = "ivPlane";
            ImageView plane = rootView.findViewById(R.id.iv_plane);
            if (plane == null) {
                break missingId;
            }

            missingId = "llPlane";
            // ll_plane is looked up separately from iv_plane, and both must exist for the binding
            // to be built.
            LinearLayout planeLayout = rootView.findViewById(R.id.ll_plane);
            if (planeLayout == null) {
                break missingId;
            }

            missingId = "tvGiftDesc";
            TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
            if (giftDesc == null) {
                break missingId;
            }

            // Reached only after the eighth lookup succeeds. Passing a view whose class is not
            // FrameLayout throws ClassCastException at this cast.
            return new GiftAnimatorPlane2((FrameLayout) rootView, cloud, cloud1, cloud2, cloud3,
                    cloud4, plane, planeLayout, giftDesc);
        }
        // For example, with fl_cloud and iv_cloud1 present but iv_cloud2 missing, the message ends
        // in ivCloud2 and the remaining five IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
