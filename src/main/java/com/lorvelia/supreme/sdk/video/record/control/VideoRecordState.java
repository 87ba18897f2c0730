package com.lorvelia.supreme.sdk.video.record.control;

/**
 * State of the record button: ready, recording, counting down before recording, stopped.
 */
public enum VideoRecordState {
    READY, RECORDING, COUNT_DOWN_RECORDING, STOP
}
