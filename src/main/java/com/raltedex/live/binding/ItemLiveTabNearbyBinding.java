/*
 * Binds the item_live_tab_nearby layout, a LinearLayout root with one ItemLiveTabNewSingle child.
 * inflate builds the tree and calls bind, which fetches the child by ID and throws
 * NullPointerException if it is absent.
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
import com.raltedex.live.appview.ItemLiveTabNewSingle;

/**
 * <p>View Binding对象，对应布局文件 item_live_tab_nearby </p>
 */
public final class ItemLiveTabNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds the view found under R.id.item_view0; the failure message uses itemView0, not this
   * field's name.
   */
  @NonNull
  public final ItemLiveTabNewSingle itemView;

  private ItemLiveTabNearbyBinding(@NonNull LinearLayout rootLayout,
      @NonNull ItemLiveTabNewSingle itemView) {
    this.rootLayout = rootLayout;
    this.itemView = itemView;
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
  public static ItemLiveTabNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_tab_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTabNearbyBinding bind(@NonNull View rootView) {
    ItemLiveTabNewSingle itemView0 = rootView.findViewById(R.id.item_view0);
    if (itemView0 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("itemView0"));
    }
    // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
    return new ItemLiveTabNearbyBinding((LinearLayout) rootView, itemView0);
  }
}
