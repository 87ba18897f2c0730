/*
 * Binds the act_cont layout, a ConstraintLayout root holding a close image, an inner content
 * layout and a room contribution view. Both inflate overloads hand the new tree to bind, which
 * resolves the three children by id in order and throws instead of returning a binding with an
 * absent view.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_live.appview.RoomContributionView;

public final class ActContBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RoomContributionView viewRoomCont;

  private ActContBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutContent, @NonNull RoomContributionView viewRoomCont) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.viewRoomCont = viewRoomCont;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching yields the layout root, with params from the parent;
    // the root is then added manually when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // On the first missing id, control leaves the block for the throw, and name says which field
    // failed; without layout_content, for example, the message ends in "layoutContent".
    missingId: {
      name = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      name = "layoutContent";
      ConstraintLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      name = "viewRoomCont";
      RoomContributionView viewRoomCont = rootView.findViewById(R.id.view_room_cont);
      if (viewRoomCont == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's outer element must be one, distinct
      // from the inner layoutContent.
      return new ActContBinding((ConstraintLayout) rootView, ivClose, layoutContent, viewRoomCont);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
