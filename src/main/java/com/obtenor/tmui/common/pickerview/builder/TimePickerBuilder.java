/*
 * Collects date and time picker settings into one PickerOptions, created with mode argument 2, and
 * hands that object to a new TimePickerView on build. Each setter writes one config field, or the
 * six label fields, and returns the builder. Several setters write fields whose names differ from
 * their own, so two setters can overwrite each other, and the last call wins.
 */
package com.obtenor.tmui.common.pickerview.builder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.obtenor.tmui.common.pickerview.config.PickerOptions;
import com.obtenor.tmui.common.pickerview.listener.CustomLayoutListener;
import com.obtenor.tmui.common.pickerview.listener.OnDateChangeListener;
import com.obtenor.tmui.common.pickerview.listener.OnTimeSelectListener;
import com.obtenor.tmui.common.pickerview.view.TimePickerView;
import com.obtenor.tmui.common.pickerview.wheelview.view.TMUISmoothWheelView;

import java.util.Calendar;
import java.util.List;

public class TimePickerBuilder {
    private PickerOptions config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // Uses the same PickerOptions type as the options builder, with a different mode argument.
        this.config = new PickerOptions(2);
        this.config.context = context;
        this.config.timeSelectListener = listener;
    }

    public TimePickerBuilder setTextGravity(int gravity) {
        this.config.textGravity = gravity;
        return this;
    }

    public TimePickerBuilder setConfirmListener(View.OnClickListener listener) {
        this.config.confirmListener = listener;
        return this;
    }

    public TimePickerBuilder setCancelListener(View.OnClickListener listener) {
        this.config.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setBackgroundDrawable(Drawable drawable) {
        this.config.backgroundDrawable = drawable;
        return this;
    }

    /**
     * Java stores the array reference, so later changes by the caller to the array are seen by the
     * config.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.config.type = type;
        return this;
    }

    /**
     * Year, month and day labels reuse the generic label1 to label3 fields; setLabels writes a
     * separate set of per-unit label fields.
     */
    public TimePickerBuilder setLabelYear(String label_year) {
        this.config.label1 = label_year;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLabelMonth(String label_month) {
        this.config.label2 = label_month;
        return this;
    }

    public TimePickerBuilder setLabelDay(String label_day) {
        this.config.label3 = label_day;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.config.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.config.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup contentView) {
        this.config.decorView = contentView;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        this.config.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        this.config.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        this.config.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        this.config.bgColor = color;
        return this;
    }

    public TimePickerBuilder setLineSpacing(int item_line_space) {
        this.config.lineSpacing = item_line_space;
        return this;
    }

    /**
     * Writes cyclicEnabled, not a field named for touch.
     */
    public TimePickerBuilder setTouchable(boolean touch) {
        this.config.cyclicEnabled = touch;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.config.date = date;
        return this;
    }

    public TimePickerBuilder setTimeSelectListener(int layoutId, CustomLayoutListener listener) {
        this.config.layoutRes = layoutId;
        this.config.customListener = listener;
        return this;
    }

    /**
     * Both calendars are stored as given, and nothing here checks that start comes before end.
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.config.startDate = startDate;
        this.config.endDate = endDate;
        return this;
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    public TimePickerBuilder setSelectedItems(List<Integer> selectedItems) {
        this.config.selectedItems = selectedItems;
        return this;
    }

    public TimePickerBuilder setTextColorTitle(@ColorInt int color) {
        this.config.titleColor = color;
        return this;
    }

    public TimePickerBuilder setDividerType(TMUISmoothWheelView.DividerType dividerType) {
        this.config.dividerType = dividerType;
        return this;
    }

    @Deprecated
    public TimePickerBuilder setTextSizeLegacy(int size) {
        this.config.textSize = size;
        return this;
    }

    /**
     * Shares textSize with setTextSizeLegacy, so whichever runs last decides the value.
     */
    public TimePickerBuilder setTextSize(@ColorInt int size) {
        this.config.textSize = size;
        return this;
    }

    /**
     * Writes lineSpacing, so this and setLineSpacing overwrite each other.
     */
    public TimePickerBuilder setContentSize(@ColorInt int size) {
        this.config.lineSpacing = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(@ColorInt int size) {
        this.config.titleSize = size;
        return this;
    }

    public TimePickerBuilder setLinkage(boolean linkage) {
        this.config.linkage = linkage;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean center) {
        this.config.centerLabel = center;
        return this;
    }

    public TimePickerBuilder setIsDialog(boolean dialog) {
        this.config.isDialog = dialog;
        return this;
    }

    public TimePickerBuilder setLabels(String label_year, String label_month, String label_day, String label_hors, String label_mins, String label_seconds) {
        this.config.labelYear = label_year;
        this.config.labelMonth = label_month;
        this.config.labelDay = label_day;
        this.config.labelHours = label_hors;
        this.config.labelMinutes = label_mins;
        this.config.labelSeconds = label_seconds;
        return this;
    }

    /**
     * Single mode is stored in the focusable field.
     */
    public TimePickerBuilder setSingleMode(boolean singleMode) {
        this.config.focusable = singleMode;
        return this;
    }

    public TimePickerBuilder setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.config.dateChangeListener = onDateChangeListener;
        return this;
    }

    /**
     * Item height is stored in contentPadding.
     */
    public TimePickerBuilder setItemHeight(int height) {
        this.config.contentPadding = height;
        return this;
    }

    /**
     * The padding setters write the margin fields, so they collide with any other writer of those
     * margins.
     */
    public TimePickerBuilder setPaddingTop(int paddingTop) {
        this.config.marginTop = paddingTop;
        return this;
    }

    public TimePickerBuilder setMarginBottom(int marginBottom) {
        this.config.marginBottom = marginBottom;
        return this;
    }

    public TimePickerBuilder setPaddingLeft(int paddingLeft) {
        this.config.marginLeft = paddingLeft;
        return this;
    }

    public TimePickerBuilder setPaddingRight(int paddingRight) {
        this.config.marginRight = paddingRight;
        return this;
    }

    /**
     * The new view receives this builder's config object itself.
     */
    public TimePickerView build() {
        return new TimePickerView(this.config);
    }

}
