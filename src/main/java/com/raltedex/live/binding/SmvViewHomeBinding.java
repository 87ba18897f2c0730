/*
 * Binds the smv_view_home layout, a FrameLayout holding a pager indicator and a content pager.
 * inflate creates the layout and passes it to bind. bind looks up both views, throwing
 * NullPointerException that names the first missing ID, and only then wraps them together with the
 * root. The one-argument inflate is the same call with no parent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.R;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FViewPager;

public final class SmvViewHomeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final PagerIndicator pagerIndicator;

    @androidx.annotation.NonNull
    public final FViewPager contentPager;

    private SmvViewHomeBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull PagerIndicator pagerIndicator, @androidx.annotation.NonNull FViewPager contentPager) {
        this.rootView = rootView;
        this.pagerIndicator = pagerIndicator;
        this.contentPager = contentPager;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmvViewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmvViewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here supplies layout params only. When attachToParent is true, the root is
        // appended after the parent's existing children by addView, and a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.smv_view_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SmvViewHomeBinding bind(@androidx.annotation.NonNull View rootView) {

        // id: view_pager_indicator
        PagerIndicator pagerIndicator = (PagerIndicator) rootView.findViewById(R.id.view_pager_indicator);
        if (pagerIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("viewPagerIndicator"));
        }

        // id: vpg_content
        FViewPager contentPager = (FViewPager) rootView.findViewById(R.id.vpg_content);
        // This lookup is reached only if view_pager_indicator was found. With both views missing,
        // the message reports only viewPagerIndicator.
        if (contentPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("vpgContent"));
        }

        // The cast requires a FrameLayout root and throws ClassCastException for any other root
        // type.
        return new SmvViewHomeBinding((FrameLayout) rootView, pagerIndicator, contentPager);
    }
}
