/*
 * Binds the frag_cont_list layout, giving typed access to a list view, a pull-to-refresh view and
 * a state layout under a LinearLayout root. The inflate overloads build the tree and pass the root
 * to bind. bind resolves the three children by ID in a fixed order and throws on the first one it
 * cannot find, so callers never get a partly filled instance.
 */
package com.raltedex.live.binding;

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
import com.sd.lib.statelayout.FStateLayout;

public final class FragContListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FStateLayout viewStateLayout;

  /**
   * Private, so bind is the only path to an instance and every reference passed has already been
   * checked non-null.
   */
  private FragContListBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.list = list;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params; attaching happens
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_cont_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragContListBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw, with missingId naming that
    // view. The root itself must be a LinearLayout or the cast below fails.
    missingId: {
      missingId = "list";
      ListView list = (ListView) rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView viewPullToRefresh = (FPullToRefreshView) rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      FStateLayout viewStateLayout = (FStateLayout) rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      return new FragContListBinding((LinearLayout) rootView, list, viewPullToRefresh,
          viewStateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
