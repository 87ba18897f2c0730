/*
 * Inflates or wraps include_live_red_envelope_open and holds seven child views under a
 * LinearLayout root: a circular head image, a ListView, two inner layouts and three texts. Both
 * inflate overloads funnel the view tree into bind, which resolves every child by resource id in a
 * fixed order. The first missing child aborts bind with an exception naming it, so a built
 * instance always has all seven views.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class LiveRedEnvelopeOpenBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CircleImageView envelopeOpenHead;

  @androidx.annotation.NonNull
  public final ListView redList;

  @androidx.annotation.NonNull
  public final LinearLayout openCloseLayout;

  @androidx.annotation.NonNull
  public final LinearLayout openTopLayout;

  @androidx.annotation.NonNull
  public final TextView envelopeOpenName;

  @androidx.annotation.NonNull
  public final TextView info;

  @androidx.annotation.NonNull
  public final TextView userRedEnvelope;

  private LiveRedEnvelopeOpenBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CircleImageView envelopeOpenHead, @androidx.annotation.NonNull ListView redList,
      @androidx.annotation.NonNull LinearLayout openCloseLayout, @androidx.annotation.NonNull LinearLayout openTopLayout,
      @androidx.annotation.NonNull TextView envelopeOpenName, @androidx.annotation.NonNull TextView info,
      @androidx.annotation.NonNull TextView userRedEnvelope) {
    this.rootView = rootView;
    this.envelopeOpenHead = envelopeOpenHead;
    this.redList = redList;
    this.openCloseLayout = openCloseLayout;
    this.openTopLayout = openTopLayout;
    this.envelopeOpenName = envelopeOpenName;
    this.info = info;
    this.userRedEnvelope = userRedEnvelope;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveRedEnvelopeOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveRedEnvelopeOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching happens in addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_live_red_envelope_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LiveRedEnvelopeOpenBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveRedEnvelopeOpenBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in declaration order and missingId is updated before each one. For example, if
    // the first four children are found but tv_envelope_open_name is not, the message ends in
    // "tvEnvelopeOpenName" and tv_info and tv_user_red_envelope are never searched.
    missingId: {
      id = R.id.iv_envelope_open_head;
      missingId = "ivEnvelopeOpenHead";
      CircleImageView envelopeOpenHead = rootView.findViewById(id);
      if (envelopeOpenHead == null) {
        break missingId;
      }

      id = R.id.list_red;
      missingId = "listRed";
      // The ListView is only located here; nothing in this file sets an adapter or items on it.
      ListView redList = rootView.findViewById(id);
      if (redList == null) {
        break missingId;
      }

      id = R.id.ll_open_close;
      missingId = "llOpenClose";
      LinearLayout openCloseLayout = rootView.findViewById(id);
      if (openCloseLayout == null) {
        break missingId;
      }

      id = R.id.ll_open_top;
      missingId = "llOpenTop";
      LinearLayout openTopLayout = rootView.findViewById(id);
      if (openTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_envelope_open_name;
      missingId = "tvEnvelopeOpenName";
      TextView envelopeOpenName = rootView.findViewById(id);
      if (envelopeOpenName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      missingId = "tvInfo";
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_user_red_envelope;
      missingId = "tvUserRedEnvelope";
      TextView userRedEnvelope = rootView.findViewById(id);
      if (userRedEnvelope == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // child lookup succeeded.
      return new LiveRedEnvelopeOpenBinding((LinearLayout) rootView, envelopeOpenHead, redList,
          openCloseLayout, openTopLayout, envelopeOpenName, info, userRedEnvelope);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
