/*
 * Callbacks a sharer uses to report start, success, failure with a code, or cancellation.
 */
package com.lorvelia.share;

public interface ShareListener {

    void onStart();
    void onComplete();

    void onError(int code, String message);

    void onCancel();

}
