package com.lorvelia.im.repository.impl;

import com.lorvelia.supreme.sdk.net.Response;

import io.reactivex.FlowableEmitter;

/**
 * Base of the older repositories: a server answer becomes an emission, or an error that carries
 * the server's message.
 */
public abstract class TRepository {
    /** The sources a read walks through, in order: 1 the cache and database, 2 the server. */
    protected final int[] ALL = {1, 2};

    @SuppressWarnings("unchecked")
    protected void remoteEmitter(Response response, FlowableEmitter emitter) {
        if (response.isSuccess()) {
            emitter.onNext(response.getBody());
        } else {
            emitter.tryOnError(new Throwable(response.getMsg()));
        }
    }
}
