/*
 * Binds the store button, the ListView, the llNothing row and the pull-to-refresh view of the
 * view_pod_cast layout under a LinearLayout root. Both inflate overloads lead into bind, which
 * looks up the four children in order. It builds the holder only when every lookup returns a view.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

public final class ViewPodCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStore;

  @NonNull
  public final ListView listPodCast;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  private ViewPodCastBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStore, @NonNull ListView listPodCast,
      @NonNull LinearLayout llNothing,
      @NonNull FPullToRefreshView viewPullToRefresh) {
    this.rootView = rootView;
    this.btnStore = btnStore;
    this.listPodCast = listPodCast;
    this.llNothing = llNothing;
    this.viewPullToRefresh = viewPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When parent is given,
    // it only shapes the root's layout params until addView runs.
    View root = inflater.inflate(R.layout.view_pod_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodCastBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first absent view, leaving missingId on that field's name. For example,
    // a tree with btn_store but no list_pod_cast throws "Missing required view with ID:
    // listPodCast".
    missingId: {
      missingId = "btnStore";
      Button btnStore = rootView.findViewById(R.id.btn_store);
      if (btnStore == null) {
        break missingId;
      }

      missingId = "listPodCast";
      ListView listPodCast = rootView.findViewById(R.id.list_pod_cast);
      if (listPodCast == null) {
        break missingId;
      }

      missingId = "llNothing";
      LinearLayout llNothing = rootView.findViewById(R.id.ll_nothing);
      if (llNothing == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast requires rootView to be a
      // LinearLayout, not just to contain these children.
      return new ViewPodCastBinding((LinearLayout) rootView, btnStore, listPodCast, llNothing,
          viewPullToRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
