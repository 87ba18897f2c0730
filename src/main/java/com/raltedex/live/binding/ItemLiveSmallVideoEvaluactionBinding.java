/*
 * Binds the item_live_small_video_evaluaction layout: a LinearLayout root plus six required
 * children, including a CircleImageView, an IMSpanTextView and two TextViews. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout and calls bind. Bind
 * checks the children in the order header, sex, content container, content text, time, user name.
 * A successful bind yields a holder whose final fields all point into that one view tree, and
 * getRoot and getRootLayout return the same root.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.IMSpanTextView;
import com.sd.libcore.view.CircleImageView;

/**
 * <p>View Binding对象，对应布局文件 item_live_small_video_evaluaction </p>
 */
public final class ItemLiveSmallVideoEvaluactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final IMSpanTextView tvEvalContent;

  @NonNull
  public final TextView tvEvalTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, after every view is confirmed non-null.
   */
  private ItemLiveSmallVideoEvaluactionBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivSex, @NonNull LinearLayout llContent,
      @NonNull IMSpanTextView tvEvalContent, @NonNull TextView tvEvalTime, @NonNull TextView tvUserName) {
    this.rootLayout = rootLayout;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.llContent = llContent;
    this.tvEvalContent = tvEvalContent;
    this.tvEvalTime = tvEvalTime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveSmallVideoEvaluactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveSmallVideoEvaluactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though a given parent still supplies layout
    // params. addView then attaches explicitly when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_small_video_evaluaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveSmallVideoEvaluactionBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    // If, say, iv_sex is absent, missingId becomes ivSex, the four later lookups are skipped, and
    // the throw reports that name.
    missing:
    {
      CircleImageView ivHeader = rootView.findViewById(R.id.iv_header);
      if (ivHeader == null) {
        missingId = "ivHeader";
        break missing;
      }

      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        missingId = "ivSex";
        break missing;
      }

      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        missingId = "llContent";
        break missing;
      }

      IMSpanTextView tvEvalContent = rootView.findViewById(R.id.tv_eval_content);
      if (tvEvalContent == null) {
        missingId = "tvEvalContent";
        break missing;
      }

      TextView tvEvalTime = rootView.findViewById(R.id.tv_eval_time);
      if (tvEvalTime == null) {
        missingId = "tvEvalTime";
        break missing;
      }

      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missing;
      }

      // The cast requires the layout's root to be a LinearLayout; any other View type throws
      // ClassCastException.
      return new ItemLiveSmallVideoEvaluactionBinding((LinearLayout) rootView, ivHeader, ivSex,
          llContent, tvEvalContent, tvEvalTime, tvUserName);
    }
    // Only reached through a break, so missingId is definitely assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
