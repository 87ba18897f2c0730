/*
 * Binds the view_room_creater_bottom layout, a LinearLayout root holding three RoomMenuView menus.
 * The inflate overloads build the view tree and pass it to bind. bind finds each menu by id, in
 * the order the fields are declared, and builds the binding only when all three exist. A missing
 * menu raises NullPointerException naming that menu's field.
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
import com.raltedex.module_live.appview.RoomMenuView;

public final class ViewRoomCreaterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomMenuView menuBottomExtendSwitch;

  @NonNull
  public final RoomMenuView menuCreaterPlugin;

  @NonNull
  public final RoomMenuView menuShare;

  private ViewRoomCreaterBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RoomMenuView menuBottomExtendSwitch, @NonNull RoomMenuView menuCreaterPlugin,
      @NonNull RoomMenuView menuShare) {
    this.rootView = rootView;
    this.menuBottomExtendSwitch = menuBottomExtendSwitch;
    this.menuCreaterPlugin = menuCreaterPlugin;
    this.menuShare = menuShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreaterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreaterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so that layout params can be built from it; attachToParent
    // then decides whether addView runs, and a true value with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_room_creater_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreaterBottomBinding bind(@NonNull View rootView) {
    // The lookups stop at the first absent menu, so the exception names only that menu. For
    // example, if both menu_creater_plugin and menu_share are missing, the message ends in
    // menuCreaterPlugin and menu_share is never checked.
    RoomMenuView menuBottomExtendSwitch = rootView.findViewById(R.id.menu_bottom_extend_switch);
    if (menuBottomExtendSwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("menuBottomExtendSwitch"));
    }

    RoomMenuView menuCreaterPlugin = rootView.findViewById(R.id.menu_creater_plugin);
    if (menuCreaterPlugin == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("menuCreaterPlugin"));
    }

    RoomMenuView menuShare = rootView.findViewById(R.id.menu_share);
    if (menuShare == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("menuShare"));
    }

    // findViewById searches rootView and its descendants, so the menus may sit at any depth. The
    // cast throws ClassCastException unless rootView itself is a LinearLayout.
    return new ViewRoomCreaterBottomBinding((LinearLayout) rootView, menuBottomExtendSwitch,
        menuCreaterPlugin, menuShare);
  }
}
