/*
 * Binds view_live_crop_image, a LinearLayout root that holds a plain View, cropView, and a
 * PhotoViewCrop, ivImage. inflate builds the tree, and bind finds cropView and then ivImage. It
 * builds the binding only when both exist and otherwise throws a NullPointerException naming the
 * first one absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;

import uk.co.senab.photoview.PhotoViewCrop;

public final class LiveCropImageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond View methods.
   */
  @androidx.annotation.NonNull
  public final View cropView;

  @androidx.annotation.NonNull
  public final PhotoViewCrop ivImage;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private LiveCropImageBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull View cropView, @androidx.annotation.NonNull PhotoViewCrop ivImage) {
    this.rootLayout = rootLayout;
    this.cropView = cropView;
    this.ivImage = ivImage;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LiveCropImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveCropImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root matching layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveCropImageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      View cropView = rootView.findViewById(R.id.crop_view);
      if (cropView == null) {
        missingId = "cropView";
        break missingView;
      }

      PhotoViewCrop ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingView;
      }

      // Reached only when both views are found; the cast requires the root to be a LinearLayout.
      return new LiveCropImageBinding((LinearLayout) rootView, cropView, ivImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
