/*
 * Binds the act_live_user_edit layout, whose root is a NestedScrollView, exposing one ImageView,
 * ten LinearLayouts and nine TextViews as final fields. Both inflate overloads pass into bind,
 * which checks all twenty children in a fixed order, stops at the first absent one, and calls the
 * constructor only when every lookup succeeded. Because the fields are assigned once in the
 * constructor, a binding stays tied to the hierarchy it was built from; a re-inflated layout needs
 * a new bind call.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ActLiveUserEditBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView, so getRoot hands callers the scroll container itself
   * rather than a view nested inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout llEditAffectiveState;

  @NonNull
  public final LinearLayout llEditAuthenticate;

  @NonNull
  public final LinearLayout llEditBirthday;

  @NonNull
  public final LinearLayout llEditHeadImg;

  @NonNull
  public final LinearLayout llEditHometown;

  @NonNull
  public final LinearLayout llEditMotto;

  @NonNull
  public final LinearLayout llEditNickName;

  @NonNull
  public final LinearLayout llEditProfession;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final LinearLayout llUserSexy;

  @NonNull
  public final TextView tvAffectiveState;

  @NonNull
  public final TextView tvAuthenticationState;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvMotto;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserSexy;

  /**
   * Ten LinearLayout and nine TextView parameters share types, so the compiler cannot catch a
   * swapped argument; the call at the end of bind must list them in exactly this order.
   */
  private ActLiveUserEditBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivHeadImg, @NonNull LinearLayout llEditAffectiveState,
      @NonNull LinearLayout llEditAuthenticate, @NonNull LinearLayout llEditBirthday,
      @NonNull LinearLayout llEditHeadImg, @NonNull LinearLayout llEditHometown,
      @NonNull LinearLayout llEditMotto, @NonNull LinearLayout llEditNickName,
      @NonNull LinearLayout llEditProfession, @NonNull LinearLayout llUserId,
      @NonNull LinearLayout llUserSexy, @NonNull TextView tvAffectiveState,
      @NonNull TextView tvAuthenticationState, @NonNull TextView tvBirthday,
      @NonNull TextView tvHometown, @NonNull TextView tvMotto, @NonNull TextView tvProfession,
      @NonNull TextView tvUserId, @NonNull TextView tvUserNickName, @NonNull TextView tvUserSexy) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llEditAffectiveState = llEditAffectiveState;
    this.llEditAuthenticate = llEditAuthenticate;
    this.llEditBirthday = llEditBirthday;
    this.llEditHeadImg = llEditHeadImg;
    this.llEditHometown = llEditHometown;
    this.llEditMotto = llEditMotto;
    this.llEditNickName = llEditNickName;
    this.llEditProfession = llEditProfession;
    this.llUserId = llUserId;
    this.llUserSexy = llUserSexy;
    this.tvAffectiveState = tvAffectiveState;
    this.tvAuthenticationState = tvAuthenticationState;
    this.tvBirthday = tvBirthday;
    this.tvHometown = tvHometown;
    this.tvMotto = tvMotto;
    this.tvProfession = tvProfession;
    this.tvUserId = tvUserId;
    this.tvUserNickName = tvUserNickName;
    this.tvUserSexy = tvUserSexy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; the explicit addView below runs when
    // attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_live_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveUserEditBinding bind(@NonNull View rootView) {
    // The exception names the first required view that could not be found.
    String missingId;
    // Twenty lookups run in declaration order, each preceded by recording its field name; the
    // first null jumps past the return to the throw, so later IDs are never searched, and a layout
    // missing both ll_edit_motto and tv_motto reports only "llEditMotto".
    missing: {
      missingId = "ivHeadImg";
      // iv_head_img is also looked up by ActLiveUserHeadImageBinding with a different view class;
      // each cast applies only to the hierarchy passed in, so the two layouts can hold different
      // types under the same ID.
      ImageView ivHeadImg = (ImageView) rootView.findViewById(R.id.iv_head_img);
      if (ivHeadImg == null) {
        break missing;
      }

      missingId = "llEditAffectiveState";
      // The cast requires the matched view to be a LinearLayout or subclass; otherwise
      // ClassCastException is thrown instead of the missing-view NullPointerException.
      LinearLayout llEditAffectiveState =
          (LinearLayout) rootView.findViewById(R.id.ll_edit_affective_state);
      if (llEditAffectiveState == null) {
        break missing;
      }

      missingId = "llEditAuthenticate";
      LinearLayout llEditAuthenticate =
          (LinearLayout) rootView.findViewById(R.id.ll_edit_authenticate);
      if (llEditAuthenticate == null) {
        break missing;
      }

      missingId = "llEditBirthday";
      LinearLayout llEditBirthday = (LinearLayout) rootView.findViewById(R.id.ll_edit_birthday);
      if (llEditBirthday == null) {
        break missing;
      }

      missingId = "llEditHeadImg";
      LinearLayout llEditHeadImg = (LinearLayout) rootView.findViewById(R.id.ll_edit_head_img);
      if (llEditHeadImg == null) {
        break missing;
      }

      missingId = "llEditHometown";
      LinearLayout llEditHometown = (LinearLayout) rootView.findViewById(R.id.ll_edit_hometown);
      if (llEditHometown == null) {
        break missing;
      }

      missingId = "llEditMotto";
      LinearLayout llEditMotto = (LinearLayout) rootView.findViewById(R.id.ll_edit_motto);
      if (llEditMotto == null) {
        break missing;
      }

      missingId = "llEditNickName";
      LinearLayout llEditNickName = (LinearLayout) rootView.findViewById(R.id.ll_edit_nick_name);
      if (llEditNickName == null) {
        break missing;
      }

      missingId = "llEditProfession";
      LinearLayout llEditProfession =
          (LinearLayout) rootView.findViewById(R.id.ll_edit_profession);
      if (llEditProfession == null) {
        break missing;
      }

      missingId = "llUserId";
      // llUserId and tvUserId are separate lookups under different IDs; a layout holding only one
      // of them still fails the whole bind.
      LinearLayout llUserId = (LinearLayout) rootView.findViewById(R.id.ll_user_id);
      if (llUserId == null) {
        break missing;
      }

      missingId = "llUserSexy";
      LinearLayout llUserSexy = (LinearLayout) rootView.findViewById(R.id.ll_user_sexy);
      if (llUserSexy == null) {
        break missing;
      }

      missingId = "tvAffectiveState";
      // The remaining nine lookups are TextViews, reached only after all ten LinearLayouts above
      // were found.
      TextView tvAffectiveState = (TextView) rootView.findViewById(R.id.tv_affective_state);
      if (tvAffectiveState == null) {
        break missing;
      }

      missingId = "tvAuthenticationState";
      TextView tvAuthenticationState =
          (TextView) rootView.findViewById(R.id.tv_authentication_state);
      if (tvAuthenticationState == null) {
        break missing;
      }

      missingId = "tvBirthday";
      TextView tvBirthday = (TextView) rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        break missing;
      }

      missingId = "tvHometown";
      TextView tvHometown = (TextView) rootView.findViewById(R.id.tv_hometown);
      if (tvHometown == null) {
        break missing;
      }

      missingId = "tvMotto";
      TextView tvMotto = (TextView) rootView.findViewById(R.id.tv_motto);
      if (tvMotto == null) {
        break missing;
      }

      missingId = "tvProfession";
      TextView tvProfession = (TextView) rootView.findViewById(R.id.tv_profession);
      if (tvProfession == null) {
        break missing;
      }

      missingId = "tvUserId";
      TextView tvUserId = (TextView) rootView.findViewById(R.id.tv_user_id);
      if (tvUserId == null) {
        break missing;
      }

      missingId = "tvUserNickName";
      TextView tvUserNickName = (TextView) rootView.findViewById(R.id.tv_user_nick_name);
      if (tvUserNickName == null) {
        break missing;
      }

      missingId = "tvUserSexy";
      // This is the last check; passing it means all twenty children are non-null, which is what
      // lets every field be declared NonNull.
      TextView tvUserSexy = (TextView) rootView.findViewById(R.id.tv_user_sexy);
      if (tvUserSexy == null) {
        break missing;
      }

      // The root is cast to NestedScrollView here; if the layout's top element is another type
      // this throws ClassCastException after all twenty child lookups have already succeeded.
      return new ActLiveUserEditBinding((NestedScrollView) rootView, ivHeadImg,
          llEditAffectiveState, llEditAuthenticate, llEditBirthday, llEditHeadImg, llEditHometown,
          llEditMotto, llEditNickName, llEditProfession, llUserId, llUserSexy, tvAffectiveState,
          tvAuthenticationState, tvBirthday, tvHometown, tvMotto, tvProfession, tvUserId,
          tvUserNickName, tvUserSexy);
    }
    // Only reached through a break, so missingId always holds the name set just before the lookup
    // that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
