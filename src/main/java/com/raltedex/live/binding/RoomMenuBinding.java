/*
 * Keeps final references to the three child views and the root of the view_room_menu layout, whose
 * root is a RelativeLayout. inflate inflates that layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up iv_image, iv_unread, rl_menu and tv_new in that order,
 * throws on the first that is absent, and otherwise builds the binding.
 */
package com.raltedex.live.binding;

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

public final class RoomMenuBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUnread;

  /**
   * findViewById also matches the root itself, so if rl_menu were the root's own id, this field
   * and getRoot() would be the same view.
   */
  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvNew;

  private RoomMenuBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivImage, @NonNull ImageView ivUnread,
      @NonNull RelativeLayout rlMenu, @NonNull TextView tvNew) {
    this.root = root;
    this.ivImage = ivImage;
    this.ivUnread = ivUnread;
    this.rlMenu = rlMenu;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params and attaches with addView afterwards, so the inflated
   * root is what gets bound. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static RoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // A break leaves this block with missingId naming the failed lookup. For example, a tree
    // without tv_new produces the message ending in tvNew, after the other three were found.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivUnread";
      ImageView ivUnread = rootView.findViewById(R.id.iv_unread);
      if (ivUnread == null) {
        break missingId;
      }

      missingId = "rlMenu";
      RelativeLayout rlMenu = rootView.findViewById(R.id.rl_menu);
      if (rlMenu == null) {
        break missingId;
      }

      missingId = "tvNew";
      TextView tvNew = rootView.findViewById(R.id.tv_new);
      if (tvNew == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException here.
      return new RoomMenuBinding((RelativeLayout) rootView, ivImage, ivUnread, rlMenu, tvNew);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
