/*
 * Outcome callbacks; PreviewFragment hides its loading dialog on onSuccess and onFailure.
 */
package com.lorvelia.gallery;

public interface ResultCallback {

    void onCancel();

    void onSuccess();

    void onFailure();
}
