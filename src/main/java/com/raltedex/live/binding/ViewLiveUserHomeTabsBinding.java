/*
 * Gives typed handles to the tab content frame and the info, live and video FTabUnderline tabs of
 * the view_live_user_home_tabs layout, under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which resolves the four children in order. It fails with a
 * NullPointerException naming the first absent field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;

public final class ViewLiveUserHomeTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTabContent;

  @NonNull
  public final FTabUnderline tabInfo;

  @NonNull
  public final FTabUnderline tabLive;

  @NonNull
  public final FTabUnderline tabVideo;

  private ViewLiveUserHomeTabsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTabContent, @NonNull FTabUnderline tabInfo,
      @NonNull FTabUnderline tabLive, @NonNull FTabUnderline tabVideo) {
    this.rootView = rootView;
    this.flTabContent = flTabContent;
    this.tabInfo = tabInfo;
    this.tabLive = tabLive;
    this.tabVideo = tabVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeTabsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeTabsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view as the layout
    // root. Its params are derived from parent when one is given.
    View root = inflater.inflate(R.layout.view_live_user_home_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeTabsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The content frame is checked before the three tabs, so a tree lacking both fl_tab_content
      // and tab_info reports flTabContent.
      missingId = "flTabContent";
      FrameLayout flTabContent = rootView.findViewById(R.id.fl_tab_content);
      if (flTabContent == null) {
        break missingId;
      }

      missingId = "tabInfo";
      // All three tabs share the FTabUnderline type. A view of another type under one of these IDs
      // makes the generic lookup throw ClassCastException.
      FTabUnderline tabInfo = rootView.findViewById(R.id.tab_info);
      if (tabInfo == null) {
        break missingId;
      }

      missingId = "tabLive";
      FTabUnderline tabLive = rootView.findViewById(R.id.tab_live);
      if (tabLive == null) {
        break missingId;
      }

      missingId = "tabVideo";
      FTabUnderline tabVideo = rootView.findViewById(R.id.tab_video);
      if (tabVideo == null) {
        break missingId;
      }

      return new ViewLiveUserHomeTabsBinding((LinearLayout) rootView, flTabContent, tabInfo, tabLive,
          tabVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
