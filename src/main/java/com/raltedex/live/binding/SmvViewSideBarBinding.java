/*
 * Holds typed references to the views of the smv_view_side_bar layout, whose root is a
 * LinearLayout. Either inflate overload loads that layout and hands the new root to bind, and a
 * caller that already has an inflated root can call bind directly. bind looks up fourteen child
 * views by resource ID in a fixed order and throws at the first one it cannot find. Otherwise it
 * passes all of them to the private constructor, so a returned binding never holds a null field,
 * and the root is reached only through getRoot.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_small_video.appview.SMVSideBarAudioView;
import com.sd.libcore.view.CircleImageView;

/**
 * Binds the views of the layout {@code smv_view_side_bar}.
 */
public final class SmvViewSideBarBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the layout as passed to bind; bind casts it to LinearLayout, so a root of any other
   * class is rejected there.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SMVSideBarAudioView smvAudioView;

  @androidx.annotation.NonNull
  public final ImageView smvIvComment;

  @androidx.annotation.NonNull
  public final ImageView smvIvLike;

  @androidx.annotation.NonNull
  public final ImageView smvIvLiveState;

  @androidx.annotation.NonNull
  public final ImageView smvIvShare;

  @androidx.annotation.NonNull
  public final CircleImageView smvIvUserIcon;

  @androidx.annotation.NonNull
  public final LinearLayout smvLlComment;

  @androidx.annotation.NonNull
  public final LinearLayout smvLlLike;

  @androidx.annotation.NonNull
  public final LinearLayout smvLlPlayWatch;

  @androidx.annotation.NonNull
  public final LinearLayout smvLlShare;

  @androidx.annotation.NonNull
  public final TextView smvTvComment;

  /**
   * Looked up and stored as an ImageView, while the other smvTv fields are TextViews, so code
   * using it must treat it as an image view.
   */
  @androidx.annotation.NonNull
  public final ImageView smvTvFocus;

  @androidx.annotation.NonNull
  public final TextView smvTvLike;

  @androidx.annotation.NonNull
  public final TextView smvTvShare;

  /**
   * Private, so every instance comes from bind after each of the fourteen lookups has returned a
   * non-null view.
   */
  private SmvViewSideBarBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SMVSideBarAudioView smvAudioView,
      @androidx.annotation.NonNull ImageView smvIvComment, @androidx.annotation.NonNull ImageView smvIvLike,
      @androidx.annotation.NonNull ImageView smvIvLiveState,
      @androidx.annotation.NonNull ImageView smvIvShare,
      @androidx.annotation.NonNull CircleImageView smvIvUserIcon,
      @androidx.annotation.NonNull LinearLayout smvLlComment, @androidx.annotation.NonNull LinearLayout smvLlLike,
      @androidx.annotation.NonNull LinearLayout smvLlPlayWatch,
      @androidx.annotation.NonNull LinearLayout smvLlShare, @androidx.annotation.NonNull TextView smvTvComment,
      @androidx.annotation.NonNull ImageView smvTvFocus, @androidx.annotation.NonNull TextView smvTvLike,
      @androidx.annotation.NonNull TextView smvTvShare) {
    this.rootView = rootView;
    this.smvAudioView = smvAudioView;
    this.smvIvComment = smvIvComment;
    this.smvIvLike = smvIvLike;
    this.smvIvLiveState = smvIvLiveState;
    this.smvIvShare = smvIvShare;
    this.smvIvUserIcon = smvIvUserIcon;
    this.smvLlComment = smvLlComment;
    this.smvLlLike = smvLlLike;
    this.smvLlPlayWatch = smvLlPlayWatch;
    this.smvLlShare = smvLlShare;
    this.smvTvComment = smvTvComment;
    this.smvTvFocus = smvTvFocus;
    this.smvTvLike = smvTvLike;
    this.smvTvShare = smvTvShare;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container and attaches it
   * nowhere, so the caller must add getRoot to a hierarchy itself.
   */
  @androidx.annotation.NonNull
  public static SmvViewSideBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SmvViewSideBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view; the view is added below, and only when asked.
    View root = inflater.inflate(R.layout.smv_view_side_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root that holds the expected IDs, not only one made by inflate; findViewById
   * searches the root and all of its descendants.
   */
  @androidx.annotation.NonNull
  public static SmvViewSideBarBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records a field name and breaks out of this labeled block to the throw
    // after it. Only the path where all fourteen lookups succeed reaches the return inside the
    // block.
    missingId: {
      id = R.id.smv_audio_view;
      // The result is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of the missing-view error.
      SMVSideBarAudioView smvAudioView = rootView.findViewById(id);
      if (smvAudioView == null) {
        missingId = "smvAudioView";
        break missingId;
      }

      id = R.id.smv_iv_comment;
      ImageView smvIvComment = rootView.findViewById(id);
      if (smvIvComment == null) {
        missingId = "smvIvComment";
        break missingId;
      }

      id = R.id.smv_iv_like;
      ImageView smvIvLike = rootView.findViewById(id);
      if (smvIvLike == null) {
        missingId = "smvIvLike";
        break missingId;
      }

      id = R.id.smv_iv_live_state;
      ImageView smvIvLiveState = rootView.findViewById(id);
      if (smvIvLiveState == null) {
        missingId = "smvIvLiveState";
        break missingId;
      }

      id = R.id.smv_iv_share;
      ImageView smvIvShare = rootView.findViewById(id);
      if (smvIvShare == null) {
        missingId = "smvIvShare";
        break missingId;
      }

      id = R.id.smv_iv_user_icon;
      CircleImageView smvIvUserIcon = rootView.findViewById(id);
      if (smvIvUserIcon == null) {
        missingId = "smvIvUserIcon";
        break missingId;
      }

      id = R.id.smv_ll_comment;
      LinearLayout smvLlComment = rootView.findViewById(id);
      if (smvLlComment == null) {
        missingId = "smvLlComment";
        break missingId;
      }

      id = R.id.smv_ll_like;
      LinearLayout smvLlLike = rootView.findViewById(id);
      if (smvLlLike == null) {
        missingId = "smvLlLike";
        break missingId;
      }

      id = R.id.smv_ll_play_watch;
      LinearLayout smvLlPlayWatch = rootView.findViewById(id);
      if (smvLlPlayWatch == null) {
        missingId = "smvLlPlayWatch";
        break missingId;
      }

      id = R.id.smv_ll_share;
      LinearLayout smvLlShare = rootView.findViewById(id);
      if (smvLlShare == null) {
        missingId = "smvLlShare";
        break missingId;
      }

      id = R.id.smv_tv_comment;
      TextView smvTvComment = rootView.findViewById(id);
      if (smvTvComment == null) {
        missingId = "smvTvComment";
        break missingId;
      }

      id = R.id.smv_tv_focus;
      ImageView smvTvFocus = rootView.findViewById(id);
      if (smvTvFocus == null) {
        missingId = "smvTvFocus";
        break missingId;
      }

      id = R.id.smv_tv_like;
      TextView smvTvLike = rootView.findViewById(id);
      if (smvTvLike == null) {
        missingId = "smvTvLike";
        break missingId;
      }

      id = R.id.smv_tv_share;
      TextView smvTvShare = rootView.findViewById(id);
      if (smvTvShare == null) {
        missingId = "smvTvShare";
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after every lookup has
      // succeeded.
      return new SmvViewSideBarBinding((LinearLayout) rootView, smvAudioView, smvIvComment,
          smvIvLike, smvIvLiveState, smvIvShare, smvIvUserIcon, smvLlComment, smvLlLike,
          smvLlPlayWatch, smvLlShare, smvTvComment, smvTvFocus, smvTvLike, smvTvShare);
    }
    // The message names the field, not the resource ID. For example, if smv_iv_like is absent, the
    // first two lookups pass, the message ends in smvIvLike, and the later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
