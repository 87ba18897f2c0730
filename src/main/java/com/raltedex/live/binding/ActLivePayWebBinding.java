/*
 * Holds typed references to the root LinearLayout of layout act_live_pay_web and the CommonWebView
 * inside it. Inflating ends in bind, which returns a holder only when the webview id is found.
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
import com.raltedex.module_common.view.CommonWebView;

/**
 * 支付网页
 */
public final class ActLivePayWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonWebView webview;

    private ActLivePayWebBinding(
            @NonNull LinearLayout rootView,
            @NonNull CommonWebView webview) {
        this.rootView = rootView;
        this.webview = webview;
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
    public static ActLivePayWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLivePayWebBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is always false in this call, so the inflated root is returned and the
        // parent only supplies layout params. The addView below attaches on request and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.act_live_pay_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLivePayWebBinding bind(@NonNull View rootView) {
        String missingId;
        // A missing webview sets missingId and breaks out of the block, so the constructor is
        // skipped and the throw reports "webview".
        missingId:
        {
            CommonWebView webview = rootView.findViewById(R.id.webview);
            if (webview == null) {
                missingId = "webview";
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws.
            return new ActLivePayWebBinding((LinearLayout) rootView, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
