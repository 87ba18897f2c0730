/*
 * Holds typed references to the views of R.layout.layout_live_center_live_data, whose root is a
 * CardView. inflate creates the tree and passes it to bind. LayoutLiveCenterBinding.bind also
 * calls bind directly with the view it found under layout_live_data, so this class serves both on
 * its own and nested. bind checks twelve ids in a fixed order and builds the instance only when
 * all are found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;
import com.mirovo.tmui.widget.textview.TMUIPingFangRegularTextView;

public final class LayoutLiveCenterLiveDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Declared with the imported TMUI text view classes, so the view at each of these ids must be of
   * that class or a subclass; a plain TextView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TMUIPingFangMediumTextView tvDataTitle;

  @NonNull
  public final TMUIPingFangRegularTextView tvIncreaseNum1;

  @NonNull
  public final TMUIPingFangRegularTextView tvIncreaseNum2;

  @NonNull
  public final TMUIPingFangRegularTextView tvIncreaseNum3;

  @NonNull
  public final TMUIPingFangRegularTextView tvMore;

  /**
   * The numbered fields form three sets of three, tvNum, tvIncreaseNum and tvTipNum, and each
   * member is bound from its own id, such as tv_num2.
   */
  @NonNull
  public final TMUIPingFangMediumTextView tvNum1;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum2;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum3;

  @NonNull
  public final TextView tvTipNum1;

  @NonNull
  public final TextView tvTipNum2;

  @NonNull
  public final TextView tvTipNum3;

  private LayoutLiveCenterLiveDataBinding(@NonNull CardView rootView, @NonNull ImageView ivQuestion,
      @NonNull TMUIPingFangMediumTextView tvDataTitle,
      @NonNull TMUIPingFangRegularTextView tvIncreaseNum1,
      @NonNull TMUIPingFangRegularTextView tvIncreaseNum2,
      @NonNull TMUIPingFangRegularTextView tvIncreaseNum3,
      @NonNull TMUIPingFangRegularTextView tvMore, @NonNull TMUIPingFangMediumTextView tvNum1,
      @NonNull TMUIPingFangMediumTextView tvNum2, @NonNull TMUIPingFangMediumTextView tvNum3,
      @NonNull TextView tvTipNum1, @NonNull TextView tvTipNum2, @NonNull TextView tvTipNum3) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.tvDataTitle = tvDataTitle;
    this.tvIncreaseNum1 = tvIncreaseNum1;
    this.tvIncreaseNum2 = tvIncreaseNum2;
    this.tvIncreaseNum3 = tvIncreaseNum3;
    this.tvMore = tvMore;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvTipNum1 = tvTipNum1;
    this.tvTipNum2 = tvTipNum2;
    this.tvTipNum3 = tvTipNum3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView given to bind; when nested, this is the same view found under
    // layout_live_data in the outer layout.
    return rootView;
  }

  @NonNull
  public static LayoutLiveCenterLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCenterLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself rather than parent; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_center_live_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCenterLiveDataBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId assignment comes before its lookup, so the thrown message names the first
    // absent id in this order; with only tvTipNum3 absent, all eleven earlier lookups run and the
    // message ends with "tvTipNum3".
    missingId: {
      missingId = "ivQuestion";
      ImageView ivQuestion = rootView.findViewById(R.id.iv_question);
      if (ivQuestion == null) {
        break missingId;
      }

      missingId = "tvDataTitle";
      TMUIPingFangMediumTextView tvDataTitle = rootView.findViewById(R.id.tv_data_title);
      if (tvDataTitle == null) {
        break missingId;
      }

      missingId = "tvIncreaseNum1";
      TMUIPingFangRegularTextView tvIncreaseNum1 = rootView.findViewById(R.id.tv_increase_num1);
      if (tvIncreaseNum1 == null) {
        break missingId;
      }

      missingId = "tvIncreaseNum2";
      TMUIPingFangRegularTextView tvIncreaseNum2 = rootView.findViewById(R.id.tv_increase_num2);
      if (tvIncreaseNum2 == null) {
        break missingId;
      }

      missingId = "tvIncreaseNum3";
      TMUIPingFangRegularTextView tvIncreaseNum3 = rootView.findViewById(R.id.tv_increase_num3);
      if (tvIncreaseNum3 == null) {
        break missingId;
      }

      missingId = "tvMore";
      TMUIPingFangRegularTextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvNum1";
      TMUIPingFangMediumTextView tvNum1 = rootView.findViewById(R.id.tv_num1);
      if (tvNum1 == null) {
        break missingId;
      }

      missingId = "tvNum2";
      TMUIPingFangMediumTextView tvNum2 = rootView.findViewById(R.id.tv_num2);
      if (tvNum2 == null) {
        break missingId;
      }

      missingId = "tvNum3";
      TMUIPingFangMediumTextView tvNum3 = rootView.findViewById(R.id.tv_num3);
      if (tvNum3 == null) {
        break missingId;
      }

      missingId = "tvTipNum1";
      TextView tvTipNum1 = rootView.findViewById(R.id.tv_tip_num1);
      if (tvTipNum1 == null) {
        break missingId;
      }

      missingId = "tvTipNum2";
      TextView tvTipNum2 = rootView.findViewById(R.id.tv_tip_num2);
      if (tvTipNum2 == null) {
        break missingId;
      }

      missingId = "tvTipNum3";
      TextView tvTipNum3 = rootView.findViewById(R.id.tv_tip_num3);
      if (tvTipNum3 == null) {
        break missingId;
      }

      // The CardView cast runs last and throws ClassCastException if the root is some other type.
      return new LayoutLiveCenterLiveDataBinding((CardView) rootView, ivQuestion, tvDataTitle,
          tvIncreaseNum1, tvIncreaseNum2, tvIncreaseNum3, tvMore, tvNum1, tvNum2, tvNum3,
          tvTipNum1, tvTipNum2, tvTipNum3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
