/*
 * Binds the act_myself_cont layout: a ConstraintLayout root containing a FrameLayout, an inner
 * ConstraintLayout and an FTitle. bind resolves all three by id and passes them, with the cast
 * root, to the private constructor. The inflate overloads create the tree first and then call
 * bind.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.title.FTitle;

public final class MyselfContBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed the same as the root, but looked up by its own id, R.id.layout_content.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FTitle title;

  private MyselfContBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ConstraintLayout layoutContent, @NonNull FTitle title) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.layoutContent = layoutContent;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyselfContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyselfContBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; attachment happens only through the addView that follows, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.act_myself_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyselfContBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "layoutContent";
      ConstraintLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "title";
      // If several views in the tree share this id, findViewById returns the first one it finds.
      FTitle title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws here.
      return new MyselfContBinding((ConstraintLayout) rootView, flContent, layoutContent, title);
    }
    // Reports the first of flContent, layoutContent and title that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
