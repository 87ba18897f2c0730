/*
 * Holds typed references to the root LinearLayout of layout act_live_common_setting and its two
 * FSwitchButton switches, sbPlay and sbPush. Inflating ends in bind, which looks up sb_play and
 * then sb_push. If either is absent, bind throws and names the first one missing instead of
 * building a partly filled holder.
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
import com.sd.lib.switchbutton.FSwitchButton;

/**
 * 通用设置
 */
public final class ActLiveCommonSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FSwitchButton sbPlay;

    @NonNull
    public final FSwitchButton sbPush;

    private ActLiveCommonSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull FSwitchButton sbPlay,
            @NonNull FSwitchButton sbPush) {
        this.rootView = rootView;
        this.sbPlay = sbPlay;
        this.sbPush = sbPush;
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
    public static ActLiveCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLiveCommonSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params. Attaching happens separately, so bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.act_live_common_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLiveCommonSettingBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookup order decides the message. If both switches are missing, only sbPlay is named,
        // because the first break skips the second lookup.
        missingId:
        {
            FSwitchButton sbPlay = rootView.findViewById(R.id.sb_play);
            if (sbPlay == null) {
                missingId = "sbPlay";
                break missingId;
            }

            FSwitchButton sbPush = rootView.findViewById(R.id.sb_push);
            if (sbPush == null) {
                missingId = "sbPush";
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActLiveCommonSettingBinding((LinearLayout) rootView, sbPlay, sbPush);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
