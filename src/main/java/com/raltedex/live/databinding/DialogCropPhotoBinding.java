/*
 * Holds direct references to the views of the dialog_crop_photo layout, so callers avoid repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind finds five
 * child views by ID in a fixed order and builds the binding, or throws naming the first view it
 * could not find. The root must be a LinearLayout, since bind casts it, and getRoot returns that
 * same root.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

import uk.co.senab.photoview.PhotoViewCrop;

public final class DialogCropPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoViewCrop cropIamge;

  @NonNull
  public final View cropView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSure;

  private DialogCropPhotoBinding(@NonNull LinearLayout rootView, @NonNull PhotoViewCrop cropIamge,
      @NonNull View cropView, @NonNull ImageView ivClose, @NonNull TextView tvChoose,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cropIamge = cropIamge;
    this.cropView = cropView;
    this.ivClose = ivClose;
    this.tvChoose = tvChoose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.dialog_crop_photo, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCropPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "cropIamge";
      PhotoViewCrop cropIamge = rootView.findViewById(R.id.crop_iamge);
      if (cropIamge == null) {
        break missingId;
      }

      missingId = "cropView";
      View cropView = rootView.findViewById(R.id.crop_view);
      if (cropView == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvChoose";
      TextView tvChoose = rootView.findViewById(R.id.tv_choose);
      if (tvChoose == null) {
        break missingId;
      }

      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogCropPhotoBinding((LinearLayout) rootView, cropIamge, cropView, ivClose,
          tvChoose, tvSure);
    }
    // Reached only through a break. For example, if crop_iamge and crop_view are found but
    // iv_close is not, the message ends in ivClose, which is the field name rather than the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
