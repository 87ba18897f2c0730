/*
 * Binds the view_live_chat_c2c_list layout: a LinearLayout root holding a ListView, an
 * FPullToRefreshView and an FAutoStateLayout. inflate builds the tree and delegates to bind, which
 * looks up the three children by id and fails with the name of the first one absent.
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

public final class ViewLiveChatC2cListBinding implements ViewBinding {
  /**
   * The view handed to bind, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FAutoStateLayout viewStateLayout;

  private ViewLiveChatC2cListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvContent,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatC2cListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatC2cListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only lends layout params, and
    // addView below attaches when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_chat_c2c_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatC2cListBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // The three lookups run in a fixed order and stop at the first null, so a layout missing both
    // view_pull_to_refresh and view_state_layout reports only "viewPullToRefresh".
    missingId: {
      missingId = "lvContent";
      ListView lvContent = rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      FAutoStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new ViewLiveChatC2cListBinding((LinearLayout) rootView, lvContent, viewPullToRefresh,
          viewStateLayout);
    }
    // Only a break reaches here, so missingId always names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
