/*
 * Callbacks through which the recording control panel reports its button taps and its requests to
 * start or stop recording.
 */
package com.lorvelia.supreme.sdk.video.record.control;

public interface RecordControlListener {

    void onBackClick();

    void onNextClick();

    void onSwitchCameraClick();

    void onStartRecord();

    void onStopRecord();

    void onDeleteClick();

    void onAspectRatioChange(int aspectRatio);
}
