package com.obtenor.tmui.common.pickerview.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.obtenor.tmui.common.pickerview.listener.CustomLayoutListener;
import com.obtenor.tmui.common.pickerview.listener.OnDateChangeListener;
import com.obtenor.tmui.common.pickerview.listener.OnLinkageChangeListener;
import com.obtenor.tmui.common.pickerview.listener.OnOptionsPickListener;
import com.obtenor.tmui.common.pickerview.listener.OnOptionsSelectListener;
import com.obtenor.tmui.common.pickerview.listener.OnTimeSelectListener;
import com.obtenor.tmui.common.pickerview.wheelview.view.TMUISmoothWheelView;

import java.util.Calendar;
import java.util.List;

/**
 * The settings of one picker, filled by its builder and read by the picker view and its wheels.
 * Type 1 is an options picker, type 2 a time picker.
 */
public class PickerOptions {

    public final int pickerType;
    public Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnOptionsPickListener optionsPickListener;
    public OnDateChangeListener dateChangeListener;
    public OnLinkageChangeListener linkageChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public CustomLayoutListener customListener;
    public int layoutRes;

    /** Time picker columns shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public List<Integer> selectedItems;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;

    /** Options picker columns. */
    public String label1;
    public String label2;
    public String label3;
    public int optionCount = 3;
    public int[] selectedOptions = new int[3];
    public float[] itemWeights = new float[3];
    public boolean linkage = true;
    public boolean resetOnLinkage;
    public boolean pickerMode;

    public ViewGroup decorView;
    public Drawable backgroundDrawable;
    public boolean isDialog;
    public boolean focusable;
    public int textGravity = Gravity.CENTER;
    public int submitColor = Color.parseColor("#24C77E");
    public int cancelColor = Color.parseColor("#999999");
    public int titleColor = Color.parseColor("#333333");
    public int bgColor = Color.WHITE;
    public int titleSize;
    public int contentPadding;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    /** The wheels. textSize is in sp and itemHeight in px; 0 keeps the wheel's default. */
    public int textSize = 18;
    public int itemHeight;
    public int itemsVisibleCount = 7;
    public int itemPadding;
    public int lineSpacing;
    public Typeface typeface = Typeface.DEFAULT;
    public int textColorCenter = Color.parseColor("#333333");
    public int textColorOut = Color.parseColor("#A8A8A8");
    public int dividerColor = Color.parseColor("#D5D5D5");
    public TMUISmoothWheelView.DividerType dividerType = TMUISmoothWheelView.DividerType.FILL;
    public boolean cyclic;
    public boolean cyclicEnabled = true;
    public boolean centerLabel = true;
    public boolean alphaGradient;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
