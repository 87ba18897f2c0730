/*
 * Binds the act_live_user_photo layout: a LinearLayout root with two ImageViews and two TextViews
 * exposed as final public fields. Both inflate overloads inflate detached and optionally add the
 * root to a parent by hand. They then call bind, which finds all four children by ID and throws a
 * NullPointerException naming the first absent one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class LiveUserPhotoBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * backButton and headImage are plain ImageViews, so any ImageView subclass under iv_back or
   * iv_head_img satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final ImageView backButton;

  @androidx.annotation.NonNull
  public final ImageView headImage;

  @androidx.annotation.NonNull
  public final TextView albumText;

  @androidx.annotation.NonNull
  public final TextView takePhotoText;

  private LiveUserPhotoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView backButton, @androidx.annotation.NonNull ImageView headImage,
      @androidx.annotation.NonNull TextView albumText, @androidx.annotation.NonNull TextView takePhotoText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headImage = headImage;
    this.albumText = albumText;
    this.takePhotoText = takePhotoText;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveUserPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveUserPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.act_live_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveUserPhotoBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // Checks run in the order back button, head image, album text, take-photo text. The reported
    // names are the strings below as written, such as tvPhotoAblum and tvTabePhoto, not the field
    // names.
    missingId: {
      missingId = "ivBack";
      ImageView backButton = rootView.findViewById(R.id.iv_back);
      if (backButton == null) {
        break missingId;
      }

      missingId = "ivHeadImg";
      ImageView headImage = rootView.findViewById(R.id.iv_head_img);
      if (headImage == null) {
        break missingId;
      }

      missingId = "tvPhotoAblum";
      TextView albumText = rootView.findViewById(R.id.tv_photo_ablum);
      if (albumText == null) {
        break missingId;
      }

      missingId = "tvTabePhoto";
      TextView takePhotoText = rootView.findViewById(R.id.tv_tabe_photo);
      if (takePhotoText == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeeded, so no field is ever null.
      return new LiveUserPhotoBinding((LinearLayout) rootView, backButton, headImage, albumText,
          takePhotoText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
