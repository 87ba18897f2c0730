/*
 * Binds the view_live_main_home layout, a RelativeLayout root holding a LiveMainHomeTitleView and
 * an FViewPager. inflate builds the tree and passes it to bind, which resolves both children by id
 * and either returns the binding or throws naming the first one absent.
 */
package com.raltedex.live.databinding;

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

public final class ViewLiveMainHomeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the layout root; getRoot returns this exact view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LiveMainHomeTitleView viewTitle;

  @NonNull
  public final FViewPager vpgContent;

  private ViewLiveMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveMainHomeTitleView viewTitle, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the inflater attaching; addView attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMainHomeBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // If view_title is absent the message ends in "viewTitle" and vpg_content is not searched; the
    // string is the field name, not the id.
    missingId: {
      missingId = "viewTitle";
      LiveMainHomeTitleView viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }

      missingId = "vpgContent";
      FViewPager vpgContent = rootView.findViewById(R.id.vpg_content);
      if (vpgContent == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast fails if the root is not a
      // RelativeLayout.
      return new ViewLiveMainHomeBinding((RelativeLayout) rootView, viewTitle, vpgContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
