/*
 * Binds the loading row, the FGridLayout of live content and an FStateLayout from
 * view_live_user_home_tab_live under a LinearLayout root. inflate and bind share one path: bind
 * resolves the three children by ID in order. It returns a holder only if none is missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.gridlayout.FGridLayout;
import com.sd.lib.statelayout.FStateLayout;

public final class ViewLiveUserHomeTabLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final FGridLayout lvLiveContent;

  @NonNull
  public final FStateLayout viewStateLayout;

  private ViewLiveUserHomeTabLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull FGridLayout lvLiveContent,
      @NonNull FStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.lvLiveContent = lvLiveContent;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeTabLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeTabLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, but the root is not attached to it here. addView below does
    // that, so a null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_live_user_home_tab_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeTabLiveBinding bind(@NonNull View rootView) {
    String missingId;
    // Each assignment to missingId comes before its lookup, so the throw names the first failing
    // view. For example, a tree lacking only view_state_layout yields "Missing required view with
    // ID: viewStateLayout".
    missingId: {
      missingId = "llLoading";
      LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      missingId = "lvLiveContent";
      FGridLayout lvLiveContent = rootView.findViewById(R.id.lv_live_content);
      if (lvLiveContent == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      FStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if rootView is not a LinearLayout.
      return new ViewLiveUserHomeTabLiveBinding((LinearLayout) rootView, llLoading, lvLiveContent,
          viewStateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
