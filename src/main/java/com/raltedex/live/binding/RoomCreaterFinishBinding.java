/*
 * Binds the view_room_creater_finish layout, whose root is a ConstraintLayout, to twenty-nine
 * typed child fields: a close ImageView, six LinearLayouts, a RelativeLayout, a TableLayout, TMUI
 * medium and regular text views and one TMUIRoundButton. The two inflate overloads build the view
 * tree and hand it to bind. bind resolves every child by id in declaration order and stops at the
 * first absent one with a NullPointerException. Only a fully resolved set of views reaches the
 * private constructor, so every public field is non-null for the life of the binding.
 */
package com.raltedex.live.binding;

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

@SuppressWarnings("all")
public final class RoomCreaterFinishBinding implements ViewBinding {
  /**
   * Private and final. Callers reach it through getRootLayout, which returns the concrete
   * ConstraintLayout type, or through getRoot, which returns it as a plain View for the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Resolved from the iv_close id. The field name differs from the id, and the exception text for
   * a missing view uses ivClose.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * layoutData1 to layoutData6 map one to one onto the layout_data1 to layout_data6 ids; the
   * numeric suffix is the only link between a field and its id.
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

  /**
   * Typed as RelativeLayout, so if the layout_times element is some other view class, bind fails
   * with ClassCastException at the assignment rather than at the null check.
   */
  @NonNull
  public final RelativeLayout layoutTimes;

  @NonNull
  public final TableLayout tableLiveData;

  /**
   * The text fields split into two TMUI classes. tvDataDesc, tvLiveTotalTime, tvTipFinish, the
   * tvValue fields and the three tvViewPercent fields are regular, while the tvNum fields and
   * tvRealtime are medium. The XML element class must match each declared type.
   */
  @NonNull
  public final TMUIPingFangRegularTextView tvDataDesc;

  @NonNull
  public final TMUIPingFangRegularTextView tvLiveTotalTime;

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
   * Declared as TMUIRoundButton, unlike the text-view fields around it; it is found by the
   * tv_to_live_center id.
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

  /**
   * The three percent fields are resolved last in bind, from tv_view_percent, tv_view_percent_left
   * and tv_view_percent_right.
   */
  @NonNull
  public final TMUIPingFangRegularTextView tvViewPercent;

  @NonNull
  public final TMUIPingFangRegularTextView tvViewPercentLeft;

  @NonNull
  public final TMUIPingFangRegularTextView tvViewPercentRight;

  @Override
  @NonNull
  public View getRoot()  {
    return getRootLayout();
  }

  /**
   * Private, with bind as the only caller, which passes the arguments in the order the fields are
   * declared. Adding a view therefore means updating the field list, this parameter list, the
   * assignments, and both the lookup block and the constructor call in bind together.
   */
  private RoomCreaterFinishBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull LinearLayout layoutData1, @NonNull LinearLayout layoutData2, @NonNull LinearLayout layoutData3,
      @NonNull LinearLayout layoutData4, @NonNull LinearLayout layoutData5, @NonNull LinearLayout layoutData6,
      @NonNull RelativeLayout layoutTimes, @NonNull TableLayout tableLiveData,
      @NonNull TMUIPingFangRegularTextView tvDataDesc, @NonNull TMUIPingFangRegularTextView tvLiveTotalTime,
      @NonNull TMUIPingFangMediumTextView tvNum1, @NonNull TMUIPingFangMediumTextView tvNum2,
      @NonNull TMUIPingFangMediumTextView tvNum3, @NonNull TMUIPingFangMediumTextView tvNum4,
      @NonNull TMUIPingFangMediumTextView tvNum5, @NonNull TMUIPingFangMediumTextView tvNum6,
      @NonNull TMUIPingFangMediumTextView tvRealtime, @NonNull TMUIPingFangRegularTextView tvTipFinish,
      @NonNull TMUIRoundButton tvToLiveCenter, @NonNull TMUIPingFangRegularTextView tvValue1,
      @NonNull TMUIPingFangRegularTextView tvValue2, @NonNull TMUIPingFangRegularTextView tvValue3,
      @NonNull TMUIPingFangRegularTextView tvValue4, @NonNull TMUIPingFangRegularTextView tvValue5,
      @NonNull TMUIPingFangRegularTextView tvValue6, @NonNull TMUIPingFangRegularTextView tvViewPercent,
      @NonNull TMUIPingFangRegularTextView tvViewPercentLeft,
      @NonNull TMUIPingFangRegularTextView tvViewPercentRight){
    this.rootLayout = rootLayout;

    this.closeButton = closeButton;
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
   * Returns the concrete type so callers can use ConstraintLayout methods without casting the
   * result of getRoot.
   */
  @NonNull
  public ConstraintLayout getRootLayout(){
    return rootLayout;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root element produce no LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static RoomCreaterFinishBinding inflate(@NonNull LayoutInflater inflater)  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCreaterFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent)  {
    // Passing parent with false still lets LayoutInflater build LayoutParams from the root's
    // layout_ attributes. The add happens separately below, and attachToParent true with a null
    // parent reaches addView on null.
    View root = inflater.inflate(R.layout.view_room_creater_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // has already been attached to parent.
    return bind(root);
  }

  /**
   * Each lookup stores the id in the shared local before calling findViewById, which searches
   * rootView and all of its descendants. The exception message names the view in camel case
   * derived from the id, not from the field.
   */
  @NonNull
  public static RoomCreaterFinishBinding bind(@NonNull View rootView)  {
    int id;

    id = R.id.iv_close;
    ImageView closeButton = rootView.findViewById(id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivClose"));
    }

    id = R.id.layout_data1;
    LinearLayout layoutData1 = rootView.findViewById(id);
    if (layoutData1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutData1"));
    }

    id = R.id.layout_data2;
    LinearLayout layoutData2 = rootView.findViewById(id);
    if (layoutData2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutData2"));
    }

    id = R.id.layout_data3;
    LinearLayout layoutData3 = rootView.findViewById(id);
    if (layoutData3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutData3"));
    }

    id = R.id.layout_data4;
    LinearLayout layoutData4 = rootView.findViewById(id);
    if (layoutData4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutData4"));
    }

    id = R.id.layout_data5;
    LinearLayout layoutData5 = rootView.findViewById(id);
    if (layoutData5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutData5"));
    }

    id = R.id.layout_data6;
    LinearLayout layoutData6 = rootView.findViewById(id);
    if (layoutData6 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutData6"));
    }

    // layout_times and table_live_data are container views resolved like the rest. Their own
    // children are not bound here and have to be looked up through these fields if needed.
    id = R.id.layout_times;
    RelativeLayout layoutTimes = rootView.findViewById(id);
    if (layoutTimes == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutTimes"));
    }

    id = R.id.table_live_data;
    TableLayout tableLiveData = rootView.findViewById(id);
    if (tableLiveData == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tableLiveData"));
    }

    id = R.id.tv_data_desc;
    TMUIPingFangRegularTextView tvDataDesc = rootView.findViewById(id);
    if (tvDataDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDataDesc"));
    }

    id = R.id.tv_live_total_time;
    TMUIPingFangRegularTextView tvLiveTotalTime = rootView.findViewById(id);
    if (tvLiveTotalTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvLiveTotalTime"));
    }

    // tv_num1 through tv_num6 are checked in ascending order, then tv_realtime. With two views
    // absent, the message reports whichever comes first in this sequence.
    id = R.id.tv_num1;
    TMUIPingFangMediumTextView tvNum1 = rootView.findViewById(id);
    if (tvNum1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNum1"));
    }

    id = R.id.tv_num2;
    TMUIPingFangMediumTextView tvNum2 = rootView.findViewById(id);
    if (tvNum2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNum2"));
    }

    id = R.id.tv_num3;
    TMUIPingFangMediumTextView tvNum3 = rootView.findViewById(id);
    if (tvNum3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNum3"));
    }

    id = R.id.tv_num4;
    TMUIPingFangMediumTextView tvNum4 = rootView.findViewById(id);
    if (tvNum4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNum4"));
    }

    id = R.id.tv_num5;
    TMUIPingFangMediumTextView tvNum5 = rootView.findViewById(id);
    if (tvNum5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNum5"));
    }

    id = R.id.tv_num6;
    TMUIPingFangMediumTextView tvNum6 = rootView.findViewById(id);
    if (tvNum6 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNum6"));
    }

    id = R.id.tv_realtime;
    TMUIPingFangMediumTextView tvRealtime = rootView.findViewById(id);
    if (tvRealtime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvRealtime"));
    }

    id = R.id.tv_tip_finish;
    TMUIPingFangRegularTextView tvTipFinish = rootView.findViewById(id);
    if (tvTipFinish == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTipFinish"));
    }

    id = R.id.tv_to_live_center;
    TMUIRoundButton tvToLiveCenter = rootView.findViewById(id);
    if (tvToLiveCenter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvToLiveCenter"));
    }

    // The tvValue lookups follow the tv_to_live_center button. Reordering these blocks changes
    // only which absent view gets reported first, not the result on success.
    id = R.id.tv_value1;
    TMUIPingFangRegularTextView tvValue1 = rootView.findViewById(id);
    if (tvValue1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue1"));
    }

    id = R.id.tv_value2;
    TMUIPingFangRegularTextView tvValue2 = rootView.findViewById(id);
    if (tvValue2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue2"));
    }

    id = R.id.tv_value3;
    TMUIPingFangRegularTextView tvValue3 = rootView.findViewById(id);
    if (tvValue3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue3"));
    }

    id = R.id.tv_value4;
    TMUIPingFangRegularTextView tvValue4 = rootView.findViewById(id);
    if (tvValue4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue4"));
    }

    id = R.id.tv_value5;
    TMUIPingFangRegularTextView tvValue5 = rootView.findViewById(id);
    if (tvValue5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue5"));
    }

    id = R.id.tv_value6;
    TMUIPingFangRegularTextView tvValue6 = rootView.findViewById(id);
    if (tvValue6 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue6"));
    }

    id = R.id.tv_view_percent;
    TMUIPingFangRegularTextView tvViewPercent = rootView.findViewById(id);
    if (tvViewPercent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvViewPercent"));
    }

    id = R.id.tv_view_percent_left;
    TMUIPingFangRegularTextView tvViewPercentLeft = rootView.findViewById(id);
    if (tvViewPercentLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvViewPercentLeft"));
    }

    id = R.id.tv_view_percent_right;
    TMUIPingFangRegularTextView tvViewPercentRight = rootView.findViewById(id);
    if (tvViewPercentRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvViewPercentRight"));
    }

    // The root cast assumes the layout's top element is a ConstraintLayout; it runs only after all
    // twenty-nine child lookups have passed.
    return new RoomCreaterFinishBinding((ConstraintLayout) rootView, closeButton, layoutData1,
        layoutData2, layoutData3, layoutData4, layoutData5, layoutData6, layoutTimes, tableLiveData,
        tvDataDesc, tvLiveTotalTime, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvRealtime,
        tvTipFinish, tvToLiveCenter, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6,
        tvViewPercent, tvViewPercentLeft, tvViewPercentRight);
  }
}
