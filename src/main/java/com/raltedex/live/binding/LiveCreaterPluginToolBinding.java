/*
 * Binds view_live_creater_plugin_tool, a LinearLayout root that holds five RoomPluginToolView
 * children: viewBeauty, viewFlashLight, viewMic, viewPushMirror and viewSwitchCamera. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves the five ids in that
 * order and constructs the binding only when all are present. Because all five share one type, the
 * ids alone decide which view lands in which field. A missing child ends the lookup with a
 * NullPointerException naming its field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.view.RoomPluginToolView;

public final class LiveCreaterPluginToolBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final RoomPluginToolView viewBeauty;

  @androidx.annotation.NonNull
  public final RoomPluginToolView viewFlashLight;

  @androidx.annotation.NonNull
  public final RoomPluginToolView viewMic;

  @androidx.annotation.NonNull
  public final RoomPluginToolView viewPushMirror;

  @androidx.annotation.NonNull
  public final RoomPluginToolView viewSwitchCamera;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private LiveCreaterPluginToolBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull RoomPluginToolView viewBeauty,
      @androidx.annotation.NonNull RoomPluginToolView viewFlashLight,
      @androidx.annotation.NonNull RoomPluginToolView viewMic,
      @androidx.annotation.NonNull RoomPluginToolView viewPushMirror,
      @androidx.annotation.NonNull RoomPluginToolView viewSwitchCamera) {
    this.rootLayout = rootLayout;
    this.viewBeauty = viewBeauty;
    this.viewFlashLight = viewFlashLight;
    this.viewMic = viewMic;
    this.viewPushMirror = viewPushMirror;
    this.viewSwitchCamera = viewSwitchCamera;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LiveCreaterPluginToolBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The tree is inflated without a container, so nothing is attached and the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveCreaterPluginToolBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attaching happens below and needs
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_creater_plugin_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveCreaterPluginToolBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      // Each check breaks out on its own, so when several children are missing, only the earliest
      // in this order is reported. For example, with no viewMic and no viewPushMirror, the message
      // names viewMic.
      RoomPluginToolView viewBeauty = rootView.findViewById(R.id.view_beauty);
      if (viewBeauty == null) {
        missingId = "viewBeauty";
        break missingView;
      }

      RoomPluginToolView viewFlashLight = rootView.findViewById(R.id.view_flash_light);
      if (viewFlashLight == null) {
        missingId = "viewFlashLight";
        break missingView;
      }

      RoomPluginToolView viewMic = rootView.findViewById(R.id.view_mic);
      if (viewMic == null) {
        missingId = "viewMic";
        break missingView;
      }

      RoomPluginToolView viewPushMirror = rootView.findViewById(R.id.view_push_mirror);
      if (viewPushMirror == null) {
        missingId = "viewPushMirror";
        break missingView;
      }

      RoomPluginToolView viewSwitchCamera = rootView.findViewById(R.id.view_switch_camera);
      if (viewSwitchCamera == null) {
        missingId = "viewSwitchCamera";
        break missingView;
      }

      // All five lookups have succeeded by this point; the cast requires the root to be a
      // LinearLayout.
      return new LiveCreaterPluginToolBinding((LinearLayout) rootView, viewBeauty, viewFlashLight,
          viewMic, viewPushMirror, viewSwitchCamera);
    }
    // missingId is assigned on every path that breaks out, so the message always carries the field
    // name of the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
