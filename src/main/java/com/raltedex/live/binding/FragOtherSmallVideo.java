/*
 * Binds layout frag_other_small_video, whose FrameLayout root holds one FrameLayout container.
 * inflate builds the layout and hands it to bind, which requires that container before it
 * constructs the binding.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.R;

public final class FragOtherSmallVideo implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Child container looked up by fl_container; it is a separate field from the root, although both
   * are FrameLayout.
   */
  @androidx.annotation.NonNull
  public final FrameLayout flContainer;

  private FragOtherSmallVideo(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @androidx.annotation.NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static FragOtherSmallVideo inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragOtherSmallVideo inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent afterwards,
    // which needs parent to be non-null.
    android.view.View root = inflater.inflate(R.layout.frag_other_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragOtherSmallVideo bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so binding a view tree whose root is another type
      // throws ClassCastException.
      return new FragOtherSmallVideo((FrameLayout) rootView, flContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
