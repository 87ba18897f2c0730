/*
 * Binds the dialog_live_viewer_plugin layout: a LinearLayout root, two nested LinearLayouts and
 * two RoomPluginToolView children. Inflating goes through bind, which finds the four children by
 * id in a fixed order and stops at the first one that is missing. The private constructor stores
 * what bind found in final fields.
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

public final class DialogLiveViewerPluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RoomPluginToolView viewShopStore;

  @NonNull
  public final RoomPluginToolView viewStarStore;

  private DialogLiveViewerPluginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLayout,
      @NonNull RoomPluginToolView viewShopStore,
      @NonNull RoomPluginToolView viewStarStore) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.viewShopStore = viewShopStore;
    this.viewStarStore = viewStarStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveViewerPluginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveViewerPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation; it must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_live_viewer_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveViewerPluginBinding bind(@NonNull View rootView) {
    // Holds the name of the current lookup, so the exception below can report which id was absent.
    String missingId;
    missingId: {
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llLayout";
      LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "viewShopStore";
      // findViewById infers RoomPluginToolView from the assignment, so a view of another class
      // under this id fails with ClassCastException rather than null.
      RoomPluginToolView viewShopStore = rootView.findViewById(R.id.view_shop_store);
      if (viewShopStore == null) {
        break missingId;
      }

      missingId = "viewStarStore";
      RoomPluginToolView viewStarStore = rootView.findViewById(R.id.view_star_store);
      if (viewStarStore == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogLiveViewerPluginBinding((LinearLayout) rootView, llContent, llLayout,
          viewShopStore, viewStarStore);
    }
    // Only a failed lookup reaches this point; missingId names the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
