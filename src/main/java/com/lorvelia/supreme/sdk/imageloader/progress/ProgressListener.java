/*
 * Receives the percentages computed by ProgressResponseBody while a response body is read.
 */
package com.lorvelia.supreme.sdk.imageloader.progress;

public interface ProgressListener {

    void onProgress(int progress);
}
