package com.lorvelia.supreme.sdk.net.callback;

import com.lorvelia.supreme.sdk.net.Error;
import com.lorvelia.supreme.sdk.net.ResultStatus;

/**
 * List callback of a request of the AbstractReqParams family: an IndexedCallback, where the index
 * is the list's total, whose failures arrive as Error.
 */
public abstract class ReqListCallback<T> extends IndexedCallback<T> {

    public abstract void onError(Error error);

    @Override
    public final void onError(ResultStatus status) {
        onError(Error.of(status));
    }
}
