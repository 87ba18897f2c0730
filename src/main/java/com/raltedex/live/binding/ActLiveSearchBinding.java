/*
 * Binds the act_live_search layout, whose only required child is a content LinearLayout: inflate
 * builds the tree, and bind finds that child or throws naming llContentSearch.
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

public final class ActLiveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private ActLiveSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than the parent, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveSearchBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_content_search);
      if (contentLayout == null) {
        missingId = "llContentSearch";
        break missingView;
      }

      // Both the root and the found child must be LinearLayouts; the root is cast here and would
      // throw ClassCastException otherwise.
      return new ActLiveSearchBinding((LinearLayout) rootView, contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
