/*
 * Gives typed access to ten views of the act_live_user_setting layout, whose root is a
 * LinearLayout: seven LinearLayout rows and three TextViews. The inflate overloads create the view
 * tree and pass it to bind. bind checks the views one by one and constructs the holder only when
 * none is missing. getRoot and getRootView return the same root and differ only in declared type.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class LiveUserSettingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountAndSafety;

  @NonNull
  public final LinearLayout llBlackList;

  @NonNull
  public final LinearLayout llHelpAndFeedback;

  @NonNull
  public final LinearLayout llPushManage;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvStartTestActivity;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances come only from bind, which guarantees that none of the ten references is
   * null.
   */
  private LiveUserSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAccountAndSafety, @NonNull LinearLayout llBlackList,
      @NonNull LinearLayout llHelpAndFeedback, @NonNull LinearLayout llPushManage,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llUpdate, @NonNull TextView tvLogout,
      @NonNull TextView tvStartTestActivity, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAccountAndSafety = llAccountAndSafety;
    this.llBlackList = llBlackList;
    this.llHelpAndFeedback = llHelpAndFeedback;
    this.llPushManage = llPushManage;
    this.llRecommend = llRecommend;
    this.llUpdate = llUpdate;
    this.tvLogout = tvLogout;
    this.tvStartTestActivity = tvStartTestActivity;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the root is created detached, with no parent to
   * shape its layout parameters.
   */
  @NonNull
  public static LiveUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true, the root is added afterwards
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_live_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, but the root itself must be a LinearLayout because
   * of the cast at construction.
   */
  @NonNull
  public static LiveUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Views are checked in declaration order, llAboutUs first and tvVersionName last; only the
    // first absent one is reported.
    missingId: {
      missingId = "llAboutUs";
      LinearLayout llAboutUs = rootView.findViewById(R.id.ll_about_us);
      if (llAboutUs == null) {
        break missingId;
      }

      missingId = "llAccountAndSafety";
      LinearLayout llAccountAndSafety = rootView.findViewById(R.id.ll_account_and_safety);
      if (llAccountAndSafety == null) {
        break missingId;
      }

      missingId = "llBlackList";
      LinearLayout llBlackList = rootView.findViewById(R.id.ll_black_list);
      if (llBlackList == null) {
        break missingId;
      }

      missingId = "llHelpAndFeedback";
      LinearLayout llHelpAndFeedback = rootView.findViewById(R.id.ll_help_and_feedback);
      if (llHelpAndFeedback == null) {
        break missingId;
      }

      missingId = "llPushManage";
      LinearLayout llPushManage = rootView.findViewById(R.id.ll_push_manage);
      if (llPushManage == null) {
        break missingId;
      }

      missingId = "llRecommend";
      LinearLayout llRecommend = rootView.findViewById(R.id.ll_recommend);
      if (llRecommend == null) {
        break missingId;
      }

      missingId = "llUpdate";
      LinearLayout llUpdate = rootView.findViewById(R.id.ll_update);
      if (llUpdate == null) {
        break missingId;
      }

      missingId = "tvLogout";
      TextView tvLogout = rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      missingId = "tvStartTestActivity";
      TextView tvStartTestActivity = rootView.findViewById(R.id.tv_start_test_activity);
      if (tvStartTestActivity == null) {
        break missingId;
      }

      missingId = "tvVersionName";
      TextView tvVersionName = rootView.findViewById(R.id.tv_version_name);
      if (tvVersionName == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point; the cast of rootView is the last step that
      // can fail.
      return new LiveUserSettingBinding((LinearLayout) rootView, llAboutUs, llAccountAndSafety,
          llBlackList, llHelpAndFeedback, llPushManage, llRecommend, llUpdate, tvLogout,
          tvStartTestActivity, tvVersionName);
    }
    // Only a break leads here. For example, if ll_update is absent, the six earlier lookups pass
    // and the exception names llUpdate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
