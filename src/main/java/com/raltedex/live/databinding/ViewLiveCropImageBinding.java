/*
 * Binds the view_live_crop_image layout: a LinearLayout root holding a generic View and a
 * PhotoViewCrop. inflate creates the tree and passes it to bind, which resolves both children or
 * throws naming the first one absent.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

import uk.co.senab.photoview.PhotoViewCrop;

public final class ViewLiveCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a view of any type with the crop_view id satisfies the lookup.
   */
  @NonNull
  public final View cropView;

  @NonNull
  public final PhotoViewCrop ivImage;

  private ViewLiveCropImageBinding(@NonNull LinearLayout rootView, @NonNull View cropView,
      @NonNull PhotoViewCrop ivImage) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is the addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCropImageBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // If crop_view is absent the message ends in "cropView" and iv_image is never searched.
      missingId = "cropView";
      View cropView = rootView.findViewById(R.id.crop_view);
      if (cropView == null) {
        break missingId;
      }

      missingId = "ivImage";
      PhotoViewCrop ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails this cast.
      return new ViewLiveCropImageBinding((LinearLayout) rootView, cropView, ivImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
