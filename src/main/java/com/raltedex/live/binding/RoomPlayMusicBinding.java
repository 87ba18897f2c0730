/*
 * Wraps the root of view_room_play_music as a LinearLayout and exposes no child views. inflate
 * inflates that layout, optionally adds it to a parent, and passes the root to bind, which checks
 * it for null and casts it.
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

public final class RoomPlayMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private RoomPlayMusicBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has no child lookups, so the only failures are a null rootView, which throws
   * NullPointerException("rootView") despite the annotation, and a root that is not a
   * LinearLayout, which throws ClassCastException.
   */
  @NonNull
  public static RoomPlayMusicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomPlayMusicBinding((LinearLayout) rootView);
  }
}
