/*
 * Gives typed access to the item_live_msg_live_msg layout: a LinearLayout root holding one
 * LiveMsgSpanTextView found under id tv_content. The inflate overloads build the tree and delegate
 * to bind. bind looks the child up, fails fast if it is absent, and keeps both references in final
 * fields for the life of the binding.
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
import com.raltedex.live.view.LiveMsgSpanTextView;

/**
 * 直播间消息项目
 */
public final class ItemLiveMsgLiveMsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LiveMsgSpanTextView tvContent;

    private ItemLiveMsgLiveMsgBinding(
            @NonNull LinearLayout rootView,

            @NonNull LiveMsgSpanTextView tvContent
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
    public static ItemLiveMsgLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout root are not turned into
        // layout parameters. Whoever later adds the view to a container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveMsgLiveMsgBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_live_msg_live_msg, parent, false);

        if (attachToParent) {

            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveMsgLiveMsgBinding bind(@NonNull View rootView) {

        String missingId;

        LiveMsgSpanTextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            missingId = "tvContent";
            // The message names the field, tvContent, not the XML id. A layout edit that drops or
            // renames tv_content therefore surfaces here at bind time.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemLiveMsgLiveMsgBinding(
                (LinearLayout) rootView,

                tvContent
        );
    }
}
