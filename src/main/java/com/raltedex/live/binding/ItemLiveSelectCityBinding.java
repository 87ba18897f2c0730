/*
 * Holds the root FrameLayout and three child views of the item_live_select_city layout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. Bind resolves each child by resource ID and constructs the object only when every one
 * is found; otherwise it throws NullPointerException.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * <p>View Binding对象，对应布局文件 item_live_select_city </p>
 */
public final class ItemLiveSelectCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final TextView tvCitySelected;

  @NonNull
  public final TextView tvNumber;

  private ItemLiveSelectCityBinding(@NonNull FrameLayout rootFrame, @NonNull RelativeLayout relContainer,
      @NonNull TextView tvCitySelected, @NonNull TextView tvNumber) {
    this.rootFrame = rootFrame;
    this.relContainer = relContainer;
    this.tvCitySelected = tvCitySelected;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootFrame;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootFrame();
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_live_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveSelectCityBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    // Each failed lookup sets missingId and breaks past the return. So the throw runs only after
    // some lookup returned null, and missingId is always assigned there.
    missing:
    {
      RelativeLayout relContainer = rootView.findViewById(R.id.rel_container);
      if (relContainer == null) {
        missingId = "relContainer";
        break missing;
      }

      TextView tvCitySelected = rootView.findViewById(R.id.tv_city_selected);
      if (tvCitySelected == null) {
        missingId = "tvCitySelected";
        break missing;
      }

      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        missingId = "tvNumber";
        break missing;
      }

      // Throws ClassCastException unless rootView is a FrameLayout, so bind expects the layout's
      // own root.
      return new ItemLiveSelectCityBinding((FrameLayout) rootView, relContainer, tvCitySelected,
          tvNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
