/*
 * Wraps the dialog_live_add_viewer layout, holding its LinearLayout root and three LinearLayout
 * children found by id. inflate builds the views and calls bind. bind looks up the three children
 * in turn and either returns a binding with all of them set or throws a NullPointerException
 * naming the first absent one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class LiveAddViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final LinearLayout friendsShare;

    @NonNull
    
    public final LinearLayout qqShare;

    @NonNull
    
    public final LinearLayout weixinShare;

    private LiveAddViewerBinding(@NonNull LinearLayout rootView,  @NonNull LinearLayout friendsShare,  @NonNull LinearLayout qqShare,  @NonNull LinearLayout weixinShare
    ) {
        this.rootView = rootView;
        this.friendsShare = friendsShare;
        this.qqShare = qqShare;
        this.weixinShare = weixinShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveAddViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveAddViewerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done here rather than by the inflater, so the returned binding's root is
        // the inflated layout itself, not the parent. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_live_add_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveAddViewerBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.view_share_friends;
            missingId = "viewShareFriends";
            // All four views share the LinearLayout type, so the type cannot tell them apart; only
            // the id decides which child lands in which field.
            LinearLayout friendsShare = rootView.findViewById(id);
            if (friendsShare == null) {
                break missingId;
            }

            id = R.id.view_share_qq;
            missingId = "viewShareQq";
            LinearLayout qqShare = rootView.findViewById(id);
            if (qqShare == null) {
                break missingId;
            }

            id = R.id.view_share_weixin;
            missingId = "viewShareWeixin";
            LinearLayout weixinShare = rootView.findViewById(id);
            if (weixinShare == null) {
                break missingId;
            }

            // The cast to LinearLayout relies on the layout's root element being one.
            return new LiveAddViewerBinding((LinearLayout) rootView, friendsShare, qqShare,
                    weixinShare);
        }
        // The message is the fixed prefix plus the layout-id name, for example "Missing required
        // view with ID: viewShareFriends".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
