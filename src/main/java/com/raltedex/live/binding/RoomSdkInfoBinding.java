/*
 * Keeps final references to the LinearLayout root of view_room_sdk_info and to its status image
 * and status text. inflate inflates that layout, optionally attaches it to a parent, and passes
 * the root to bind. bind finds img_net_status and then tv_net_status, and either builds the
 * binding or throws NullPointerException naming the first id it could not find.
 */
package com.raltedex.live.binding;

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

public final class RoomSdkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgNetStatus;

  @NonNull
  public final TextView tvNetStatus;

  private RoomSdkInfoBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgNetStatus,
      @NonNull TextView tvNetStatus) {
    this.root = root;
    this.imgNetStatus = imgNetStatus;
    this.tvNetStatus = tvNetStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomSdkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params, but attachment is done afterwards with addView.
   * Passing true with a null parent therefore fails there.
   */
  @NonNull
  public static RoomSdkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_sdk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root and its descendants. Each found view is cast to its declared type, so a view
   * of a different class at either id throws ClassCastException rather than being reported
   * missing.
   */
  @NonNull
  public static RoomSdkInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // Both lookups set missingId first. A break therefore carries the exact name, for example
    // imgNetStatus when img_net_status is absent, even if tv_net_status exists.
    missingId: {
      missingId = "imgNetStatus";
      ImageView imgNetStatus = rootView.findViewById(R.id.img_net_status);
      if (imgNetStatus == null) {
        break missingId;
      }

      missingId = "tvNetStatus";
      TextView tvNetStatus = rootView.findViewById(R.id.tv_net_status);
      if (tvNetStatus == null) {
        break missingId;
      }

      // Reached only after both views were found. A root of another type than LinearLayout fails
      // on this cast.
      return new RoomSdkInfoBinding((LinearLayout) rootView, imgNetStatus, tvNetStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
