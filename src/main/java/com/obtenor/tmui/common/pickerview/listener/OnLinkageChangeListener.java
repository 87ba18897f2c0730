package com.obtenor.tmui.common.pickerview.listener;

/**
 * Told the selected position of every column each time an options picker's selection changes.
 */
public interface OnLinkageChangeListener {

    void onLinkageChanged(int[] selectedIndexes);
}
