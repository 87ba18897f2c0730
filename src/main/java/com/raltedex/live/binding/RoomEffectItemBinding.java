/*
 * Binds view_room_effect_item, a layout whose root is itself a Button, so the binding holds just
 * that one view and no children. inflate builds the view and passes it to bind, which checks for
 * null and casts.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

@SuppressWarnings("all")
public final class RoomEffectItemBinding implements ViewBinding {
  @NonNull
  private final Button button;

  @Override
  @NonNull
  public View getRoot()  {
    return getRootButton();
  }

  private RoomEffectItemBinding(@NonNull Button button){
    this.button = button;
  }

  @NonNull
  public Button getRootButton(){
    return button;
  }

  @NonNull
  public static RoomEffectItemBinding inflate(@NonNull LayoutInflater inflater)  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEffectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)  {
    View root = inflater.inflate(R.layout.view_room_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEffectItemBinding bind(@NonNull View rootView)  {
    // No findViewById is needed here. A null root is rejected explicitly, and any root that is not
    // a Button throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomEffectItemBinding((Button) rootView);
  }
}
