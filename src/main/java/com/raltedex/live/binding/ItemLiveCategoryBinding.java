/*
 * Wraps one inflated category item row and hands out its root LinearLayout and its single
 * TextView, tvCategory. Both inflate overloads build the view tree from the item layout and pass
 * it to bind. bind looks up the TextView and throws if it is absent, so every instance holds
 * non-null views.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ItemLiveCategoryBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  private ItemLiveCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // still returning the item root itself. The addView call then attaches it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCategoryBinding bind(@NonNull View rootView) {
    TextView tvCategory = rootView.findViewById(R.id.tv_category);
    if (tvCategory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvCategory"));
    }
    return new ItemLiveCategoryBinding((LinearLayout) rootView, tvCategory);
  }
}
