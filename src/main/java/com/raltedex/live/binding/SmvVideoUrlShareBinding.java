/*
 * Binds the smv_view_video_url_share layout, whose root is a ConstraintLayout, to typed fields: a
 * go-to button, a close icon, a cover image and a PercentRelativeLayout, and three text views for
 * author, share source and text. Callers create it through either inflate overload, which inflates
 * the layout and delegates to bind, or call bind directly on an existing root. bind resolves all
 * seven children before constructing the object, and the private constructor is called only from
 * there, so a returned binding never has a null field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class SmvVideoUrlShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final PercentRelativeLayout rlCoverImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvText;

  private SmvVideoUrlShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoto, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoverImage,
      @NonNull PercentRelativeLayout rlCoverImage,
      @NonNull TextView tvAuthor, @NonNull TextView tvShareFrom,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGoto = btnGoto;
    this.ivClose = ivClose;
    this.ivCoverImage = ivCoverImage;
    this.rlCoverImage = rlCoverImage;
    this.tvAuthor = tvAuthor;
    this.tvShareFrom = tvShareFrom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvVideoUrlShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left detached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvVideoUrlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_video_url_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvVideoUrlShareBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    // The seven lookups run in this order. If tv_share_from is absent, the first five succeed,
    // missingId becomes tvShareFrom, and the break skips both the tvText lookup and the return to
    // reach the throw.
    missingId: {
      missingId = "btnGoto";
      Button btnGoto = rootView.findViewById(R.id.btn_goto);
      if (btnGoto == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivCoverImage";
      ImageView ivCoverImage = rootView.findViewById(R.id.iv_cover_image);
      if (ivCoverImage == null) {
        break missingId;
      }

      missingId = "rlCoverImage";
      PercentRelativeLayout rlCoverImage = rootView.findViewById(R.id.rl_cover_image);
      if (rlCoverImage == null) {
        break missingId;
      }

      missingId = "tvAuthor";
      TextView tvAuthor = rootView.findViewById(R.id.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      missingId = "tvShareFrom";
      TextView tvShareFrom = rootView.findViewById(R.id.tv_share_from);
      if (tvShareFrom == null) {
        break missingId;
      }

      missingId = "tvText";
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. bind on any other root type throws
      // ClassCastException even when every child is found.
      return new SmvVideoUrlShareBinding((ConstraintLayout) rootView, btnGoto, ivClose,
          ivCoverImage, rlCoverImage, tvAuthor, tvShareFrom, tvText);
    }
    // concat appends the last name assigned before the break, giving for example Missing required
    // view with ID: tvShareFrom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
