/*
 * Binds layout frag_live_user_profit_bind, a LinearLayout root with three text views. inflate
 * creates the layout from the inflater and calls bind. bind finds tv_binding_mobile, tv_binding_wx
 * and tv_focus_gz by ID and passes them, together with the root cast to LinearLayout, to the
 * private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class FragLiveUserProfitBind implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvBindingMobile;

  @androidx.annotation.NonNull
  public final TextView tvBindingWx;

  @androidx.annotation.NonNull
  public final TextView tvFocusGz;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragLiveUserProfitBind(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView tvBindingMobile, @androidx.annotation.NonNull TextView tvBindingWx,
      @androidx.annotation.NonNull TextView tvFocusGz) {
    this.rootView = rootView;
    this.tvBindingMobile = tvBindingMobile;
    this.tvBindingWx = tvBindingWx;
    this.tvFocusGz = tvFocusGz;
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
  public static FragLiveUserProfitBind inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Creates the layout detached, with no parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragLiveUserProfitBind inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and in that case parent must
    // not be null.
    android.view.View root = inflater.inflate(R.layout.frag_live_user_profit_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragLiveUserProfitBind bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // Lookups run in field order and stop at the first miss. If tv_binding_wx is absent, missingId
    // holds "tvBindingWx" and tv_focus_gz is never searched.
    missingId: {
      missingId = "tvBindingMobile";
      TextView tvBindingMobile = rootView.findViewById(R.id.tv_binding_mobile);
      if (tvBindingMobile == null) {
        break missingId;
      }

      missingId = "tvBindingWx";
      TextView tvBindingWx = rootView.findViewById(R.id.tv_binding_wx);
      if (tvBindingWx == null) {
        break missingId;
      }

      missingId = "tvFocusGz";
      TextView tvFocusGz = rootView.findViewById(R.id.tv_focus_gz);
      if (tvFocusGz == null) {
        break missingId;
      }

      return new FragLiveUserProfitBind((LinearLayout) rootView, tvBindingMobile, tvBindingWx,
          tvFocusGz);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
