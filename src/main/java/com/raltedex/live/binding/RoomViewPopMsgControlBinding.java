/*
 * Binds a layout whose LinearLayout root holds a single LinearLayout container. inflate produces
 * the root and passes it to bind, which succeeds only when the container ID is found under that
 * root and otherwise throws a NullPointerException naming llPopContainer.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class RoomViewPopMsgControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popContainer;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private RoomViewPopMsgControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popContainer) {
    this.rootView = rootView;
    this.popContainer = popContainer;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RoomViewPopMsgControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewPopMsgControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps root pointing at this layout, not at
    // parent. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.room_view_pop_msg_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewPopMsgControlBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      LinearLayout popContainer = rootView.findViewById(R.id.ll_pop_container);
      if (popContainer != null) {
        // Throws ClassCastException unless the root view is itself a LinearLayout; this is a
        // separate check from the container lookup.
        return new RoomViewPopMsgControlBinding((LinearLayout) rootView, popContainer);
      }
      missingId = "llPopContainer";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
