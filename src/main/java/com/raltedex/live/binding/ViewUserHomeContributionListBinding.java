/*
 * Binds the sv_view_user_home_contribution_list layout, whose root must be a LinearLayout, to
 * three CircleImageView fields, one ImageView and one TextView. inflate creates the tree and hands
 * its root to bind. bind checks iv_first, iv_next, iv_second, iv_third and tv_tip in that order
 * and builds the binding only when all five are present. The first absent id ends the search and
 * is named in a NullPointerException.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class ViewUserHomeContributionListBinding implements ViewBinding {

    /**
     * The inflated root, typed LinearLayout because bind casts the root view to it; getRoot
     * returns this same object through getRootLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CircleImageView first;
    @NonNull
    public final ImageView next;
    @NonNull
    public final CircleImageView second;
    @NonNull
    public final CircleImageView third;
    @NonNull
    public final TextView tip;

    private ViewUserHomeContributionListBinding(@NonNull LinearLayout rootLayout,
                                                @NonNull CircleImageView first,
                                                @NonNull ImageView next,
                                                @NonNull CircleImageView second,
                                                @NonNull CircleImageView third,
                                                @NonNull TextView tip) {
        this.rootLayout = rootLayout;
        this.first = first;
        this.next = next;
        this.second = second;
        this.third = third;
        this.tip = tip;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ViewUserHomeContributionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserHomeContributionListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The inflater is always told not to attach; a true attachToParent is honoured by the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.sv_view_user_home_contribution_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserHomeContributionListBinding bind(@NonNull View rootView) {
        String missingId;

        // The first check, so a tree lacking every one of the five views still reports only
        // ivFirst.
        CircleImageView first = rootView.findViewById(R.id.iv_first);
        if (first == null) {
            missingId = "ivFirst";
        } else {
            ImageView next = rootView.findViewById(R.id.iv_next);
            if (next == null) {
                missingId = "ivNext";
            } else {
                CircleImageView second = rootView.findViewById(R.id.iv_second);
                if (second == null) {
                    missingId = "ivSecond";
                } else {
                    CircleImageView third = rootView.findViewById(R.id.iv_third);
                    if (third == null) {
                        missingId = "ivThird";
                    } else {
                        TextView tip = rootView.findViewById(R.id.tv_tip);
                        if (tip == null) {
                            missingId = "tvTip";
                        } else {
                            // The root cast happens only after the five lookups succeed, so a
                            // non-LinearLayout root fails with ClassCastException even when every
                            // child exists.
                            return new ViewUserHomeContributionListBinding(
                                    (LinearLayout) rootView,
                                    first,
                                    next,
                                    second,
                                    third,
                                    tip);
                        }
                    }
                }
            }
        }

        // missingId is set on every path that falls through to here; for a missing tv_tip the
        // message is Missing required view with ID: tvTip.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
