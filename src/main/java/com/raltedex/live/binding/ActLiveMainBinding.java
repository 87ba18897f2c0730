/*
 * Holds typed references to the root RelativeLayout of layout act_live_main, its FrameLayout
 * flMainContent and its LiveMainBottomNavigationView. The inflate overloads build the view tree
 * and pass its root to bind. bind finds fl_main_content and then view_bottom_navigation, and
 * either returns a fully filled holder or throws naming the first child not found.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_main.appview.LiveMainBottomNavigationView;

/**
 * 主界面
 */
public final class ActLiveMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flMainContent;

    @NonNull
    public final LiveMainBottomNavigationView viewBottomNavigation;

    private ActLiveMainBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout flMainContent,
            @NonNull LiveMainBottomNavigationView viewBottomNavigation) {
        this.rootView = rootView;
        this.flMainContent = flMainContent;
        this.viewBottomNavigation = viewBottomNavigation;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        // Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLiveMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the call return the new root rather than the parent,
        // while the parent still decides the root's layout params.
        View root = inflater.inflate(R.layout.act_live_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLiveMainBinding bind(@NonNull View rootView) {
        String missingId;
        // A missing fl_main_content breaks out before view_bottom_navigation is looked up, so only
        // the first absent child is ever reported.
        missingId:
        {
            FrameLayout flMainContent = rootView.findViewById(R.id.fl_main_content);
            if (flMainContent == null) {
                missingId = "flMainContent";
                break missingId;
            }

            LiveMainBottomNavigationView viewBottomNavigation = rootView.findViewById(R.id.view_bottom_navigation);
            if (viewBottomNavigation == null) {
                missingId = "viewBottomNavigation";
                break missingId;
            }

            // The root must be a RelativeLayout, matching the rootView field, or this cast throws.
            return new ActLiveMainBinding((RelativeLayout) rootView, flMainContent,
                    viewBottomNavigation);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
