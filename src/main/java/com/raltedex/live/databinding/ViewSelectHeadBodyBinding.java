/*
 * Binds the selection list layout, rooted at a LinearLayout, to a recycler, a hint text, an index
 * bar, a plain View, a pull-to-refresh container and a state layout. Either inflate overload hands
 * the root to bind. Bind resolves the six children in declaration order and throws, naming the
 * first one absent, before any binding exists. The result is therefore either fully populated or
 * never built.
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
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewSelectHeadBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final IndexBar viewIndex;

  /**
   * Typed only as View, so callers get the base class and must cast for anything more specific.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FStateLayout viewState;

  private ViewSelectHeadBodyBinding(@NonNull LinearLayout rootView,
      @NonNull FRecyclerView rvContent, @NonNull TextView tvHint, @NonNull IndexBar viewIndex,
      @NonNull View viewLine, @NonNull FPullToRefreshView viewPullToRefresh,
      @NonNull FStateLayout viewState) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvHint = tvHint;
    this.viewIndex = viewIndex;
    this.viewLine = viewLine;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectHeadBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectHeadBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; parent only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_select_head_body, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this add.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectHeadBodyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "rvContent";
      // findViewById is generic, so a view with this ID but a different type fails with
      // ClassCastException on assignment instead of reaching the null check.
      FRecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "viewIndex";
      IndexBar viewIndex = rootView.findViewById(R.id.view_index);
      if (viewIndex == null) {
        break missingId;
      }

      missingId = "viewLine";
      // Declared as plain View, this lookup accepts any widget type with that ID and only checks
      // presence.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      missingId = "viewState";
      FStateLayout viewState = rootView.findViewById(R.id.view_state);
      if (viewState == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout.
      return new ViewSelectHeadBodyBinding((LinearLayout) rootView, rvContent, tvHint, viewIndex,
          viewLine, viewPullToRefresh, viewState);
    }
    // The message names one field only; with view_index and view_state both missing it reports
    // viewIndex.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
