/*
 * Binds the act_black_list layout: a LinearLayout root holding a list view, a pull-to-refresh view
 * and an auto state layout. The inflate overloads create the view tree and pass it to bind, which
 * resolves the three children by id and rejects the tree if any of them is missing, so every
 * public field of a built instance is non-null.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class ActBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FAutoStateLayout viewStateLayout;

  private ActBlackListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvContent,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached but with the parent returns the layout root, and the params come from
    // the parent; the explicit addView stands in for attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBlackListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // Each failed lookup exits this block early; if lv_content and view_pull_to_refresh resolve
    // but view_state_layout does not, name is "viewStateLayout" when the exception is built.
    missingId: {
      name = "lvContent";
      ListView lvContent = rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      name = "viewPullToRefresh";
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      name = "viewStateLayout";
      FAutoStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the root is a LinearLayout.
      return new ActBlackListBinding((LinearLayout) rootView, lvContent, viewPullToRefresh,
          viewStateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
