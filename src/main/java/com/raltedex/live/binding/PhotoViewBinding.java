/*
 * Provides the views of the act_photo_view layout under a RelativeLayout root: an ImageView, a
 * TextView and an FViewPager. inflate produces the tree, and bind looks each view up in turn. bind
 * builds the holder only when all three are present; otherwise it throws with the name of the
 * first one missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.viewpager.FViewPager;

public final class PhotoViewBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final TextView txvPage;

  @NonNull
  public final FViewPager viewPager;

  private PhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownLoad,
      @NonNull TextView txvPage, @NonNull FViewPager viewPager) {
    this.rootView = rootView;
    this.ivDownLoad = ivDownLoad;
    this.txvPage = txvPage;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the explicit addView below is the only attachment, and it needs
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "ivDownLoad";
      ImageView ivDownLoad = rootView.findViewById(R.id.iv_down_load);
      if (ivDownLoad == null) {
        break missingId;
      }

      missingId = "txvPage";
      TextView txvPage = rootView.findViewById(R.id.txv_page);
      if (txvPage == null) {
        break missingId;
      }

      missingId = "viewPager";
      // This resource id is spelled viewPager, matching the field name, while the other two ids
      // use underscores.
      FViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // All three views were found; rootView must still be a RelativeLayout for this cast to
      // succeed.
      return new PhotoViewBinding((RelativeLayout) rootView, ivDownLoad, txvPage, viewPager);
    }
    // For example, a tree containing iv_down_load but lacking txv_page reports txvPage, and
    // viewPager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
