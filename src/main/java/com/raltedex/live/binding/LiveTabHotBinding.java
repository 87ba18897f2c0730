/*
 * Binds the view_live_tab_hot layout, a LinearLayout holding an FRecyclerView and a
 * pull-to-refresh view. Unlike the category and follow bindings, it has no state layout field. The
 * inflate overloads delegate to bind, which checks both children before calling the private
 * constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.views.FRecyclerView;

public final class LiveTabHotBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FRecyclerView contentRecyclerView;

  @androidx.annotation.NonNull
  public final FPullToRefreshView pullToRefreshView;

  private LiveTabHotBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FRecyclerView contentRecyclerView,
      @androidx.annotation.NonNull FPullToRefreshView pullToRefreshView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.pullToRefreshView = pullToRefreshView;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTabHotBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTabHotBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_tab_hot, parent, false);
    // Attaching by hand keeps the returned root as the inflated layout. The parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTabHotBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // The content list is checked first, so if both IDs are missing the message names rvContent
    // only.
    missingView: {
      FRecyclerView contentRecyclerView = rootView.findViewById(R.id.rv_content);
      if (contentRecyclerView == null) {
        missingId = "rvContent";
        break missingView;
      }

      FPullToRefreshView pullToRefreshView = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefreshView == null) {
        missingId = "viewPullToRefresh";
        break missingView;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LiveTabHotBinding((LinearLayout) rootView, contentRecyclerView, pullToRefreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
