/*
 * Gives typed access to the views of the act_live_account_center layout: a LinearLayout root, an
 * image view, a row layout and two text views. Callers either use an inflate method, which passes
 * the new root on to bind, or call bind on a root they already hold. bind looks up the four
 * children by ID and builds an instance only when each one is found, so every public field is
 * non-null for the life of the object.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class AccountCenterBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final TextView bandMobilephone;
    @androidx.annotation.NonNull
    public final LinearLayout bindMobilephoneLayout;
    @androidx.annotation.NonNull
    public final ImageView safeIcon;
    @androidx.annotation.NonNull
    public final TextView safeGrade;
    /**
     * Kept private and read through getRoot, whose LinearLayout return type narrows the View that
     * ViewBinding declares.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * Private, so instances come only from bind after all four views have been found.
     */
    private AccountCenterBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull ImageView ivAccountSafe, @androidx.annotation.NonNull LinearLayout llAccountBindMobilephone, @androidx.annotation.NonNull TextView tvBandMobilephone, @androidx.annotation.NonNull TextView tvSafeGrade) {
        this.root = root;
        this.safeIcon = ivAccountSafe;
        this.bindMobilephoneLayout = llAccountBindMobilephone;
        this.bandMobilephone = tvBandMobilephone;
        this.safeGrade = tvSafeGrade;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static AccountCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AccountCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so it only supplies layout
        // params for the root. Adding to the parent happens below and only on request, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.act_live_account_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AccountCenterBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Lookups run in a fixed order and stop at the first miss, so the exception names only
        // that view: if iv_account_safe and tv_safe_grade are both absent, the message ends with
        // ivAccountSafe.
        ImageView ivAccountSafe = (ImageView) rootView.findViewById(R.id.iv_account_safe);
        if (ivAccountSafe == null) {
            missingId = "ivAccountSafe";
        } else {
            LinearLayout llAccountBindMobilephone = (LinearLayout) rootView.findViewById(R.id.ll_account_bind_mobilephone);
            if (llAccountBindMobilephone == null) {
                missingId = "llAccountBindMobilephone";
            } else {
                TextView tvBandMobilephone = (TextView) rootView.findViewById(R.id.tv_band_mobilephone);
                if (tvBandMobilephone == null) {
                    missingId = "tvBandMobilephone";
                } else {
                    TextView tvSafeGrade = (TextView) rootView.findViewById(R.id.tv_safe_grade);
                    if (tvSafeGrade == null) {
                        missingId = "tvSafeGrade";
                    } else {
                        // The cast requires the layout root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new AccountCenterBinding((LinearLayout) rootView, ivAccountSafe, llAccountBindMobilephone, tvBandMobilephone, tvSafeGrade);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
