/*
 * Holds typed references to twenty-nine views of the view_room_creater_finish layout, found under
 * a ConstraintLayout root. These include a close image, six LinearLayouts, a RelativeLayout, a
 * TableLayout, many text views and a round button. The inflate overloads build the view tree and
 * hand it to bind. bind looks up every view by id in a fixed order and either builds the binding
 * or throws, naming the first view it could not find. All fields are final and set once by the
 * private constructor, so a binding always refers to the tree it was bound to.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;
import com.mirovo.tmui.widget.textview.TMUIPingFangRegularTextView;

public final class ViewRoomCreaterFinishBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot returns it, and it is the view that the
   * inflate overloads add to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * layoutData1 through layoutData6 are six distinct views, each under its own id; bind requires
   * all six, so removing any one from the layout makes every bind call fail.
   */
  @NonNull
  public final LinearLayout layoutData1;

  @NonNull
  public final LinearLayout layoutData2;

  @NonNull
  public final LinearLayout layoutData3;

  @NonNull
  public final LinearLayout layoutData4;

  @NonNull
  public final LinearLayout layoutData5;

  @NonNull
  public final LinearLayout layoutData6;

  @NonNull
  public final RelativeLayout layoutTimes;

  @NonNull
  public final TableLayout tableLiveData;

  @NonNull
  public final TMUIPingFangRegularTextView tvDataDesc;

  @NonNull
  public final TMUIPingFangRegularTextView tvLiveTotalTime;

  /**
   * tvNum1 to tvNum6 are medium-weight text views, while tvValue1 to tvValue6 and the other
   * PingFang fields use the regular type. This class links none of them by index beyond their
   * names.
   */
  @NonNull
  public final TMUIPingFangMediumTextView tvNum1;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum2;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum3;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum4;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum5;

  @NonNull
  public final TMUIPingFangMediumTextView tvNum6;

  @NonNull
  public final TMUIPingFangMediumTextView tvRealtime;

  @NonNull
  public final TMUIPingFangRegularTextView tvTipFinish;

  /**
   * Typed as TMUIRoundButton; the assignment in bind casts whatever view carries
   * tv_to_live_center, so a different widget under that id throws ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final TMUIRoundButton tvToLiveCenter;

  @NonNull
  public final TMUIPingFangRegularTextView tvValue1;

  @NonNull
  public final TMUIPingFangRegularTextView tvValue2;

  @NonNull
  public final TMUIPingFangRegularTextView tvValue3;

  @NonNull
  public final TMUIPingFangRegularTextView tvValue4;

  @NonNull
  public final TMUIPingFangRegularTextView tvValue5;

  @NonNull
  public final TMUIPingFangRegularTextView tvValue6;

  @NonNull
  public final TMUIPingFangRegularTextView tvViewPercent;

  @NonNull
  public final TMUIPingFangRegularTextView tvViewPercentLeft;

  @NonNull
  public final TMUIPingFangRegularTextView tvViewPercentRight;

  private ViewRoomCreaterFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutData1,
      @NonNull LinearLayout layoutData2, @NonNull LinearLayout layoutData3,
      @NonNull LinearLayout layoutData4, @NonNull LinearLayout layoutData5,
      @NonNull LinearLayout layoutData6, @NonNull RelativeLayout layoutTimes,
      @NonNull TableLayout tableLiveData, @NonNull TMUIPingFangRegularTextView tvDataDesc,
      @NonNull TMUIPingFangRegularTextView tvLiveTotalTime, @NonNull TMUIPingFangMediumTextView tvNum1,
      @NonNull TMUIPingFangMediumTextView tvNum2, @NonNull TMUIPingFangMediumTextView tvNum3,
      @NonNull TMUIPingFangMediumTextView tvNum4, @NonNull TMUIPingFangMediumTextView tvNum5,
      @NonNull TMUIPingFangMediumTextView tvNum6, @NonNull TMUIPingFangMediumTextView tvRealtime,
      @NonNull TMUIPingFangRegularTextView tvTipFinish, @NonNull TMUIRoundButton tvToLiveCenter,
      @NonNull TMUIPingFangRegularTextView tvValue1, @NonNull TMUIPingFangRegularTextView tvValue2,
      @NonNull TMUIPingFangRegularTextView tvValue3, @NonNull TMUIPingFangRegularTextView tvValue4,
      @NonNull TMUIPingFangRegularTextView tvValue5, @NonNull TMUIPingFangRegularTextView tvValue6,
      @NonNull TMUIPingFangRegularTextView tvViewPercent,
      @NonNull TMUIPingFangRegularTextView tvViewPercentLeft,
      @NonNull TMUIPingFangRegularTextView tvViewPercentRight) {
    // Only bind calls this private constructor, and only after every lookup returned a non-null
    // view, which keeps each @NonNull field true for every instance.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutData1 = layoutData1;
    this.layoutData2 = layoutData2;
    this.layoutData3 = layoutData3;
    this.layoutData4 = layoutData4;
    this.layoutData5 = layoutData5;
    this.layoutData6 = layoutData6;
    this.layoutTimes = layoutTimes;
    this.tableLiveData = tableLiveData;
    this.tvDataDesc = tvDataDesc;
    this.tvLiveTotalTime = tvLiveTotalTime;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvRealtime = tvRealtime;
    this.tvTipFinish = tvTipFinish;
    this.tvToLiveCenter = tvToLiveCenter;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvViewPercent = tvViewPercent;
    this.tvViewPercentLeft = tvViewPercentLeft;
    this.tvViewPercentRight = tvViewPercentRight;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreaterFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from one and the root is not attached, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreaterFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, while
    // attachToRoot stays false. The explicit addView below performs any attaching, so the view is
    // added only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_room_creater_finish, parent, false);
    // attachToParent true together with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreaterFinishBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw after it. A complete set of
    // views returns from inside the block, so that throw runs only when a view is missing.
    missingId: {
      // The name is set before each lookup so that, on break, missingId already holds the field of
      // the view that was not found.
      missingId = "ivClose";
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id, the case the null check catches.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "layoutData1";
      LinearLayout layoutData1 = rootView.findViewById(R.id.layout_data1);
      if (layoutData1 == null) {
        break missingId;
      }

      missingId = "layoutData2";
      LinearLayout layoutData2 = rootView.findViewById(R.id.layout_data2);
      if (layoutData2 == null) {
        break missingId;
      }

      missingId = "layoutData3";
      LinearLayout layoutData3 = rootView.findViewById(R.id.layout_data3);
      if (layoutData3 == null) {
        break missingId;
      }

      missingId = "layoutData4";
      LinearLayout layoutData4 = rootView.findViewById(R.id.layout_data4);
      if (layoutData4 == null) {
        break missingId;
      }

      missingId = "layoutData5";
      LinearLayout layoutData5 = rootView.findViewById(R.id.layout_data5);
      if (layoutData5 == null) {
        break missingId;
      }

      missingId = "layoutData6";
      LinearLayout layoutData6 = rootView.findViewById(R.id.layout_data6);
      if (layoutData6 == null) {
        break missingId;
      }

      missingId = "layoutTimes";
      RelativeLayout layoutTimes = rootView.findViewById(R.id.layout_times);
      if (layoutTimes == null) {
        break missingId;
      }

      missingId = "tableLiveData";
      TableLayout tableLiveData = rootView.findViewById(R.id.table_live_data);
      if (tableLiveData == null) {
        break missingId;
      }

      missingId = "tvDataDesc";
      TMUIPingFangRegularTextView tvDataDesc = rootView.findViewById(R.id.tv_data_desc);
      if (tvDataDesc == null) {
        break missingId;
      }

      missingId = "tvLiveTotalTime";
      TMUIPingFangRegularTextView tvLiveTotalTime = rootView.findViewById(R.id.tv_live_total_time);
      if (tvLiveTotalTime == null) {
        break missingId;
      }

      missingId = "tvNum1";
      // Example: if the layout lacks both tv_num1 and tv_value4, the first eleven lookups pass and
      // missingId becomes tvNum1. The break then fires and the message reads Missing required view
      // with ID: tvNum1, while tv_value4 is never checked.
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

      missingId = "tvNum4";
      TMUIPingFangMediumTextView tvNum4 = rootView.findViewById(R.id.tv_num4);
      if (tvNum4 == null) {
        break missingId;
      }

      missingId = "tvNum5";
      TMUIPingFangMediumTextView tvNum5 = rootView.findViewById(R.id.tv_num5);
      if (tvNum5 == null) {
        break missingId;
      }

      missingId = "tvNum6";
      TMUIPingFangMediumTextView tvNum6 = rootView.findViewById(R.id.tv_num6);
      if (tvNum6 == null) {
        break missingId;
      }

      missingId = "tvRealtime";
      TMUIPingFangMediumTextView tvRealtime = rootView.findViewById(R.id.tv_realtime);
      if (tvRealtime == null) {
        break missingId;
      }

      missingId = "tvTipFinish";
      TMUIPingFangRegularTextView tvTipFinish = rootView.findViewById(R.id.tv_tip_finish);
      if (tvTipFinish == null) {
        break missingId;
      }

      missingId = "tvToLiveCenter";
      // The generic findViewById casts to the declared type at this assignment, so a wrong widget
      // class fails with ClassCastException before the null check.
      TMUIRoundButton tvToLiveCenter = rootView.findViewById(R.id.tv_to_live_center);
      if (tvToLiveCenter == null) {
        break missingId;
      }

      missingId = "tvValue1";
      TMUIPingFangRegularTextView tvValue1 = rootView.findViewById(R.id.tv_value1);
      if (tvValue1 == null) {
        break missingId;
      }

      missingId = "tvValue2";
      TMUIPingFangRegularTextView tvValue2 = rootView.findViewById(R.id.tv_value2);
      if (tvValue2 == null) {
        break missingId;
      }

      missingId = "tvValue3";
      TMUIPingFangRegularTextView tvValue3 = rootView.findViewById(R.id.tv_value3);
      if (tvValue3 == null) {
        break missingId;
      }

      missingId = "tvValue4";
      TMUIPingFangRegularTextView tvValue4 = rootView.findViewById(R.id.tv_value4);
      if (tvValue4 == null) {
        break missingId;
      }

      missingId = "tvValue5";
      TMUIPingFangRegularTextView tvValue5 = rootView.findViewById(R.id.tv_value5);
      if (tvValue5 == null) {
        break missingId;
      }

      missingId = "tvValue6";
      TMUIPingFangRegularTextView tvValue6 = rootView.findViewById(R.id.tv_value6);
      if (tvValue6 == null) {
        break missingId;
      }

      missingId = "tvViewPercent";
      TMUIPingFangRegularTextView tvViewPercent = rootView.findViewById(R.id.tv_view_percent);
      if (tvViewPercent == null) {
        break missingId;
      }

      missingId = "tvViewPercentLeft";
      TMUIPingFangRegularTextView tvViewPercentLeft = rootView.findViewById(R.id.tv_view_percent_left);
      if (tvViewPercentLeft == null) {
        break missingId;
      }

      missingId = "tvViewPercentRight";
      TMUIPingFangRegularTextView tvViewPercentRight = rootView.findViewById(R.id.tv_view_percent_right);
      if (tvViewPercentRight == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups found a view. The cast also requires rootView
      // itself to be a ConstraintLayout, otherwise ClassCastException replaces the missing-view
      // error.
      return new ViewRoomCreaterFinishBinding((ConstraintLayout) rootView, ivClose, layoutData1,
          layoutData2, layoutData3, layoutData4, layoutData5, layoutData6, layoutTimes,
          tableLiveData, tvDataDesc, tvLiveTotalTime, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5,
          tvNum6, tvRealtime, tvTipFinish, tvToLiveCenter, tvValue1, tvValue2, tvValue3, tvValue4,
          tvValue5, tvValue6, tvViewPercent, tvViewPercentLeft, tvViewPercentRight);
    }
    // The message carries the camelCase field name, not the resource id, for example tableLiveData
    // rather than table_live_data.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
