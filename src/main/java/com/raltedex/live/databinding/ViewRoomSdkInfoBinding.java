/*
 * Binds the view_room_sdk_info layout, a LinearLayout root, to an ImageView and a TextView whose
 * ids both mention net status. The inflate overloads inflate the layout and end in bind. bind
 * resolves both ids before the private constructor runs, so both fields are non-null in every
 * instance it returns.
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

public final class ViewRoomSdkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNetStatus;

  @NonNull
  public final TextView tvNetStatus;

  private ViewRoomSdkInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNetStatus,
      @NonNull TextView tvNetStatus) {
    this.rootView = rootView;
    this.imgNetStatus = imgNetStatus;
    this.tvNetStatus = tvNetStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSdkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSdkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_room_sdk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSdkInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If img_net_status is missing, the block exits at once with missingId set to imgNetStatus,
    // and tv_net_status is not searched.
    missingId: {
      id = R.id.img_net_status;
      missingId = "imgNetStatus";
      ImageView imgNetStatus = rootView.findViewById(id);
      if (imgNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      missingId = "tvNetStatus";
      TextView tvNetStatus = rootView.findViewById(id);
      if (tvNetStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewRoomSdkInfoBinding((LinearLayout) rootView, imgNetStatus, tvNetStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
