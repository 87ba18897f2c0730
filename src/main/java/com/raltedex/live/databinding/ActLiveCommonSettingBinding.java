/*
 * Binds the act_live_common_setting layout: a LinearLayout root holding two FSwitchButton views,
 * sbPlay and sbPush. The inflate overloads inflate the layout, optionally attach it, and pass the
 * root to bind, which finds both switches by ID before building an instance; if either is absent
 * it throws NullPointerException naming that field.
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

public final class ActLiveCommonSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FSwitchButton sbPlay;

  @NonNull
  public final FSwitchButton sbPush;

  private ActLiveCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FSwitchButton sbPlay, @NonNull FSwitchButton sbPush) {
    this.rootView = rootView;
    this.sbPlay = sbPlay;
    this.sbPush = sbPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step so bind sees
    // the layout's own root.
    View root = inflater.inflate(R.layout.act_live_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveCommonSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first required view that is missing.
    String missingField;
    // sbPlay is checked first, so when both switches are missing the message names "sbPlay".
    missingId: {
      missingField = "sbPlay";
      FSwitchButton sbPlay = rootView.findViewById(R.id.sb_play);
      if (sbPlay == null) {
        break missingId;
      }

      missingField = "sbPush";
      FSwitchButton sbPush = rootView.findViewById(R.id.sb_push);
      if (sbPush == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActLiveCommonSettingBinding((LinearLayout) rootView, sbPlay, sbPush);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
