/*
 * Collects option-picker settings into one PickerOptions, created with mode argument 1, and hands
 * that object to a new OptionsPickerView on build. Each setter writes one or two config fields and
 * returns the builder for chaining, so setters can run in any order, with build last. Several
 * setter names differ from the fields they write, and those mappings are noted where they occur.
 */
package com.obtenor.tmui.common.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.obtenor.tmui.common.pickerview.config.PickerOptions;
import com.obtenor.tmui.common.pickerview.listener.CustomLayoutListener;
import com.obtenor.tmui.common.pickerview.listener.OnLinkageChangeListener;
import com.obtenor.tmui.common.pickerview.listener.OnOptionsPickListener;
import com.obtenor.tmui.common.pickerview.listener.OnOptionsSelectListener;
import com.obtenor.tmui.common.pickerview.view.OptionsPickerView;
import com.obtenor.tmui.common.pickerview.wheelview.view.TMUISmoothWheelView;

import java.util.Arrays;

public class OptionsPickerBuilder {
    /**
     * The single config every setter writes to and build passes on.
     */
    private PickerOptions config;

    public OptionsPickerBuilder(Context context, OnOptionsPickListener listener) {
        config = new PickerOptions(1);
        config.context = context;
        config.optionsPickListener = listener;
    }

    public OptionsPickerBuilder setLabel1(String label1) {
        this.config.label1 = label1;
        return this;
    }

    public OptionsPickerBuilder setLabel2(String label2) {
        this.config.label2 = label2;
        return this;
    }

    public OptionsPickerBuilder setLabel3(String label3) {
        this.config.label3 = label3;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        this.config.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder setConfirmListener(View.OnClickListener listener) {
        this.config.confirmListener = listener;
        return this;
    }

    public OptionsPickerBuilder setCancelListener(View.OnClickListener listener) {
        this.config.cancelListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.config.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.config.cancelColor = color;
        return this;
    }

    /**
     * Same effect as setTextSize.
     */
    @Deprecated
    public OptionsPickerBuilder setItemTextSize(int item_text_size) {
        this.config.textSize = item_text_size;
        return this;
    }

    public OptionsPickerBuilder setTextSize(int item_text_size) {
        this.config.textSize = item_text_size;
        return this;
    }

    public OptionsPickerBuilder setBackgroundDrawable(Drawable drawable) {
        this.config.backgroundDrawable = drawable;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup contentView) {
        this.config.decorView = contentView;
        return this;
    }

    /**
     * Despite its name, this sets a custom layout resource and the listener for that layout, not a
     * selection listener.
     */
    public OptionsPickerBuilder setOptionsSelectListener(int layoutRes, CustomLayoutListener listener) {
        this.config.layoutRes = layoutRes;
        this.config.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        this.config.bgColor = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.config.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        this.config.textColorOut = textColorOut;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.config.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setCenterLabel(boolean center) {
        this.config.centerLabel = center;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(@ColorInt int color) {
        this.config.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerType(TMUISmoothWheelView.DividerType dividerType) {
        this.config.dividerType = dividerType;
        return this;
    }

    public OptionsPickerBuilder setLineSpacing(int lineSpacing) {
        this.config.lineSpacing = lineSpacing;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(@ColorInt int size) {
        this.config.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setTypeface(Typeface typeface) {
        this.config.typeface = typeface;
        return this;
    }

    public OptionsPickerBuilder setLinkage(boolean linkage) {
        this.config.linkage = linkage;
        return this;
    }

    /**
     * The arrays only grow. Example: with both arrays of length 3 and an optionCount of 3,
     * setOptionCount(5) extends them to length 5 with zero-filled slots, while setOptionCount(2)
     * leaves them at length 3 and only lowers optionCount.
     */
    public OptionsPickerBuilder setOptionCount(int count) {
        if (count > this.config.optionCount) {
            this.config.selectedOptions = Arrays.copyOf(this.config.selectedOptions,Math.max(this.config.selectedOptions.length,count));
            this.config.itemWeights = Arrays.copyOf(this.config.itemWeights,Math.max(this.config.itemWeights.length,count));
        }
        this.config.optionCount = count;
        return this;
    }

    public OptionsPickerBuilder setSelectedOption(int option1) {
        this.config.selectedOptions[0] = option1;
        return this;
    }

    /**
     * These fixed-index setters throw ArrayIndexOutOfBoundsException when selectedOptions is
     * shorter than the highest index they write; setOptionCount or setSelectedOptionsArray can
     * lengthen it first.
     */
    public OptionsPickerBuilder setSelectedOptions(int option1, int option2) {
        this.config.selectedOptions[0] = option1;
        this.config.selectedOptions[1] = option2;
        return this;
    }

    public OptionsPickerBuilder setSelectedOptionsThree(int option1, int option2, int option3) {
        this.config.selectedOptions[0] = option1;
        this.config.selectedOptions[1] = option2;
        this.config.selectedOptions[2] = option3;
        return this;
    }

    public OptionsPickerBuilder setSelectedOptionsArray(int[] selectedOptions) {
        // The caller's array is copied and zero-padded to at least the current length, so later
        // changes to the caller's array do not reach the config. Example: with a current length of
        // 3, input {2, 1} becomes {2, 1, 0}.
        this.config.selectedOptions = Arrays.copyOf(selectedOptions,Math.max(this.config.selectedOptions.length,selectedOptions.length));
        return this;
    }

    public OptionsPickerBuilder setItemWeights(float[] weights) {
        // Padding follows the length of selectedOptions, not that of itemWeights. Example: with
        // selectedOptions of length 3, {1f, 2f} becomes {1f, 2f, 0f}.
        this.config.itemWeights = Arrays.copyOf(weights,Math.max(this.config.selectedOptions.length,weights.length));
        return this;
    }

    public OptionsPickerBuilder setFocusable(boolean focusable) {
        this.config.focusable = focusable;
        return this;
    }

    public OptionsPickerBuilder setItemPadding(int paddingSingleSideCollapsedMode) {
        this.config.itemPadding = paddingSingleSideCollapsedMode;
        return this;
    }

    public OptionsPickerBuilder setCyclicEnabled(boolean cyclicEnabled) {
        this.config.cyclicEnabled = cyclicEnabled;
        return this;
    }

    public OptionsPickerBuilder setPickerMode(boolean pickerMode) {
        this.config.pickerMode = pickerMode;
        return this;
    }

    /**
     * Stores a linkage-change listener, despite the method name.
     */
    public OptionsPickerBuilder setOnOptionsListener(OnLinkageChangeListener optionsLinkageListener) {
        this.config.linkageChangeListener = optionsLinkageListener;
        return this;
    }

    /**
     * Stores the options-select listener, despite the dismiss wording of the name.
     */
    public OptionsPickerBuilder setOnDismissListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.config.optionsSelectListener = onOptionsSelectListener;
        return this;
    }

    public OptionsPickerBuilder setContentPadding(int contentPadding) {
        this.config.contentPadding = contentPadding;
        return this;
    }

    public OptionsPickerBuilder setMarginLeft(int margin_left) {
        this.config.marginLeft = margin_left;
        return this;
    }

    public OptionsPickerBuilder setMarginRight(int margin_right) {
        this.config.marginRight = margin_right;
        return this;
    }

    public OptionsPickerBuilder setMarginTop(int margin_top) {
        this.config.marginTop = margin_top;
        return this;
    }

    public OptionsPickerBuilder setMarginBottom(int margin_bottom) {
        this.config.marginBottom = margin_bottom;
        return this;
    }

    /**
     * The item type is inferred at the call site, and the view receives this builder's config
     * object itself.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this.config);
    }
}
