package com.aliyun.crop.supply;

/*
 * Stand-in for the video SDK's crop callback: onProgress(0..100), onError(error code),
 * onComplete(duration of the output, ms) when done, onCancelComplete() when a cancel has finished.
 */
public interface CropCallback {
    void onProgress(int progress);

    void onError(int errorCode);

    void onComplete(long duration);

    void onCancelComplete();
}
