/*
 * Looks up the views of the layout_follow_guide layout and holds them as typed, final fields, so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already-inflated view straight to
 * bind. bind checks every required child in a fixed order and builds the object only when all of
 * them are present. The first absent child ends the lookup with a NullPointerException that names
 * it. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;
import com.mirovo.tmui.widget.textview.TMUIPingFangRegularTextView;

public final class FollowGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TMUIRoundButton btExit;

  @NonNull
  public final TMUIRoundButton btFollowAndExit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final TMUIPingFangMediumTextView tvName;

  @NonNull
  public final TMUIPingFangRegularTextView tvTip;

  /**
   * Private, so instances come only from bind, and only after each of the seven lookups has
   * returned a non-null view.
   */
  private FollowGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TMUIRoundButton btExit,
      @NonNull TMUIRoundButton btFollowAndExit, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull ImageView ivIdentity,
      @NonNull TMUIPingFangMediumTextView tvName, @NonNull TMUIPingFangRegularTextView tvTip) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btFollowAndExit = btFollowAndExit;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivIdentity = ivIdentity;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off, so the inflater uses it only for layout
    // params. The view is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_follow_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowGuideBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingView;
    // missingView is reassigned before each lookup, so a break from the labeled block leaves it
    // holding the name of the view just found absent. If btExit is missing, for example, the
    // message ends in btExit and the later views are never looked up.
    missingId: {
      missingView = "btExit";
      TMUIRoundButton btExit = (TMUIRoundButton) rootView.findViewById(R.id.bt_exit);
      if (btExit == null) {
        break missingId;
      }

      missingView = "btFollowAndExit";
      TMUIRoundButton btFollowAndExit = (TMUIRoundButton) rootView.findViewById(R.id.bt_follow_and_exit);
      if (btFollowAndExit == null) {
        break missingId;
      }

      missingView = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingView = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingView = "ivIdentity";
      ImageView ivIdentity = (ImageView) rootView.findViewById(R.id.iv_identity);
      if (ivIdentity == null) {
        break missingId;
      }

      missingView = "tvName";
      TMUIPingFangMediumTextView tvName = (TMUIPingFangMediumTextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingView = "tvTip";
      TMUIPingFangRegularTextView tvTip = (TMUIPingFangRegularTextView) rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FollowGuideBinding((ConstraintLayout) rootView, btExit, btFollowAndExit, ivClose,
          ivHead, ivIdentity, tvName, tvTip);
    }
    // Only reachable through a break, so missingView is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
