/*
 * Keeps typed references to the four views of the act_fan_live layout. Both inflate methods build
 * the view tree and hand its root to bind, which can also be called on a tree that already exists.
 * bind looks the views up by ID in a fixed order and builds the binding only when all four are
 * found; otherwise it throws, naming the first absent ID.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.blur.view.FBlurImageView;

public final class ActFanLiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FBlurImageView loadingVideo;

    @NonNull
    public final TextView liveStatusTips;

    @NonNull
    public final ImageView closeRoom;

    @NonNull
    public final RelativeLayout loadingView;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private ActFanLiveBinding(@NonNull RelativeLayout rootView, @NonNull FBlurImageView loadingVideo, @NonNull TextView liveStatusTips, @NonNull ImageView closeRoom, @NonNull RelativeLayout loadingView) {
        this.rootView = rootView;
        this.loadingVideo = loadingVideo;
        this.liveStatusTips = liveStatusTips;
        this.closeRoom = closeRoom;
        this.loadingView = loadingView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActFanLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFanLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params. Attaching stays
        // false because an attaching inflate returns the parent rather than the layout root, and
        // bind needs the root. With attachToParent true the parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.act_fan_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActFanLiveBinding bind(@NonNull View rootView) {
        String missingId;
        // A failed lookup breaks out of this labelled block with missingId naming that view, so
        // only the first absent one in check order is reported. For example, the message ends in
        // ivLoadingVideo when the blur image is missing, whatever else is absent.
        missingId: {
            FBlurImageView loadingVideo = rootView.findViewById(R.id.iv_loading_video);
            if (loadingVideo != null) {
                TextView liveStatusTips = rootView.findViewById(R.id.tv_live_status_tips);
                if (liveStatusTips != null) {
                    ImageView closeRoom = rootView.findViewById(R.id.view_close_room);
                    if (closeRoom != null) {
                        RelativeLayout loadingView = rootView.findViewById(R.id.view_loading_video);
                        if (loadingView != null) {
                            // The cast throws ClassCastException if the given root is not a
                            // RelativeLayout.
                            return new ActFanLiveBinding((RelativeLayout) rootView, loadingVideo, liveStatusTips, closeRoom, loadingView);
                        }
                        missingId = "viewLoadingVideo";
                        break missingId;
                    }
                    missingId = "viewCloseRoom";
                    break missingId;
                }
                missingId = "tvLiveStatusTips";
                break missingId;
            }
            missingId = "ivLoadingVideo";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
