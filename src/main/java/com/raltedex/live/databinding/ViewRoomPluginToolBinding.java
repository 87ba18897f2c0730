/*
 * Binds the view_room_plugin_tool layout, a LinearLayout root, to an ImageView and a TextView
 * found by id. The inflate overloads build the tree and pass it to bind. bind looks up both ids in
 * order and creates the binding only when both are found.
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

public final class ViewRoomPluginToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ViewRoomPluginToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPluginToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPluginToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_plugin_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPluginToolBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first missing id breaks out, so the message names ivImage or tvName, never both.
    missingId: {
      id = R.id.iv_image;
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewRoomPluginToolBinding((LinearLayout) rootView, ivImage, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
