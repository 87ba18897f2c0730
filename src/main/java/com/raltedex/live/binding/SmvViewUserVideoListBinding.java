/*
 * Holds typed references to three views of the smv_view_user_video_list layout under a
 * LinearLayout root: an FRecyclerView, an FPullToRefreshView and an FAutoStateLayout. The inflate
 * overloads load the layout and pass its root to bind. bind looks up each view by ID, throws on
 * the first one missing, and otherwise builds the binding through the private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

/**
 * Binds the views of the layout {@code smv_view_user_video_list}.
 */
public final class SmvViewUserVideoListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FRecyclerView lvContent;

  @androidx.annotation.NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @androidx.annotation.NonNull
  public final FAutoStateLayout viewStateLayout;

  private SmvViewUserVideoListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FRecyclerView lvContent,
      @androidx.annotation.NonNull FPullToRefreshView viewPullToRefresh,
      @androidx.annotation.NonNull FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SmvViewUserVideoListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no container layout
    // params; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SmvViewUserVideoListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_user_video_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SmvViewUserVideoListBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks out of this block to the throw, so the return is reached only when
    // all three views are found.
    missingId: {
      id = R.id.lv_content;
      FRecyclerView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        missingId = "lvContent";
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(id);
      if (viewPullToRefresh == null) {
        missingId = "viewPullToRefresh";
        break missingId;
      }

      id = R.id.view_state_layout;
      FAutoStateLayout viewStateLayout = rootView.findViewById(id);
      if (viewStateLayout == null) {
        missingId = "viewStateLayout";
        break missingId;
      }

      return new SmvViewUserVideoListBinding((LinearLayout) rootView, lvContent,
          viewPullToRefresh, viewStateLayout);
    }
    // For example, if only view_state_layout is absent, lvContent and viewPullToRefresh are found
    // first and the message ends in viewStateLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
