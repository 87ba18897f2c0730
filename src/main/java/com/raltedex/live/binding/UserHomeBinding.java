/*
 * Gives typed access to R.layout.act_user_home, whose root is a CoordinatorLayout. Its twelve
 * fields cover an AppBarLayout, an AndroidX Toolbar and title views, a header area, a
 * SlideToBottomScrollView, and four views of the app's own appview classes. inflate builds the
 * tree and passes the root to bind. bind resolves each view by ID in declaration order, throws
 * NullPointerException on the first one absent, and hands all of them to the private constructor.
 * The fields are final, so a binding keeps the views it was built with for its whole life.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveUserHomeTabCommonView;
import com.raltedex.live.appview.userhome.LiveUserHomeBottomView;
import com.raltedex.live.appview.userhome.LiveUserHomeContributionListView;
import com.raltedex.live.appview.userhome.LiveUserHomeTabsView;
import com.raltedex.live.view.SlideToBottomScrollView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind creates instances. Each field is checked non-null in bind before construction, which
 * the NonNull annotations rely on.
 */
public final class UserHomeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;

    /**
     * An AppBarLayout from the Material components library, bound from the ID appbar; the error
     * message also says appbar.
     */
    @androidx.annotation.NonNull
    public final AppBarLayout appBar;

    @androidx.annotation.NonNull
    public final FrameLayout flHead;

    @androidx.annotation.NonNull
    public final ImageView ivBlurHead;

    /**
     * Typed RelativeLayout, so bind casts the view under ll_close to that class. A view of another
     * layout class there throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout llClose;

    /**
     * Bound from the ID lsv, and the error message names lsv, not slideScrollView.
     */
    @androidx.annotation.NonNull
    public final SlideToBottomScrollView slideScrollView;

    @androidx.annotation.NonNull
    public final RelativeLayout rlTitle;

    /**
     * The AndroidX Toolbar, not android.widget.Toolbar. The view in the layout must be that class
     * or a subclass for the cast to succeed.
     */
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * This and the next three fields are cast straight to the app's own view classes, so each must
     * appear in the layout as that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final LiveUserHomeBottomView viewBottom;

    @androidx.annotation.NonNull
    public final LiveUserHomeContributionListView viewContribution;

    @androidx.annotation.NonNull
    public final LiveUserHomeTabCommonView viewLiveUserHomeTab;

    @androidx.annotation.NonNull
    public final LiveUserHomeTabsView viewTabs;

    /**
     * Returns the CoordinatorLayout root as a plain View for the ViewBinding interface.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Only llClose and rlTitle share a type (RelativeLayout), so they are the one pair whose
     * swapped arguments the compiler would not catch.
     */
    private UserHomeBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
            @androidx.annotation.NonNull AppBarLayout appBar,
            @androidx.annotation.NonNull FrameLayout flHead,
            @androidx.annotation.NonNull ImageView ivBlurHead,
            @androidx.annotation.NonNull RelativeLayout llClose,
            @androidx.annotation.NonNull SlideToBottomScrollView slideScrollView,
            @androidx.annotation.NonNull RelativeLayout rlTitle,
            @androidx.annotation.NonNull Toolbar toolbar,
            @androidx.annotation.NonNull TextView tvTitle,
            @androidx.annotation.NonNull LiveUserHomeBottomView viewBottom,
            @androidx.annotation.NonNull LiveUserHomeContributionListView viewContribution,
            @androidx.annotation.NonNull LiveUserHomeTabCommonView viewLiveUserHomeTab,
            @androidx.annotation.NonNull LiveUserHomeTabsView viewTabs) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.flHead = flHead;
        this.ivBlurHead = ivBlurHead;
        this.llClose = llClose;
        this.slideScrollView = slideScrollView;
        this.rlTitle = rlTitle;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
        this.viewContribution = viewContribution;
        this.viewLiveUserHomeTab = viewLiveUserHomeTab;
        this.viewTabs = viewTabs;
    }

    @androidx.annotation.NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UserHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UserHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching keeps the returned view as the layout root, which bind casts to
        // CoordinatorLayout.
        final View view = inflater.inflate(R.layout.act_user_home, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static UserHomeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Lookups go in field declaration order. The first absent ID throws, and the rest are not
        // checked.
        AppBarLayout appBar = (AppBarLayout) rootView.findViewById(R.id.appbar);
        if (appBar == null) {
            String missingId = "appbar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout flHead = (FrameLayout) rootView.findViewById(R.id.fl_head);
        if (flHead == null) {
            String missingId = "flHead";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivBlurHead = (ImageView) rootView.findViewById(R.id.iv_blur_head);
        if (ivBlurHead == null) {
            String missingId = "ivBlurHead";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout llClose = (RelativeLayout) rootView.findViewById(R.id.ll_close);
        if (llClose == null) {
            String missingId = "llClose";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The ID lsv differs from the field name, and the error message uses lsv.
        SlideToBottomScrollView slideScrollView = (SlideToBottomScrollView) rootView.findViewById(R.id.lsv);
        if (slideScrollView == null) {
            String missingId = "lsv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(R.id.rl_title);
        if (rlTitle == null) {
            String missingId = "rlTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            String missingId = "toolbar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            String missingId = "tvTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LiveUserHomeBottomView viewBottom = (LiveUserHomeBottomView) rootView.findViewById(R.id.view_bottom);
        if (viewBottom == null) {
            String missingId = "viewBottom";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LiveUserHomeContributionListView viewContribution = (LiveUserHomeContributionListView) rootView.findViewById(R.id.view_contribution);
        if (viewContribution == null) {
            String missingId = "viewContribution";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LiveUserHomeTabCommonView viewLiveUserHomeTab = (LiveUserHomeTabCommonView) rootView.findViewById(R.id.view_live_user_home_tab);
        if (viewLiveUserHomeTab == null) {
            String missingId = "viewLiveUserHomeTab";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LiveUserHomeTabsView viewTabs = (LiveUserHomeTabsView) rootView.findViewById(R.id.view_tabs);
        if (viewTabs == null) {
            String missingId = "viewTabs";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
        // twelve lookups have passed.
        return new UserHomeBinding((CoordinatorLayout) rootView, appBar, flHead, ivBlurHead, llClose, slideScrollView, rlTitle, toolbar, tvTitle, viewBottom, viewContribution, viewLiveUserHomeTab, viewTabs);
    }
}
