/*
 * Declares four integer codes, 1 to 4, with callbacks of matching names, two count getters,
 * refresh and release.
 */
package com.lorvelia.gallery;

public interface ViewMode {

    int PREVIEW_START = 1;
    int PREVIEW_STOP = 2;
    int PAGE_CHANGE = 3;
    int SELECT_CHANGE = 4;

    void onPreviewStart();

    void onPreviewStop();

    void onPageChange();

    void onSelectChange();

    int getSelectedCount();

    int getMaxCount();

    void refresh();

    void release();

}
