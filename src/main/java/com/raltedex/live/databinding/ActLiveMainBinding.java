/*
 * Binds the act_live_main layout: a RelativeLayout root holding a FrameLayout content area and a
 * LiveMainBottomNavigationView. The one-argument inflate passes no parent and no attach; the
 * three-argument form inflates, attaches only on request, and hands the root to bind. bind
 * resolves both children by ID in order and builds an instance only when both exist, otherwise
 * throwing NullPointerException that names the first absent field.
 */
package com.raltedex.live.databinding;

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

public final class ActLiveMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final LiveMainBottomNavigationView viewBottomNavigation;

  private ActLiveMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMainContent,
      @NonNull LiveMainBottomNavigationView viewBottomNavigation) {
    this.rootView = rootView;
    this.flMainContent = flMainContent;
    this.viewBottomNavigation = viewBottomNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's own RelativeLayout root, not the parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static ActLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout parameters from it
    // while still returning this layout's root.
    View root = inflater.inflate(R.layout.act_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first required view that is missing.
    String missingField;
    // flMainContent is checked first, so when both children are absent the message names
    // "flMainContent".
    missingId: {
      missingField = "flMainContent";
      FrameLayout flMainContent = rootView.findViewById(R.id.fl_main_content);
      if (flMainContent == null) {
        break missingId;
      }

      missingField = "viewBottomNavigation";
      LiveMainBottomNavigationView viewBottomNavigation = rootView.findViewById(R.id.view_bottom_navigation);
      if (viewBottomNavigation == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new ActLiveMainBinding((RelativeLayout) rootView, flMainContent, viewBottomNavigation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
