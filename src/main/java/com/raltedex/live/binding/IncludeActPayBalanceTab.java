/*
 * Binds layout include_act_pay_balance_tab, a LinearLayout row of two FTabUnderline tabs. inflate
 * builds the layout and calls bind, which finds tab_pay_scene and then tab_pay_time, and builds
 * the binding only if both exist.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;

public final class IncludeActPayBalanceTab implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FTabUnderline tabPayScene;

  @androidx.annotation.NonNull
  public final FTabUnderline tabPayTime;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private IncludeActPayBalanceTab(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FTabUnderline tabPayScene,
      @androidx.annotation.NonNull FTabUnderline tabPayTime) {
    this.rootView = rootView;
    this.tabPayScene = tabPayScene;
    this.tabPayTime = tabPayTime;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static IncludeActPayBalanceTab inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IncludeActPayBalanceTab inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens below when requested, so parent must be
    // non-null in that case.
    android.view.View root = inflater.inflate(R.layout.include_act_pay_balance_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IncludeActPayBalanceTab bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // missingId is overwritten before each lookup. If tab_pay_scene is missing, the message names
    // "tabPayScene" and tab_pay_time is not searched.
    missingId: {
      missingId = "tabPayScene";
      FTabUnderline tabPayScene = rootView.findViewById(R.id.tab_pay_scene);
      if (tabPayScene == null) {
        break missingId;
      }

      missingId = "tabPayTime";
      FTabUnderline tabPayTime = rootView.findViewById(R.id.tab_pay_time);
      if (tabPayTime == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeActPayBalanceTab((LinearLayout) rootView, tabPayScene, tabPayTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
