/*
 * Binds the act_focus_follow layout, whose root is a LinearLayout holding a list, a
 * pull-to-refresh view and a state layout, to typed fields. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each child by ID once and stores it, so
 * callers then read the views from the fields without further lookups.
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

public final class ActFocusFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final FPullToRefreshView pullToRefresh;

  @NonNull
  public final FStateLayout stateLayout;

  private ActFocusFollowBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull FPullToRefreshView pullToRefresh, @NonNull FStateLayout stateLayout) {
    this.rootView = rootView;
    this.list = list;
    this.pullToRefresh = pullToRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFocusFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFocusFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_focus_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFocusFollowBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    // Each break leaves this block and lands on the throw. The only normal way past the block is
    // the return, and missingId is set before every break. For example, if view_state_layout is
    // absent, the first two lookups succeed and the message ends in viewStateLayout, not the field
    // name stateLayout.
    missingId: {
      missingId = "list";
      ListView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView pullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefresh == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      FStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
      if (stateLayout == null) {
        break missingId;
      }

      return new ActFocusFollowBinding((LinearLayout) rootView, list, pullToRefresh, stateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
