/*
 * Binds the room_view_large_gift_info_control layout, whose root is the app's
 * CustomHorizontalScrollView and whose one required child is a FrameLayout container. inflate
 * produces that scroll view unattached and optionally adds it to the parent. bind checks for the
 * container before wrapping the root and the container together.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.R;
import com.raltedex.live.view.CustomHorizontalScrollView;

public final class LargeGiftInfoControl implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final CustomHorizontalScrollView root;

    @androidx.annotation.NonNull
    public final FrameLayout container;

    private LargeGiftInfoControl(@androidx.annotation.NonNull CustomHorizontalScrollView root,
            @androidx.annotation.NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomHorizontalScrollView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LargeGiftInfoControl inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LargeGiftInfoControl inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_view_large_gift_info_control, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LargeGiftInfoControl bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.fl_container_large_gift_info;
        FrameLayout container = rootView.findViewById(id);
        if (container == null) {
            String missingId = "flContainerLargeGiftInfo";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a CustomHorizontalScrollView. Any other root
        // class throws ClassCastException here, after the container was already found.
        return new LargeGiftInfoControl((CustomHorizontalScrollView) rootView, container);
    }
}
