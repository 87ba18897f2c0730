package com.obtenor.tmui.common.pickerview.listener;

/**
 * Told which column of an options picker changed and the selected position of every column.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelected(int column, int[] selectedIndexes);
}
