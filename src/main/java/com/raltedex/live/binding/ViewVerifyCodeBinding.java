/*
 * Holds typed references to the root ConstraintLayout of layout view_verify_code and seven child
 * views. These are an FCountDownButton, a phone EditText, a FrameLayout, an ImageView, a
 * LinearLayout and two TextViews. The inflate overloads pass the inflated root to bind, which
 * finds each child by id in field order. bind returns a holder only if every child exists, and
 * otherwise throws with the name of the first one missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.views.FCountDownButton;

/**
 * 验证码控件
 */
public final class ViewVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FCountDownButton btnCountDown;

    @NonNull
    public final EditText etPhone;

    /**
     * Found by id fl, and reported as "fl" rather than frameLayout when absent.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivNext;

    /**
     * Found by id ll, and reported as "ll" rather than llContent when absent.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvTips and tvTitle share the TextView type, so their order here must match the call in bind,
     * or the two would be swapped without any compile error.
     */
    private ViewVerifyCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FCountDownButton btnCountDown,
            @NonNull EditText etPhone,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivNext,
            @NonNull LinearLayout llContent,
            @NonNull TextView tvTips,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCountDown = btnCountDown;
        this.etPhone = etPhone;
        this.frameLayout = frameLayout;
        this.ivNext = ivNext;
        this.llContent = llContent;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVerifyCodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is false so the new root is returned. The parent only shapes layout
        // params.
        View root = inflater.inflate(R.layout.view_verify_code, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVerifyCodeBinding bind(@NonNull View rootView) {
        String missingId;
        // The first miss breaks out and names itself. For example, with btn_count_down and
        // et_phone present but fl absent, the third lookup breaks out and the message ends in
        // "fl".
        missingId:
        {
            // Each assignment casts to the declared type, so a view with this id but another class
            // throws ClassCastException before the null check.
            FCountDownButton btnCountDown = rootView.findViewById(R.id.btn_count_down);
            if (btnCountDown == null) {
                missingId = "btnCountDown";
                break missingId;
            }

            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                missingId = "etPhone";
                break missingId;
            }

            FrameLayout frameLayout = rootView.findViewById(R.id.fl);
            if (frameLayout == null) {
                missingId = "fl";
                break missingId;
            }

            ImageView ivNext = rootView.findViewById(R.id.iv_next);
            if (ivNext == null) {
                missingId = "ivNext";
                break missingId;
            }

            LinearLayout llContent = rootView.findViewById(R.id.ll);
            if (llContent == null) {
                missingId = "ll";
                break missingId;
            }

            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                missingId = "tvTips";
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ViewVerifyCodeBinding((ConstraintLayout) rootView, btnCountDown, etPhone,
                    frameLayout, ivNext, llContent, tvTips, tvTitle);
        }
        // This line is only reached through a break, so missingId is always assigned here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
