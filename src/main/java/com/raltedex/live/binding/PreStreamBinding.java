/*
 * Gives typed access to the video surface and controller container of the pre-stream layout.
 * inflate builds the tree and calls bind, bind resolves each view by ID and throws on the first
 * one absent, and the private constructor stores the results in final fields.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedex.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of R.layout.activity_live_raltedex_pre_stream: a nested ConstraintLayout, a
 * controller container and a TXCloudVideoView. All three must be present for bind() to return.
 */
public final class PreStreamBinding implements androidx.viewbinding.ViewBinding {
    /**
     * rootView is the view passed to bind, and roomRootView is found inside it by ID. findViewById
     * also checks the root itself, so both fields can refer to the same object if the root carries
     * that ID.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ConstraintLayout roomRootView;

    @androidx.annotation.NonNull
    public final FrameLayout flControllerContainer;

    @androidx.annotation.NonNull
    public final TXCloudVideoView viewVideo;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private PreStreamBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout roomRootView,
            @androidx.annotation.NonNull FrameLayout flControllerContainer,
            @androidx.annotation.NonNull TXCloudVideoView viewVideo) {
        this.rootView = rootView;
        this.roomRootView = roomRootView;
        this.flControllerContainer = flControllerContainer;
        this.viewVideo = viewVideo;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PreStreamBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PreStreamBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching keeps the returned view as the layout root, which bind casts to
        // ConstraintLayout. When attachToParent is true, the view is added by hand, which needs a
        // non-null parent.
        final View view = inflater.inflate(R.layout.activity_live_raltedex_pre_stream, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static PreStreamBinding bind(@androidx.annotation.NonNull View rootView) {
        // The error message gives the ID in camel case, activityLiveTo8toCreateRoomRootView, which
        // differs from the field name roomRootView.
        ConstraintLayout roomRootView = (ConstraintLayout) rootView.findViewById(R.id.activity_live_to8to_create_room_root_view);
        if (roomRootView == null) {
            String missingId = "activityLiveTo8toCreateRoomRootView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout flControllerContainer = (FrameLayout) rootView.findViewById(R.id.fl_controller_container);
        if (flControllerContainer == null) {
            String missingId = "flControllerContainer";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A view of another type under view_video makes this cast throw ClassCastException, not
        // the NullPointerException below.
        TXCloudVideoView viewVideo = (TXCloudVideoView) rootView.findViewById(R.id.view_video);
        if (viewVideo == null) {
            String missingId = "viewVideo";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Checks run in the order roomRootView, flControllerContainer, viewVideo, so only the
        // first absent view is reported. After all three pass, a root that is not a
        // ConstraintLayout still throws ClassCastException here.
        return new PreStreamBinding((ConstraintLayout) rootView, roomRootView, flControllerContainer, viewVideo);
    }
}
