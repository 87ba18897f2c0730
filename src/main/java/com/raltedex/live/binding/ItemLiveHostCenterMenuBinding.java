/*
 * Binds one host center menu item: a LinearLayout root with two ImageViews and a TextView. inflate
 * turns the item layout into a view tree, adds it to the parent on request and hands it to bind.
 * bind finds the three children by ID and throws at the first missing one, before any binding
 * object exists.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ItemLiveHostCenterMenuBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ItemLiveHostCenterMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconMore = ivIconMore;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHostCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHostCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item root comes back for bind; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_live_host_center_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHostCenterMenuBinding bind(@NonNull View rootView) {
    // The IDs iv_icon, iv_icon_more and tv_name are searched only under rootView, so views with
    // the same IDs elsewhere on the screen are not picked up.
    ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivIcon"));
    }
    ImageView ivIconMore = rootView.findViewById(R.id.iv_icon_more);
    if (ivIconMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivIconMore"));
    }
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvName"));
    }
    return new ItemLiveHostCenterMenuBinding((LinearLayout) rootView, ivIcon, ivIconMore, tvName);
  }
}
