/*
 * Binds the pop message layout: a FrameLayout root holding a circular head image plus content and
 * nickname texts. inflate builds the tree and delegates to bind. bind resolves the three child
 * views in order and returns a binding that holds them, or throws a NullPointerException naming
 * the first ID that has no matching view.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class RoomViewPopMsgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView nickname;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private RoomViewPopMsgBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView headImage, @NonNull TextView content, @NonNull TextView nickname) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.content = content;
        this.nickname = nickname;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RoomViewPopMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewPopMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when a parent is given, then attaches by hand, so root is the
        // layout itself rather than the parent. Passing attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.room_view_pop_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomViewPopMsgBinding bind(@NonNull View rootView) {
        String missingId;
        // Checks run head image, then content, then nickname. Each break carries the camel-case
        // name of the absent view to the throw below; for example, tvContent is reported when the
        // head image exists but the content text does not.
        missingId: {
            CircleImageView headImage = rootView.findViewById(R.id.iv_head_image);
            if (headImage != null) {
                TextView content = rootView.findViewById(R.id.tv_content);
                if (content != null) {
                    TextView nickname = rootView.findViewById(R.id.tv_nickname);
                    if (nickname != null) {
                        return new RoomViewPopMsgBinding((FrameLayout) rootView, headImage, content, nickname);
                    }
                    missingId = "tvNickname";
                    break missingId;
                }
                missingId = "tvContent";
                break missingId;
            }
            missingId = "ivHeadImage";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
