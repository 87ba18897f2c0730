/*
 * Holds typed references to the root LinearLayout of layout act_live_creater_agreement, its agree
 * TextView and its CommonWebView. Either inflate overload passes the inflated root to bind. bind
 * finds tv_agree and then webview, and returns a holder only if both exist; otherwise it throws
 * with the missing field's name.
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
import com.raltedex.module_common.view.CommonWebView;

/**
 * 主播协议
 */
public final class ActLiveCreaterAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final CommonWebView webview;

    private ActLiveCreaterAgreementBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAgree,
            @NonNull CommonWebView webview) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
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
    public static ActLiveCreaterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLiveCreaterAgreementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag given to LayoutInflater is always false, so this call returns the new
        // root itself. The parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.act_live_creater_agreement, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLiveCreaterAgreementBinding bind(@NonNull View rootView) {
        String missingId;
        // On a failed lookup, missingId is set and control leaves this block, so the constructor
        // is never reached with a null view. For example, a tree without webview ends in "Missing
        // required view with ID: webview".
        missingId:
        {
            TextView tvAgree = rootView.findViewById(R.id.tv_agree);
            if (tvAgree == null) {
                missingId = "tvAgree";
                break missingId;
            }

            CommonWebView webview = rootView.findViewById(R.id.webview);
            if (webview == null) {
                missingId = "webview";
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActLiveCreaterAgreementBinding((LinearLayout) rootView, tvAgree, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
