/*
 * Binds the view_live_tab_live_hot_header layout, a LinearLayout holding a LiveCategoryFlowLayout
 * and an FRecyclerView, to typed fields. Both inflate overloads delegate to bind. bind finds the
 * two children by ID and builds the binding through the private constructor only if both exist.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveCategoryFlowLayout;
import com.sd.lib.views.FRecyclerView;

public final class LiveTabLiveHotHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LiveCategoryFlowLayout categoryFlowLayout;

  @androidx.annotation.NonNull
  public final FRecyclerView hotRecyclerView;

  private LiveTabLiveHotHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LiveCategoryFlowLayout categoryFlowLayout,
      @androidx.annotation.NonNull FRecyclerView hotRecyclerView) {
    this.rootView = rootView;
    this.categoryFlowLayout = categoryFlowLayout;
    this.hotRecyclerView = hotRecyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTabLiveHotHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTabLiveHotHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned root is the inflated layout. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_live_tab_live_hot_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTabLiveHotHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // fl_category is checked before rv_hot, so when both are missing the exception names
    // flCategory only.
    missingView: {
      LiveCategoryFlowLayout categoryFlowLayout = rootView.findViewById(R.id.fl_category);
      if (categoryFlowLayout == null) {
        missingId = "flCategory";
        break missingView;
      }

      FRecyclerView hotRecyclerView = rootView.findViewById(R.id.rv_hot);
      if (hotRecyclerView == null) {
        missingId = "rvHot";
        break missingView;
      }

      // Any root other than a LinearLayout fails on this cast with ClassCastException.
      return new LiveTabLiveHotHeaderBinding((LinearLayout) rootView, categoryFlowLayout, hotRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
