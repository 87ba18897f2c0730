/*
 * Holds typed references to the root LinearLayout of layout act_live_banding_alipay, its account
 * and nickname ClearEditText fields and its submit TextView. Both inflate overloads end in bind.
 * bind looks up each child by id and builds the holder only when all three are found, so a
 * returned holder never has a null field.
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
import com.sd.libcore.customview.ClearEditText;

/**
 * 绑定支付宝
 */
public final class ActLiveBandingAlipayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText etAlipayAccount;

    @NonNull
    public final ClearEditText etAlipayNickname;

    @NonNull
    public final TextView tvDoSubmit;

    private ActLiveBandingAlipayBinding(
            @NonNull LinearLayout rootView,
            @NonNull ClearEditText etAlipayAccount,
            @NonNull ClearEditText etAlipayNickname,
            @NonNull TextView tvDoSubmit) {
        this.rootView = rootView;
        this.etAlipayAccount = etAlipayAccount;
        this.etAlipayNickname = etAlipayNickname;
        this.tvDoSubmit = tvDoSubmit;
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
    public static ActLiveBandingAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLiveBandingAlipayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below, so bind
        // receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.act_live_banding_alipay, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLiveBandingAlipayBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup records its name and breaks out of this block, which skips the
        // constructor and reaches the throw. For example, with et_alipay_account present but
        // et_alipay_nickname absent, the message ends in etAlipayNickname.
        missingId:
        {
            ClearEditText etAlipayAccount = rootView.findViewById(R.id.et_alipay_account);
            if (etAlipayAccount == null) {
                missingId = "etAlipayAccount";
                break missingId;
            }

            ClearEditText etAlipayNickname = rootView.findViewById(R.id.et_alipay_nickname);
            if (etAlipayNickname == null) {
                missingId = "etAlipayNickname";
                break missingId;
            }

            TextView tvDoSubmit = rootView.findViewById(R.id.tv_do_submit);
            if (tvDoSubmit == null) {
                missingId = "tvDoSubmit";
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActLiveBandingAlipayBinding((LinearLayout) rootView, etAlipayAccount,
                    etAlipayNickname, tvDoSubmit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
