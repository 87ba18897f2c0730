/*
 * Binds the view_room_creater_bottom layout, exposing its root LinearLayout and three RoomMenuView
 * children found by the menu_bottom_extend_switch, menu_creater_plugin and menu_share ids. The
 * inflate overloads create the tree and delegate to bind. bind resolves the three children in a
 * fixed order and throws on the first one that is absent, so a partially filled binding is never
 * built.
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
import com.raltedex.module_live.appview.RoomMenuView;

@SuppressWarnings("all")
public final class RoomCreaterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RoomMenuView bottomExtendSwitch;

  @NonNull
  public final RoomMenuView createrPlugin;

  @NonNull
  public final RoomMenuView share;

  @Override
  @NonNull
  public View getRoot()  {
    return getRootLayout();
  }

  private RoomCreaterBottomBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoomMenuView bottomExtendSwitch, @NonNull RoomMenuView createrPlugin,
      @NonNull RoomMenuView share){
    this.rootLayout = rootLayout;

    this.bottomExtendSwitch = bottomExtendSwitch;
    this.createrPlugin = createrPlugin;
    this.share = share;
  }

  @NonNull
  public LinearLayout getRootLayout(){
    return rootLayout;
  }

  @NonNull
  public static RoomCreaterBottomBinding inflate(@NonNull LayoutInflater inflater)  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCreaterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent)  {
    View root = inflater.inflate(R.layout.view_room_creater_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById on rootView, which searches the whole subtree. The names
   * in the exception messages come from the resource ids, not the field names, so a failure
   * reporting menuShare refers to the share field.
   */
  @NonNull
  public static RoomCreaterBottomBinding bind(@NonNull View rootView)  {
    int id;

    id = R.id.menu_bottom_extend_switch;
    RoomMenuView bottomExtendSwitch = rootView.findViewById(id);
    if (bottomExtendSwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("menuBottomExtendSwitch"));
    }

    id = R.id.menu_creater_plugin;
    RoomMenuView createrPlugin = rootView.findViewById(id);
    if (createrPlugin == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("menuCreaterPlugin"));
    }

    id = R.id.menu_share;
    RoomMenuView share = rootView.findViewById(id);
    if (share == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("menuShare"));
    }

    // The cast assumes the layout's root element is a LinearLayout; any other root type throws
    // ClassCastException here, after all three lookups have already succeeded.
    return new RoomCreaterBottomBinding((LinearLayout) rootView, bottomExtendSwitch, createrPlugin,
        share);
  }
}
