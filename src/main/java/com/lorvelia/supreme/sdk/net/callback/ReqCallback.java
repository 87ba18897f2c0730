package com.lorvelia.supreme.sdk.net.callback;

import com.lorvelia.supreme.sdk.net.Error;
import com.lorvelia.supreme.sdk.net.ResultStatus;

/**
 * Callback of a request of the AbstractReqParams family: an ObjectCallback whose failures arrive
 * as Error.
 */
public abstract class ReqCallback<T> extends ObjectCallback<T> {

    public abstract void onError(Error error);

    @Override
    public final void onError(ResultStatus status) {
        onError(Error.of(status));
    }
}
