/*
 * Binds the item_live_tab_new_single layout, whose root is a PercentLinearLayout, to two
 * ImageViews and three TextViews. The inflate overloads create the tree and pass it to bind. Bind
 * resolves the five children by resource ID in the order ivLevel, ivRoomImage, tvCity, tvIsNew,
 * tvLiveState, and constructs the holder only when none is null. A missing child yields a
 * NullPointerException naming it.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * <p>View Binding对象，对应布局文件 item_live_tab_new_single </p>
 */
public final class ItemLiveTabNewSingleBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootLayout;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvLiveState;

  /**
   * Arguments follow the same order as the lookups in bind. The three TextView parameters share a
   * type, so a swap among them would compile silently.
   */
  private ItemLiveTabNewSingleBinding(@NonNull PercentLinearLayout rootLayout, @NonNull ImageView ivLevel,
      @NonNull ImageView ivRoomImage, @NonNull TextView tvCity, @NonNull TextView tvIsNew,
      @NonNull TextView tvLiveState) {
    this.rootLayout = rootLayout;
    this.ivLevel = ivLevel;
    this.ivRoomImage = ivRoomImage;
    this.tvCity = tvCity;
    this.tvIsNew = tvIsNew;
    this.tvLiveState = tvLiveState;
  }

  @NonNull
  public PercentLinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabNewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabNewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, once, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_tab_new_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTabNewSingleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    // If iv_level is missing, missingId becomes ivLevel and none of the other four lookups run.
    missing:
    {
      ImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        missingId = "ivLevel";
        break missing;
      }

      ImageView ivRoomImage = rootView.findViewById(R.id.iv_room_image);
      if (ivRoomImage == null) {
        missingId = "ivRoomImage";
        break missing;
      }

      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        missingId = "tvCity";
        break missing;
      }

      TextView tvIsNew = rootView.findViewById(R.id.tv_is_new);
      if (tvIsNew == null) {
        missingId = "tvIsNew";
        break missing;
      }

      TextView tvLiveState = rootView.findViewById(R.id.tv_live_state);
      if (tvLiveState == null) {
        missingId = "tvLiveState";
        break missing;
      }

      // rootView must be a PercentLinearLayout, or the cast throws ClassCastException.
      return new ItemLiveTabNewSingleBinding((PercentLinearLayout) rootView, ivLevel, ivRoomImage,
          tvCity, tvIsNew, tvLiveState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
