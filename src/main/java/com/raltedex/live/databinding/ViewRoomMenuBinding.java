/*
 * Binds the view_room_menu layout, a RelativeLayout root, to four required descendants: two
 * ImageViews, a RelativeLayout and a TextView. The inflate overloads create the view tree and pass
 * it to bind. bind looks up each id in turn and builds the binding only when all four are found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewRoomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvNew;

  private ViewRoomMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivUnread, @NonNull RelativeLayout rlMenu, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivUnread = ivUnread;
    this.rlMenu = rlMenu;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving attaching to the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first lookup that returns null exits the labelled block, so the exception names that
    // field; if iv_unread is missing, the message ends in ivUnread and rl_menu and tv_new are
    // never searched.
    missingId: {
      id = R.id.iv_image;
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      missingId = "ivUnread";
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      missingId = "rlMenu";
      RelativeLayout rlMenu = rootView.findViewById(id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.tv_new;
      missingId = "tvNew";
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ViewRoomMenuBinding((RelativeLayout) rootView, ivImage, ivUnread, rlMenu, tvNew);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
