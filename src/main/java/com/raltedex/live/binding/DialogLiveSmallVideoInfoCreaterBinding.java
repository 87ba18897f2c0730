/*
 * Exposes the views of the dialog_live_small_video_info_creater layout as final typed fields. The
 * root is a ScrollView holding an avatar image, a close container, a nickname label and a
 * close-video text view. The inflate overloads build the tree and hand it to bind. bind checks
 * each required child in a fixed order and either returns a filled binding or throws, naming the
 * first view that is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class DialogLiveSmallVideoInfoCreaterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView closeVideo;

  /**
   * The constructor is private, so instances only come from bind, which passes non-null views for
   * all four fields.
   */
  private DialogLiveSmallVideoInfoCreaterBinding(@NonNull ScrollView rootView, @NonNull CircleImageView head,
      @NonNull LinearLayout close, @NonNull TextView nickname, @NonNull TextView closeVideo) {
    this.rootView = rootView;
    this.head = head;
    this.close = close;
    this.nickname = nickname;
    this.closeVideo = closeVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSmallVideoInfoCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSmallVideoInfoCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so a false flag
    // returns an unattached tree whose root can still be sized by that parent.
    View root = inflater.inflate(R.layout.dialog_live_small_video_info_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSmallVideoInfoCreaterBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // This is a labeled block: any failed lookup breaks past the return straight to the throw. For
    // example, if iv_head is found but ll_close is not, the message ends in "llClose" and the two
    // later views are never searched.
    missingId: {
      missingId = "ivHead";
      CircleImageView head = rootView.findViewById(R.id.iv_head);
      if (head == null) {
        break missingId;
      }

      missingId = "llClose";
      LinearLayout close = rootView.findViewById(R.id.ll_close);
      if (close == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView nickname = rootView.findViewById(R.id.tv_nickname);
      if (nickname == null) {
        break missingId;
      }

      missingId = "viewCloseVideo";
      TextView closeVideo = rootView.findViewById(R.id.view_close_video);
      if (closeVideo == null) {
        break missingId;
      }

      // bind accepts only a ScrollView as the root view it is given; another root type fails with
      // ClassCastException after all four children are found.
      return new DialogLiveSmallVideoInfoCreaterBinding((ScrollView) rootView, head, close,
          nickname, closeVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
