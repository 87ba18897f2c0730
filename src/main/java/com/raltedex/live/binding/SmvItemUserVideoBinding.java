/*
 * Binds the smv_item_user_video layout, whose root is a CardView, to three final view fields. Both
 * inflate methods inflate the layout and pass its root to bind, which can also wrap an existing
 * root. bind looks up the children by ID in order and throws naming the first that is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_common.view.SquareImageView;

public final class SmvItemUserVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * findViewById checks the view it is called on before its children, so if the root CardView
   * itself carries the fl_root ID, this field and getRoot return the same object.
   */
  @NonNull
  public final CardView flRoot;

  @NonNull
  public final SquareImageView ivVideoCover;

  @NonNull
  public final TextView tvPlayCount;

  private SmvItemUserVideoBinding(@NonNull CardView rootView, @NonNull CardView flRoot,
      @NonNull SquareImageView ivVideoCover, @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivVideoCover = ivVideoCover;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies LayoutParams; attaching is left to the next step so bind gets
    // the CardView root and not the parent.
    View root = inflater.inflate(R.layout.smv_item_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CardView after all three lookups, so another root class fails with
   * ClassCastException there.
   */
  @NonNull
  public static SmvItemUserVideoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of the first required view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_root;
      CardView flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        missingId = "flRoot";
        break missingId;
      }

      id = R.id.iv_video_cover;
      SquareImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        missingId = "ivVideoCover";
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        missingId = "tvPlayCount";
        break missingId;
      }

      // If iv_video_cover were the first missing ID, bind instead throws "Missing required view
      // with ID: ivVideoCover".
      return new SmvItemUserVideoBinding((CardView) rootView, flRoot, ivVideoCover, tvPlayCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
