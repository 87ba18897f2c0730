/*
 * Binds the user-selection layout, rooted at a LinearLayout, to a recycler, a description text, a
 * pull-to-refresh container and an auto state layout. Both inflate overloads inflate
 * view_select_user and pass its root to bind. Bind resolves the four children in declaration order
 * and builds the binding only after all are found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewSelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FAutoStateLayout viewStateLayout;

  private ViewSelectUserBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvContent,
      @NonNull TextView tvDesc, @NonNull FPullToRefreshView viewPullToRefresh,
      @NonNull FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvDesc = tvDesc;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than parent, while parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.view_select_user, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    String missingId;
    // If tv_desc and view_state_layout are both missing, the exception names tvDesc, because
    // lookups stop at the first failure.
    missingId: {
      missingId = "rvContent";
      FRecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      // The same view_pull_to_refresh ID is used in ViewSelectHeadBodyBinding. Each binding
      // searches only its own root's subtree, so the two layouts do not interfere.
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      // A view with this ID that is not an FAutoStateLayout fails with ClassCastException here
      // rather than at the null check.
      FAutoStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewSelectUserBinding((LinearLayout) rootView, rvContent, tvDesc,
          viewPullToRefresh, viewStateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
