/*
 * Receives connection progress: start, success with the user id, or an error message.
 */
package com.lorvelia.im.connect;

public interface ConnectStatusCallback {

    void onConnecting();

    void onSuccess(String userId);

    void onError(String errorMsg);
}
