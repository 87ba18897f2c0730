package com.lorvelia.imageviewer.download.progress;

/**
 * Hears how loading an image went: done (true, 100) or failed (false, -100).
 */
public interface ProgressListener {

    void onProgress(boolean isLoadSuccess, int progress);
}
