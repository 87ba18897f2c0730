/*
 * Binds view_live_main_home, whose RelativeLayout root holds a title view of the app's
 * LiveMainHomeTitleView type and an FViewPager for content. Calls flow from either inflate
 * overload to bind, which finds view_title and then vpg_content. It builds the binding only if
 * both exist and otherwise throws, naming the first one missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_main.appview.LiveMainHomeTitleView;
import com.sd.lib.viewpager.FViewPager;

public final class LiveMainHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LiveMainHomeTitleView titleView;

  @NonNull
  public final FViewPager contentPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LiveMainHomeBinding(@NonNull RelativeLayout rootView, @NonNull LiveMainHomeTitleView titleView,
      @NonNull FViewPager contentPager) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflating with attachToRoot false keeps the
   * returned root as this layout's own root while parent still shapes its layout parameters.
   */
  @NonNull
  public static LiveMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout passes both lookups and then fails at the cast with
   * ClassCastException rather than NullPointerException.
   */
  @NonNull
  public static LiveMainHomeBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "viewTitle";
      LiveMainHomeTitleView titleView = rootView.findViewById(R.id.view_title);
      if (titleView == null) {
        break missingId;
      }

      missingId = "vpgContent";
      FViewPager contentPager = rootView.findViewById(R.id.vpg_content);
      if (contentPager == null) {
        break missingId;
      }

      return new LiveMainHomeBinding((RelativeLayout) rootView, titleView, contentPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
