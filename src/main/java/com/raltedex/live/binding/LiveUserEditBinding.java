/*
 * Gives typed access to the act_live_user_edit layout: a NestedScrollView root holding one
 * ImageView, ten LinearLayouts and nine TextViews. inflate creates the view tree and hands it to
 * bind. bind looks up all twenty children by ID in a fixed order and passes them to the private
 * constructor only when every one is found. A single absent child aborts the whole bind with a
 * NullPointerException naming it, so no partly filled binding can exist.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.raltedex.live.R;

public final class LiveUserEditBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields are final and set once in the constructor. They pair by name prefix, with a
   * TextView ending in Text beside a LinearLayout ending in Layout; headImage stands beside
   * headImageLayout, and authenticationStateText beside authenticateLayout.
   */
  @androidx.annotation.NonNull
  public final TextView affectiveStateText;

  @androidx.annotation.NonNull
  public final LinearLayout affectiveStateLayout;

  @androidx.annotation.NonNull
  public final TextView authenticationStateText;

  @androidx.annotation.NonNull
  public final LinearLayout authenticateLayout;

  @androidx.annotation.NonNull
  public final TextView birthdayText;

  @androidx.annotation.NonNull
  public final LinearLayout birthdayLayout;

  @androidx.annotation.NonNull
  public final LinearLayout headImageLayout;

  @androidx.annotation.NonNull
  public final TextView hometownText;

  @androidx.annotation.NonNull
  public final LinearLayout hometownLayout;

  /**
   * Declared among the layouts but filled first in bind, from iv_head_img. The same ID name is
   * also used by the head-image and photo bindings, which look it up only inside their own roots.
   */
  @androidx.annotation.NonNull
  public final ImageView headImage;

  @androidx.annotation.NonNull
  public final TextView mottoText;

  @androidx.annotation.NonNull
  public final LinearLayout mottoLayout;

  @androidx.annotation.NonNull
  public final TextView nickNameText;

  @androidx.annotation.NonNull
  public final LinearLayout nickNameLayout;

  @androidx.annotation.NonNull
  public final TextView professionText;

  @androidx.annotation.NonNull
  public final LinearLayout professionLayout;

  @androidx.annotation.NonNull
  public final TextView userIdText;

  @androidx.annotation.NonNull
  public final LinearLayout userIdLayout;

  @androidx.annotation.NonNull
  public final TextView sexText;

  @androidx.annotation.NonNull
  public final LinearLayout sexLayout;

  /**
   * Parameters run in bind's lookup order, not field order, and many share a type. Swapping two
   * LinearLayout or TextView arguments still compiles but wires the wrong view to a field, so keep
   * this list, the assignments and the call in bind in step.
   */
  private LiveUserEditBinding(@androidx.annotation.NonNull NestedScrollView rootView,
      @androidx.annotation.NonNull ImageView headImage,
      @androidx.annotation.NonNull LinearLayout affectiveStateLayout,
      @androidx.annotation.NonNull LinearLayout authenticateLayout,
      @androidx.annotation.NonNull LinearLayout birthdayLayout,
      @androidx.annotation.NonNull LinearLayout headImageLayout,
      @androidx.annotation.NonNull LinearLayout hometownLayout,
      @androidx.annotation.NonNull LinearLayout mottoLayout,
      @androidx.annotation.NonNull LinearLayout nickNameLayout,
      @androidx.annotation.NonNull LinearLayout professionLayout,
      @androidx.annotation.NonNull LinearLayout userIdLayout, @androidx.annotation.NonNull LinearLayout sexLayout,
      @androidx.annotation.NonNull TextView affectiveStateText,
      @androidx.annotation.NonNull TextView authenticationStateText,
      @androidx.annotation.NonNull TextView birthdayText, @androidx.annotation.NonNull TextView hometownText,
      @androidx.annotation.NonNull TextView mottoText,
      @androidx.annotation.NonNull TextView professionText, @androidx.annotation.NonNull TextView userIdText,
      @androidx.annotation.NonNull TextView nickNameText, @androidx.annotation.NonNull TextView sexText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.affectiveStateLayout = affectiveStateLayout;
    this.authenticateLayout = authenticateLayout;
    this.birthdayLayout = birthdayLayout;
    this.headImageLayout = headImageLayout;
    this.hometownLayout = hometownLayout;
    this.mottoLayout = mottoLayout;
    this.nickNameLayout = nickNameLayout;
    this.professionLayout = professionLayout;
    this.userIdLayout = userIdLayout;
    this.sexLayout = sexLayout;
    this.affectiveStateText = affectiveStateText;
    this.authenticationStateText = authenticationStateText;
    this.birthdayText = birthdayText;
    this.hometownText = hometownText;
    this.mottoText = mottoText;
    this.professionText = professionText;
    this.userIdText = userIdText;
    this.nickNameText = nickNameText;
    this.sexText = sexText;
  }

  @androidx.annotation.NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveUserEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the inflated tree gets no layout parameters from one
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveUserEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching under this method's
    // control. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.act_live_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveUserEditBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // Labeled block: each lookup first stores its name in missingId, and a null result breaks out
    // to the throw, so the message always names the first absent view in this order.
    missingId: {
      // Reported names follow the layout IDs in camel case, not the field names: an absent
      // headImage reports ivHeadImg, and an absent sexText reports tvUserSexy.
      missingId = "ivHeadImg";
      ImageView headImage = rootView.findViewById(R.id.iv_head_img);
      if (headImage == null) {
        break missingId;
      }

      missingId = "llEditAffectiveState";
      // findViewById's result is inferred as the variable's type. If the view under this ID is not
      // a LinearLayout, the assignment throws ClassCastException rather than being reported as
      // absent.
      LinearLayout affectiveStateLayout = rootView.findViewById(R.id.ll_edit_affective_state);
      if (affectiveStateLayout == null) {
        break missingId;
      }

      missingId = "llEditAuthenticate";
      LinearLayout authenticateLayout = rootView.findViewById(R.id.ll_edit_authenticate);
      if (authenticateLayout == null) {
        break missingId;
      }

      missingId = "llEditBirthday";
      LinearLayout birthdayLayout = rootView.findViewById(R.id.ll_edit_birthday);
      if (birthdayLayout == null) {
        break missingId;
      }

      missingId = "llEditHeadImg";
      LinearLayout headImageLayout = rootView.findViewById(R.id.ll_edit_head_img);
      if (headImageLayout == null) {
        break missingId;
      }

      missingId = "llEditHometown";
      LinearLayout hometownLayout = rootView.findViewById(R.id.ll_edit_hometown);
      if (hometownLayout == null) {
        break missingId;
      }

      missingId = "llEditMotto";
      LinearLayout mottoLayout = rootView.findViewById(R.id.ll_edit_motto);
      if (mottoLayout == null) {
        break missingId;
      }

      missingId = "llEditNickName";
      LinearLayout nickNameLayout = rootView.findViewById(R.id.ll_edit_nick_name);
      if (nickNameLayout == null) {
        break missingId;
      }

      missingId = "llEditProfession";
      LinearLayout professionLayout = rootView.findViewById(R.id.ll_edit_profession);
      if (professionLayout == null) {
        break missingId;
      }

      missingId = "llUserId";
      LinearLayout userIdLayout = rootView.findViewById(R.id.ll_user_id);
      if (userIdLayout == null) {
        break missingId;
      }

      missingId = "llUserSexy";
      LinearLayout sexLayout = rootView.findViewById(R.id.ll_user_sexy);
      if (sexLayout == null) {
        break missingId;
      }

      // TextView lookups follow all ten LinearLayout lookups, so a layout lacking both
      // ll_edit_motto and tv_motto reports llEditMotto.
      missingId = "tvAffectiveState";
      TextView affectiveStateText = rootView.findViewById(R.id.tv_affective_state);
      if (affectiveStateText == null) {
        break missingId;
      }

      missingId = "tvAuthenticationState";
      TextView authenticationStateText = rootView.findViewById(R.id.tv_authentication_state);
      if (authenticationStateText == null) {
        break missingId;
      }

      missingId = "tvBirthday";
      TextView birthdayText = rootView.findViewById(R.id.tv_birthday);
      if (birthdayText == null) {
        break missingId;
      }

      missingId = "tvHometown";
      TextView hometownText = rootView.findViewById(R.id.tv_hometown);
      if (hometownText == null) {
        break missingId;
      }

      missingId = "tvMotto";
      TextView mottoText = rootView.findViewById(R.id.tv_motto);
      if (mottoText == null) {
        break missingId;
      }

      missingId = "tvProfession";
      TextView professionText = rootView.findViewById(R.id.tv_profession);
      if (professionText == null) {
        break missingId;
      }

      missingId = "tvUserId";
      TextView userIdText = rootView.findViewById(R.id.tv_user_id);
      if (userIdText == null) {
        break missingId;
      }

      missingId = "tvUserNickName";
      TextView nickNameText = rootView.findViewById(R.id.tv_user_nick_name);
      if (nickNameText == null) {
        break missingId;
      }

      missingId = "tvUserSexy";
      TextView sexText = rootView.findViewById(R.id.tv_user_sexy);
      if (sexText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new LiveUserEditBinding((NestedScrollView) rootView, headImage, affectiveStateLayout,
          authenticateLayout, birthdayLayout, headImageLayout, hometownLayout, mottoLayout,
          nickNameLayout, professionLayout, userIdLayout, sexLayout, affectiveStateText,
          authenticationStateText, birthdayText, hometownText, mottoText, professionText,
          userIdText, nickNameText, sexText);
    }
    // Reached only via break, with missingId set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
