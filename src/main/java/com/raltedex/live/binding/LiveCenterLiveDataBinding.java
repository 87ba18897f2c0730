/*
 * Looks up the views of the layout_live_center_live_data layout and exposes them as final fields.
 * It is a CardView holding a title, a question icon, a more label and three parallel sets of
 * number, increase and tip text views. It is reached either through its inflate methods or, as
 * LiveCenterBinding does, by passing the root of the included block to bind. bind checks all
 * twelve children in a fixed order and builds the object only when every one is present. Otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.raltedex.live.binding;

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

public final class LiveCenterLiveDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TMUIPingFangMediumTextView tvDataTitle;

  /**
   * The fields with suffixes 1, 2 and 3 form three groups of the same three kinds of view. Each
   * view in a group is looked up separately by its own id.
   */
  @NonNull
  public final TMUIPingFangRegularTextView tvIncreaseNum1;

  @NonNull
  public final TMUIPingFangRegularTextView tvIncreaseNum2;

  @NonNull
  public final TMUIPingFangRegularTextView tvIncreaseNum3;

  @NonNull
  public final TMUIPingFangRegularTextView tvMore;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum1;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum2;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum3;

  /**
   * A plain TextView, unlike the number and increase fields, which use the custom text view types;
   * only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView tvTipNum1;

  @NonNull
  public final TextView tvTipNum2;

  @NonNull
  public final TextView tvTipNum3;

  /**
   * Private, so instances come only from bind, after each of the twelve lookups has returned
   * non-null.
   */
  private LiveCenterLiveDataBinding(@NonNull CardView rootView, @NonNull ImageView ivQuestion,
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
    return rootView;
  }

  @NonNull
  public static LiveCenterLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCenterLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching forced off, so the parent only supplies layout params. The view is
    // added afterward only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_center_live_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCenterLiveDataBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingView;
    // The labeled block lets any failed lookup jump straight to the throw below, with missingView
    // already set to that view's name. With tvNum2 absent, for example, tvNum1 and the views
    // before it were found, the message names tvNum2, and tvNum3 onward are skipped.
    missingId: {
      missingView = "ivQuestion";
      ImageView ivQuestion = (ImageView) rootView.findViewById(R.id.iv_question);
      if (ivQuestion == null) {
        break missingId;
      }

      missingView = "tvDataTitle";
      TMUIPingFangMediumTextView tvDataTitle = (TMUIPingFangMediumTextView) rootView.findViewById(R.id.tv_data_title);
      if (tvDataTitle == null) {
        break missingId;
      }

      missingView = "tvIncreaseNum1";
      TMUIPingFangRegularTextView tvIncreaseNum1 = (TMUIPingFangRegularTextView) rootView.findViewById(R.id.tv_increase_num1);
      if (tvIncreaseNum1 == null) {
        break missingId;
      }

      missingView = "tvIncreaseNum2";
      TMUIPingFangRegularTextView tvIncreaseNum2 = (TMUIPingFangRegularTextView) rootView.findViewById(R.id.tv_increase_num2);
      if (tvIncreaseNum2 == null) {
        break missingId;
      }

      missingView = "tvIncreaseNum3";
      TMUIPingFangRegularTextView tvIncreaseNum3 = (TMUIPingFangRegularTextView) rootView.findViewById(R.id.tv_increase_num3);
      if (tvIncreaseNum3 == null) {
        break missingId;
      }

      missingView = "tvMore";
      TMUIPingFangRegularTextView tvMore = (TMUIPingFangRegularTextView) rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingView = "tvNum1";
      TMUIPingFangMediumTextView tvNum1 = (TMUIPingFangMediumTextView) rootView.findViewById(R.id.tv_num1);
      if (tvNum1 == null) {
        break missingId;
      }

      missingView = "tvNum2";
      TMUIPingFangMediumTextView tvNum2 = (TMUIPingFangMediumTextView) rootView.findViewById(R.id.tv_num2);
      if (tvNum2 == null) {
        break missingId;
      }

      missingView = "tvNum3";
      TMUIPingFangMediumTextView tvNum3 = (TMUIPingFangMediumTextView) rootView.findViewById(R.id.tv_num3);
      if (tvNum3 == null) {
        break missingId;
      }

      missingView = "tvTipNum1";
      TextView tvTipNum1 = (TextView) rootView.findViewById(R.id.tv_tip_num1);
      if (tvTipNum1 == null) {
        break missingId;
      }

      missingView = "tvTipNum2";
      TextView tvTipNum2 = (TextView) rootView.findViewById(R.id.tv_tip_num2);
      if (tvTipNum2 == null) {
        break missingId;
      }

      missingView = "tvTipNum3";
      TextView tvTipNum3 = (TextView) rootView.findViewById(R.id.tv_tip_num3);
      if (tvTipNum3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new LiveCenterLiveDataBinding((CardView) rootView, ivQuestion, tvDataTitle,
          tvIncreaseNum1, tvIncreaseNum2, tvIncreaseNum3, tvMore, tvNum1, tvNum2, tvNum3, tvTipNum1,
          tvTipNum2, tvTipNum3);
    }
    // Only reachable through a break, so the message always names the first view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
