/*
 * Binds the item_live_msg_text layout, a LinearLayout root with an ordinary TextView under id
 * tv_content, mirroring the span-text message item. inflate builds the tree, and bind resolves the
 * one child and casts the root. The resulting fields are final.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * 直播间消息项目-文本
 */
public final class ItemLiveMsgTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemLiveMsgTextBinding(
            @NonNull LinearLayout rootView,

            @NonNull TextView tvContent
    ) {
        this.rootView = rootView;

        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveMsgTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so the inflater returns the new view unattached. bind
        // then receives the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_live_msg_text, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveMsgTextBinding bind(@NonNull View rootView) {

        String missingId;

        // findViewById searches the root and its descendants; null means the layout has no view
        // with this id.
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            missingId = "tvContent";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException if the layout root is not a LinearLayout.
        return new ItemLiveMsgTextBinding(
                (LinearLayout) rootView,

                tvContent
        );
    }
}
