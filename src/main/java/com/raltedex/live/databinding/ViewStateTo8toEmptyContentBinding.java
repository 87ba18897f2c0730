/*
 * Wraps the view_state_to8to_empty_content layout, which has no bound children, so the binding
 * holds only its PercentLinearLayout root and getRoot is its single accessor.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ViewStateTo8toEmptyContentBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  private ViewStateTo8toEmptyContentBinding(@NonNull PercentLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateTo8toEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are built for the root from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateTo8toEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding keeps root pointing at the layout rather than the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_state_to8to_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateTo8toEmptyContentBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from entering
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a PercentLinearLayout.
    return new ViewStateTo8toEmptyContentBinding((PercentLinearLayout) rootView);
  }
}
