/*
 * Wraps the dialog_viewer_plugin layout: a LinearLayout root containing two LinearLayouts and two
 * RoomPluginToolView entries, one for a shop store and one for a star store. Callers inflate
 * through either overload or bind an existing tree. bind resolves the four children in sequence
 * and either constructs the binding or throws naming the missing one. The fields are final, so a
 * binding always refers to the tree it was built from.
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
import com.raltedex.live.view.RoomPluginToolView;

public final class DialogLiveViewerPluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RoomPluginToolView shopStore;

  @NonNull
  public final RoomPluginToolView starStore;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private DialogLiveViewerPluginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout layout, @NonNull RoomPluginToolView shopStore,
      @NonNull RoomPluginToolView starStore) {
    this.rootView = rootView;
    this.content = content;
    this.layout = layout;
    this.shopStore = shopStore;
    this.starStore = starStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveViewerPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveViewerPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // lets bind receive the LinearLayout it casts to below.
    View root = inflater.inflate(R.layout.dialog_live_viewer_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveViewerPluginBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // The block exits early on the first absent child. If ll_content and ll_layout exist but
    // view_shop_store does not, the exception reads "Missing required view with ID: viewShopStore"
    // and view_star_store is not searched.
    missingId: {
      missingId = "llContent";
      LinearLayout content = rootView.findViewById(R.id.ll_content);
      if (content == null) {
        break missingId;
      }

      missingId = "llLayout";
      LinearLayout layout = rootView.findViewById(R.id.ll_layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "viewShopStore";
      RoomPluginToolView shopStore = rootView.findViewById(R.id.view_shop_store);
      if (shopStore == null) {
        break missingId;
      }

      missingId = "viewStarStore";
      RoomPluginToolView starStore = rootView.findViewById(R.id.view_star_store);
      if (starStore == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is the LinearLayout root itself, not a parent
      // that merely contains it.
      return new DialogLiveViewerPluginBinding((LinearLayout) rootView, content, layout, shopStore,
          starStore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
