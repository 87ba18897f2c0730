/*
 * Binds the item_live_tipoff_type layout, a LinearLayout root holding a CheckBox and a TextView.
 * The inflate overloads build the tree and call bind. Bind looks both children up by resource ID
 * and throws NullPointerException naming the first absent one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * <p>View Binding对象，对应布局文件 item_live_tipoff_type </p>
 */
public final class ItemLiveTipoffTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Resolved from R.id.cb; a failed lookup reports the ID name cb rather than this field's name.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvType;

  private ItemLiveTipoffTypeBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox checkBox,
      @NonNull TextView tvType) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.tvType = tvType;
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
  public static ItemLiveTipoffTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTipoffTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_tipoff_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTipoffTypeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missing:
    {
      // The check box is looked up first, so when both views are missing the error names cb.
      CheckBox checkBox = rootView.findViewById(R.id.cb);
      if (checkBox == null) {
        missingId = "cb";
        break missing;
      }

      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        missingId = "tvType";
        break missing;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemLiveTipoffTypeBinding((LinearLayout) rootView, checkBox, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
