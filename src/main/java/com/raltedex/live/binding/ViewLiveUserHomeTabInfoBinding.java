/*
 * Holds the FGridLayout child of the view_live_user_home_tab_info layout and its LinearLayout
 * root, created by inflating the layout or by binding a tree that already exists.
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

public final class ViewLiveUserHomeTabInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FGridLayout lvInfo;

  private ViewLiveUserHomeTabInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FGridLayout lvInfo) {
    this.rootView = rootView;
    this.lvInfo = lvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeTabInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeTabInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.view_live_user_home_tab_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeTabInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "lvInfo";
      // Only one view is required. If lv_info is absent, the break leads to a NullPointerException
      // ending in lvInfo, and an empty root fails the same way.
      FGridLayout lvInfo = rootView.findViewById(R.id.lv_info);
      if (lvInfo == null) {
        break missingId;
      }

      return new ViewLiveUserHomeTabInfoBinding((LinearLayout) rootView, lvInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
