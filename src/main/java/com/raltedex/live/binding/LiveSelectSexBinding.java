/*
 * Binds the view_live_select_sex layout, a LinearLayout holding an image view and a text view, to
 * two typed fields. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass it to bind, which is the only path to the private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class LiveSelectSexBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView sexImageView;

  @androidx.annotation.NonNull
  public final TextView sexTextView;

  private LiveSelectSexBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView sexImageView, @androidx.annotation.NonNull TextView sexTextView) {
    this.rootView = rootView;
    this.sexImageView = sexImageView;
    this.sexTextView = sexTextView;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveSelectSexBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveSelectSexBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the return value is the layout root. When attachToParent
    // is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_live_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveSelectSexBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // The first failed lookup names its ID and jumps past the return to the throw. If iv_sex is
    // missing, tv_sex is never looked up.
    missingView: {
      ImageView sexImageView = rootView.findViewById(R.id.iv_sex);
      if (sexImageView == null) {
        missingId = "ivSex";
        break missingView;
      }

      TextView sexTextView = rootView.findViewById(R.id.tv_sex);
      if (sexTextView == null) {
        missingId = "tvSex";
        break missingView;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new LiveSelectSexBinding((LinearLayout) rootView, sexImageView, sexTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
