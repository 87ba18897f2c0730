/*
 * Binds one category tag item used when creating a room: a LinearLayout root containing the
 * TextView tvItemTag. The one-argument inflate forwards with no parent, and the three-argument
 * form inflates and optionally attaches. Both end in bind, the single place where the child is
 * looked up and checked.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ItemLiveCreateRoomCategoryBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTag;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  private ItemLiveCreateRoomCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTag) {
    this.rootView = rootView;
    this.tvItemTag = tvItemTag;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCreateRoomCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCreateRoomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_create_room_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCreateRoomCategoryBinding bind(@NonNull View rootView) {
    TextView tvItemTag = rootView.findViewById(R.id.tv_item_tag);
    if (tvItemTag == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvItemTag"));
    }
    // This cast throws ClassCastException if the supplied root is not a LinearLayout, even when
    // tvItemTag was found.
    return new ItemLiveCreateRoomCategoryBinding((LinearLayout) rootView, tvItemTag);
  }
}
