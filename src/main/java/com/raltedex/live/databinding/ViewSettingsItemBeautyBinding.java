/*
 * Binds the beauty settings item, a LinearLayout root holding one FSwitchButton, so callers can
 * read or set the switch through a typed field. Both inflate overloads end in bind.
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
import com.sd.lib.switchbutton.FSwitchButton;

public final class ViewSettingsItemBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FSwitchButton sbSettingsBeauty;

  private ViewSettingsItemBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull FSwitchButton sbSettingsBeauty) {
    this.rootView = rootView;
    this.sbSettingsBeauty = sbSettingsBeauty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind gets the layout root, and the manual add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_settings_item_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemBeautyBinding bind(@NonNull View rootView) {
    // A single child needs no labelled block, so a missing sb_settings_beauty throws at once with
    // its field name.
    FSwitchButton sbSettingsBeauty = rootView.findViewById(R.id.sb_settings_beauty);
    if (sbSettingsBeauty == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("sbSettingsBeauty"));
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new ViewSettingsItemBeautyBinding((LinearLayout) rootView, sbSettingsBeauty);
  }
}
