package com.obtenor.tmui.common.pickerview.view;

import android.view.View;

import com.obtenor.tmui.common.pickerview.config.PickerOptions;

import java.util.List;

/**
 * An options picker: up to three linked columns of items (see WheelLinkage); confirm hands the
 * selected position of each column to the options pick listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelLinkage<T> linkage;

    public OptionsPickerView(PickerOptions config) {
        super(config);
        linkage = new WheelLinkage<>(wheelContainer, config);
        linkage.setChangeListener(config.linkageChangeListener);
        linkage.setSelectListener(config.optionsSelectListener);
    }

    /** The items of the columns; the second and third lists are per item of the column before. */
    public void setPicker(List<T> firstItems, List<List<T>> secondItems, List<List<List<T>>> thirdItems) {
        linkage.setItems(firstItems, secondItems, thirdItems);
    }

    @Override
    protected void onConfirm(View v) {
        if (config.optionsPickListener != null) {
            config.optionsPickListener.onOptionsPick(linkage.getSelectedIndexes(), v);
        }
    }
}
