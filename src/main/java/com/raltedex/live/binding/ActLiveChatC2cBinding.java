/*
 * Holds typed references to the root LinearLayout of layout act_live_chat_c2c and its single
 * content container llContent. Inflating ends in bind, which throws rather than return a holder
 * when ll_content is not found.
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

/**
 * 私聊
 */
public final class ActLiveChatC2cBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    private ActLiveChatC2cBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.llContent = llContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActLiveChatC2cBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container shapes the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLiveChatC2cBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root matching layout params but leaves it detached. When
        // attachToParent is true, the addView below attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.act_live_chat_c2c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLiveChatC2cBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            // findViewById checks the root itself as well as its descendants, so ll_content may
            // sit on either.
            LinearLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                missingId = "llContent";
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw.
            return new ActLiveChatC2cBinding((LinearLayout) rootView, llContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
