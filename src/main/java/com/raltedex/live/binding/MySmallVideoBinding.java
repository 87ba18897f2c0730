/*
 * Gives typed access to the views of R.layout.act_v2_my_small_video. Either inflate method builds
 * the tree from that layout and passes its root to bind. bind looks up seven views by ID, throws
 * on the first one that is absent, and hands them with the root to the private constructor. bind
 * can also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 * Every field is final and set once, so a binding holds only these references and has no other
 * state.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.title.FTitle;
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.views.FAutoHeightImageView;

/**
 * Instances come only from bind, since the constructor is private; each public field refers to a
 * view inside the tree under rootView.
 */
public final class MySmallVideoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private with its exact type: getRootView returns it as a ConstraintLayout, and getRoot
     * returns the same object as a plain View to satisfy ViewBinding.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout flTitle;

    @androidx.annotation.NonNull
    public final FAutoHeightImageView ivTitleBg;

    @androidx.annotation.NonNull
    public final LinearLayout llTab;

    /**
     * tabLikes and tabWorks share the type FTabUnderline and differ only by their IDs, tab_likes
     * and tab_works.
     */
    @androidx.annotation.NonNull
    public final FTabUnderline tabLikes;

    @androidx.annotation.NonNull
    public final FTabUnderline tabWorks;

    @androidx.annotation.NonNull
    public final FTitle titleView;

    @androidx.annotation.NonNull
    public final FViewPager vpgContent;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private MySmallVideoBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull FrameLayout flTitle,
            @androidx.annotation.NonNull FAutoHeightImageView ivTitleBg,
            @androidx.annotation.NonNull LinearLayout llTab,
            @androidx.annotation.NonNull FTabUnderline tabLikes,
            @androidx.annotation.NonNull FTabUnderline tabWorks,
            @androidx.annotation.NonNull FTitle titleView,
            @androidx.annotation.NonNull FViewPager vpgContent) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.ivTitleBg = ivTitleBg;
        this.llTab = llTab;
        this.tabLikes = tabLikes;
        this.tabWorks = tabWorks;
        this.titleView = titleView;
        this.vpgContent = vpgContent;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MySmallVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MySmallVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root instead of
        // parent, while parent still supplies the layout params. Any attaching is done by hand
        // just below, so bind always receives the layout root.
        final View view = inflater.inflate(R.layout.act_v2_my_small_video, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static MySmallVideoBinding bind(@androidx.annotation.NonNull View rootView) {
        // findViewById checks rootView and all its descendants. If a view under this ID has
        // another type, the cast throws ClassCastException rather than the NullPointerException
        // used for absent views.
        FrameLayout flTitle = (FrameLayout) rootView.findViewById(R.id.fl_title);
        if (flTitle == null) {
            String missingId = "flTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FAutoHeightImageView ivTitleBg = (FAutoHeightImageView) rootView.findViewById(R.id.iv_title_bg);
        if (ivTitleBg == null) {
            String missingId = "ivTitleBg";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llTab = (LinearLayout) rootView.findViewById(R.id.ll_tab);
        if (llTab == null) {
            String missingId = "llTab";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FTabUnderline tabLikes = (FTabUnderline) rootView.findViewById(R.id.tab_likes);
        if (tabLikes == null) {
            String missingId = "tabLikes";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FTabUnderline tabWorks = (FTabUnderline) rootView.findViewById(R.id.tab_works);
        if (tabWorks == null) {
            String missingId = "tabWorks";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The error text here names the ID title, not the field titleView, so look for that ID in
        // the layout when this throws.
        FTitle titleView = (FTitle) rootView.findViewById(R.id.title);
        if (titleView == null) {
            String missingId = "title";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FViewPager vpgContent = (FViewPager) rootView.findViewById(R.id.vpg_content);
        if (vpgContent == null) {
            String missingId = "vpgContent";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root itself must be a ConstraintLayout. Any other root type throws
        // ClassCastException here, even after all seven lookups have passed.
        return new MySmallVideoBinding((ConstraintLayout) rootView, flTitle, ivTitleBg, llTab, tabLikes, tabWorks, titleView, vpgContent);
    }
}
