/*
 * Binds the view_live_creater_plugin_tool layout, a LinearLayout root with five RoomPluginToolView
 * children. inflate produces the tree and always routes through bind, so a binding from either
 * entry point has been checked the same way. bind looks each child up by id in field order and
 * throws on the first missing one; otherwise it builds the binding, whose fields then never
 * change.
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
import com.raltedex.live.view.RoomPluginToolView;

public final class ViewLiveCreaterPluginToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five child fields share the RoomPluginToolView type; only the id each was looked up by
   * distinguishes them.
   */
  @NonNull
  public final RoomPluginToolView viewBeauty;

  @NonNull
  public final RoomPluginToolView viewFlashLight;

  @NonNull
  public final RoomPluginToolView viewMic;

  @NonNull
  public final RoomPluginToolView viewPushMirror;

  @NonNull
  public final RoomPluginToolView viewSwitchCamera;

  private ViewLiveCreaterPluginToolBinding(@NonNull LinearLayout rootView,
      @NonNull RoomPluginToolView viewBeauty, @NonNull RoomPluginToolView viewFlashLight,
      @NonNull RoomPluginToolView viewMic, @NonNull RoomPluginToolView viewPushMirror,
      @NonNull RoomPluginToolView viewSwitchCamera) {
    this.rootView = rootView;
    this.viewBeauty = viewBeauty;
    this.viewFlashLight = viewFlashLight;
    this.viewMic = viewMic;
    this.viewPushMirror = viewPushMirror;
    this.viewSwitchCamera = viewSwitchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCreaterPluginToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root is detached and the
    // caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveCreaterPluginToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Because attaching goes through addView
    // here, passing attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.view_live_creater_plugin_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCreaterPluginToolBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each check breaks out with missingId already naming the view just searched. For example, a
    // layout lacking view_mic but holding view_beauty and view_flash_light throws with "viewMic",
    // and view_push_mirror and view_switch_camera are then not searched.
    missingId: {
      missingId = "viewBeauty";
      RoomPluginToolView viewBeauty = rootView.findViewById(R.id.view_beauty);
      if (viewBeauty == null) {
        break missingId;
      }

      missingId = "viewFlashLight";
      RoomPluginToolView viewFlashLight = rootView.findViewById(R.id.view_flash_light);
      if (viewFlashLight == null) {
        break missingId;
      }

      missingId = "viewMic";
      RoomPluginToolView viewMic = rootView.findViewById(R.id.view_mic);
      if (viewMic == null) {
        break missingId;
      }

      missingId = "viewPushMirror";
      RoomPluginToolView viewPushMirror = rootView.findViewById(R.id.view_push_mirror);
      if (viewPushMirror == null) {
        break missingId;
      }

      missingId = "viewSwitchCamera";
      RoomPluginToolView viewSwitchCamera = rootView.findViewById(R.id.view_switch_camera);
      if (viewSwitchCamera == null) {
        break missingId;
      }

      // Every argument has passed its null check, so the @NonNull fields hold; the cast requires a
      // LinearLayout root.
      return new ViewLiveCreaterPluginToolBinding((LinearLayout) rootView, viewBeauty,
          viewFlashLight, viewMic, viewPushMirror, viewSwitchCamera);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
