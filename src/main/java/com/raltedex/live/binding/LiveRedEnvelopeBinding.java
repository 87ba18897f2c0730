/*
 * Inflates or wraps include_live_red_envelope and holds five child views (a circular head image,
 * an image, a frame, a close layout and a name text) under a LinearLayout root. The inflate
 * overloads build the view tree and hand it to bind, which resolves the children one by one in a
 * fixed order. bind stops at the first absent child and throws an exception that names it, so an
 * instance only exists when all five were found.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class LiveRedEnvelopeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CircleImageView envelopeHead;

  @androidx.annotation.NonNull
  public final ImageView openRedpacket;

  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final LinearLayout closeLayout;

  @androidx.annotation.NonNull
  public final TextView envelopeName;

  private LiveRedEnvelopeBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CircleImageView envelopeHead, @androidx.annotation.NonNull ImageView openRedpacket,
      @androidx.annotation.NonNull FrameLayout contentFrame, @androidx.annotation.NonNull LinearLayout closeLayout,
      @androidx.annotation.NonNull TextView envelopeName) {
    this.rootView = rootView;
    this.envelopeHead = envelopeHead;
    this.openRedpacket = openRedpacket;
    this.contentFrame = contentFrame;
    this.closeLayout = closeLayout;
    this.envelopeName = envelopeName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveRedEnvelopeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Parent-less inflation: the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveRedEnvelopeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_live_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LiveRedEnvelopeBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveRedEnvelopeBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup jumps straight to the throw with missingId still naming that view, and all
    // later lookups are skipped.
    missingId: {
      id = R.id.iv_envelope_head;
      missingId = "ivEnvelopeHead";
      CircleImageView envelopeHead = rootView.findViewById(id);
      if (envelopeHead == null) {
        break missingId;
      }

      id = R.id.iv_open_redpacket;
      missingId = "ivOpenRedpacket";
      ImageView openRedpacket = rootView.findViewById(id);
      if (openRedpacket == null) {
        break missingId;
      }

      // The id ll resolves to a FrameLayout, and its error name is "ll" rather than the field name
      // contentFrame, so messages follow resource ids, not fields.
      id = R.id.ll;
      missingId = "ll";
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ll_close;
      missingId = "llClose";
      LinearLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.tv_envelope_name;
      missingId = "tvEnvelopeName";
      TextView envelopeName = rootView.findViewById(id);
      if (envelopeName == null) {
        break missingId;
      }

      // Reached only once all five children were found; the root must itself be a LinearLayout for
      // this cast.
      return new LiveRedEnvelopeBinding((LinearLayout) rootView, envelopeHead, openRedpacket,
          contentFrame, closeLayout, envelopeName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
