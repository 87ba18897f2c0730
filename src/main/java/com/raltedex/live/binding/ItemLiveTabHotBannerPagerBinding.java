/*
 * Binds the item_live_tab_hot_banner_pager layout, a LinearLayout root holding one
 * FAutoHeightImageView. inflate builds the tree and calls bind. Bind fetches the image by ID and
 * throws NullPointerException naming ivImage when it is missing.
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
import com.sd.lib.views.FAutoHeightImageView;

/**
 * <p>View Binding对象，对应布局文件 item_live_tab_hot_banner_pager </p>
 */
public final class ItemLiveTabHotBannerPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The only child reference; bind guarantees it is non-null before the constructor runs.
   */
  @NonNull
  public final FAutoHeightImageView ivImage;

  private ItemLiveTabHotBannerPagerBinding(@NonNull LinearLayout rootLayout,
      @NonNull FAutoHeightImageView ivImage) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabHotBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabHotBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_live_tab_hot_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTabHotBannerPagerBinding bind(@NonNull View rootView) {
    FAutoHeightImageView ivImage = rootView.findViewById(R.id.iv_image);
    if (ivImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivImage"));
    }
    // rootView must be the layout's LinearLayout root, or the cast throws ClassCastException.
    return new ItemLiveTabHotBannerPagerBinding((LinearLayout) rootView, ivImage);
  }
}
