/*
 * Wraps the view_room_gift_play layout, whose root is a LinearLayout holding two LiveGiftPlayView
 * children, in typed references. Both inflate overloads end in bind, and bind can also take a root
 * inflated elsewhere. bind resolves every child before the private constructor runs, so a binding
 * never holds a missing view.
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
import com.raltedex.live.view.LiveGiftPlayView;

public final class ViewRoomGiftPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveGiftPlayView viewGiftPlay0;

  @NonNull
  public final LiveGiftPlayView viewGiftPlay1;

  private ViewRoomGiftPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LiveGiftPlayView viewGiftPlay0, @NonNull LiveGiftPlayView viewGiftPlay1) {
    this.rootView = rootView;
    this.viewGiftPlay0 = viewGiftPlay0;
    this.viewGiftPlay1 = viewGiftPlay1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomGiftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomGiftPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so the addView below
    // is the only attach; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_room_gift_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomGiftPlayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run in order and the first null breaks out of the block, so the exception names
    // only that field, for example viewGiftPlay1 when just the second view is absent.
    missingId: {
      id = R.id.view_gift_play0;
      missingId = "viewGiftPlay0";
      LiveGiftPlayView viewGiftPlay0 = rootView.findViewById(id);
      if (viewGiftPlay0 == null) {
        break missingId;
      }

      id = R.id.view_gift_play1;
      missingId = "viewGiftPlay1";
      LiveGiftPlayView viewGiftPlay1 = rootView.findViewById(id);
      if (viewGiftPlay1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewRoomGiftPlayBinding((LinearLayout) rootView, viewGiftPlay0, viewGiftPlay1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
