/*
 * Binds the view_live_select_sex_new layout to an image view and a text view. It uses the same
 * iv_sex and tv_sex IDs and the same steps as LiveSelectSexBinding; the two differ only in the
 * layout resource inflated. Instances come only from bind, called directly or through the inflate
 * overloads.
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

public final class LiveSelectSexNewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView sexImageView;

  @androidx.annotation.NonNull
  public final TextView sexTextView;

  private LiveSelectSexNewBinding(@androidx.annotation.NonNull LinearLayout rootView,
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
  public static LiveSelectSexNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveSelectSexNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the layout itself, so a true attachToParent with a null parent fails
    // at the addView call below.
    View root = inflater.inflate(R.layout.view_live_select_sex_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveSelectSexNewBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // A missing iv_sex records ivSex and skips the tv_sex lookup, so the message reads Missing
    // required view with ID: ivSex.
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

      // bind relies on its caller passing a LinearLayout root; any other type fails on this cast.
      return new LiveSelectSexNewBinding((LinearLayout) rootView, sexImageView, sexTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
