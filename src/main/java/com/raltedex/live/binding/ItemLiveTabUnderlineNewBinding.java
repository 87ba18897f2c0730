/*
 * Binds the item_live_tab_underline_new layout, a RelativeLayout root with an ImageView, a plain
 * View, a LinearLayout and a TextView. The inflate overloads build the tree and hand it to bind.
 * Bind checks the four children by resource ID in declaration order and throws
 * NullPointerException naming the first absent one. Otherwise the private constructor stores them
 * in final fields.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * <p>View Binding对象，对应布局文件 item_live_tab_underline_new </p>
 */
public final class ItemLiveTabUnderlineNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivLocationMenu;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivUnderline;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveTabUnderlineNewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivLocationMenu, @NonNull View ivUnderline, @NonNull LinearLayout llTitle,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivLocationMenu = ivLocationMenu;
    this.ivUnderline = ivUnderline;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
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
  public static ItemLiveTabUnderlineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabUnderlineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. Attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_tab_underline_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTabUnderlineNewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    // For example, with iv_location_menu and iv_underline present but ll_title absent, missingId
    // becomes llTitle and tv_title is never looked up.
    missing:
    {
      ImageView ivLocationMenu = rootView.findViewById(R.id.iv_location_menu);
      if (ivLocationMenu == null) {
        missingId = "ivLocationMenu";
        break missing;
      }

      View ivUnderline = rootView.findViewById(R.id.iv_underline);
      if (ivUnderline == null) {
        missingId = "ivUnderline";
        break missing;
      }

      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        missingId = "llTitle";
        break missing;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missing;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemLiveTabUnderlineNewBinding((RelativeLayout) rootView, ivLocationMenu,
          ivUnderline, llTitle, tvTitle);
    }
    // missingId is always assigned here, since only a break leads past the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
