/*
 * Binds the video play layout: a FrameLayout root holding a small video FrameLayout and a title
 * view. Both inflate methods route through bind, which finds the container first and the title
 * second. It builds the binding when both exist, or throws a NullPointerException naming the first
 * absent ID.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.title.FTitle;

public final class SmvActVideoPlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout smallVideoContainer;

    @NonNull
    public final FTitle title;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private SmvActVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout smallVideoContainer, @NonNull FTitle title) {
        this.rootView = rootView;
        this.smallVideoContainer = smallVideoContainer;
        this.title = title;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SmvActVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvActVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout root and not the parent; an attach
        // request needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.smv_act_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvActVideoPlayBinding bind(@NonNull View rootView) {
        String missingId;
        // The ID fl_my_small_video maps to the field smallVideoContainer, yet the error message
        // names it flMySmallVideo after the ID.
        missingId: {
            FrameLayout smallVideoContainer = rootView.findViewById(R.id.fl_my_small_video);
            if (smallVideoContainer != null) {
                FTitle title = rootView.findViewById(R.id.title);
                if (title != null) {
                    return new SmvActVideoPlayBinding((FrameLayout) rootView, smallVideoContainer, title);
                }
                missingId = "title";
                break missingId;
            }
            missingId = "flMySmallVideo";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
