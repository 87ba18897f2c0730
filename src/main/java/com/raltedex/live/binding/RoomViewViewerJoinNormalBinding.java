/*
 * Binds the viewer join layout: a LinearLayout root with a level image, a user LinearLayout and a
 * nickname text. Callers either inflate the layout, which ends in bind, or call bind on an
 * existing tree. bind finds the three views in order and fails with a NullPointerException naming
 * the first one that is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class RoomViewViewerJoinNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView level;

    @NonNull
    public final LinearLayout user;

    @NonNull
    public final TextView nickname;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private RoomViewViewerJoinNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView level, @NonNull LinearLayout user, @NonNull TextView nickname) {
        this.rootView = rootView;
        this.level = level;
        this.user = user;
        this.nickname = nickname;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RoomViewViewerJoinNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewViewerJoinNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so the returned view is the inflated root. The optional manual
        // addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.room_view_viewer_join_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomViewViewerJoinNormalBinding bind(@NonNull View rootView) {
        String missingId;
        // Reaching the end of this labelled block without returning means some lookup failed, and
        // missingId holds its name. For example, llUser is reported when the level image exists
        // but the user row does not.
        missingId: {
            ImageView level = rootView.findViewById(R.id.iv_level);
            if (level != null) {
                LinearLayout user = rootView.findViewById(R.id.ll_user);
                if (user != null) {
                    TextView nickname = rootView.findViewById(R.id.tv_nickname);
                    if (nickname != null) {
                        // The root itself must be a LinearLayout, or the cast throws
                        // ClassCastException.
                        return new RoomViewViewerJoinNormalBinding((LinearLayout) rootView, level, user, nickname);
                    }
                    missingId = "tvNickname";
                    break missingId;
                }
                missingId = "llUser";
                break missingId;
            }
            missingId = "ivLevel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
