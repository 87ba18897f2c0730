/*
 * Binds the item_live_tab_category layout, exposing its LinearLayout root and a single
 * ItemLiveTabCategorySingle child. inflate creates the tree and defers to bind. Bind looks up the
 * child by resource ID and throws NullPointerException naming itemView0 when it is absent.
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
import com.raltedex.live.appview.ItemLiveTabCategorySingle;

/**
 * <p>View Binding对象，对应布局文件 item_live_tab_category </p>
 */
public final class ItemLiveTabCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Resolved from R.id.item_view0 anywhere within the root's subtree.
   */
  @NonNull
  public final ItemLiveTabCategorySingle itemView0;

  private ItemLiveTabCategoryBinding(@NonNull LinearLayout rootLayout,
      @NonNull ItemLiveTabCategorySingle itemView0) {
    this.rootLayout = rootLayout;
    this.itemView0 = itemView0;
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
  public static ItemLiveTabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so addView below is the only attach step. It requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_tab_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTabCategoryBinding bind(@NonNull View rootView) {
    // With one required view, a failed lookup throws at once and no labeled block is needed.
    ItemLiveTabCategorySingle itemView0 = rootView.findViewById(R.id.item_view0);
    if (itemView0 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("itemView0"));
    }
    // rootView must be a LinearLayout or the cast throws ClassCastException.
    return new ItemLiveTabCategoryBinding((LinearLayout) rootView, itemView0);
  }
}
