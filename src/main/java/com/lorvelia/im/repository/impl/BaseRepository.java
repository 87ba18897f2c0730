/*
 * Abstract base for repositories that forwards an ApiResponse to an RxJava FlowableEmitter: the
 * data on success, or a Throwable carrying the response message on failure.
 */
package com.lorvelia.im.repository.impl;

import com.lorvelia.supreme.sdk.net.ApiResponse;

import io.reactivex.FlowableEmitter;

public abstract class BaseRepository {

    public interface TypeConstants {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

    protected int[] defaultTypes = new int[]{TypeConstants.TYPE_ONE, TypeConstants.TYPE_TWO};

    /**
     * 成功时发出数据，失败时以响应消息发出错误
     */
    @SuppressWarnings("unchecked")
    protected void dispatchResult(ApiResponse response, FlowableEmitter emitter) {
        if (response.isSuccess()) {
            emitter.onNext(response.getData());
        } else {
            // tryOnError reports the error without throwing when the emitter is already cancelled
            // or ended.
            emitter.tryOnError(new Throwable(response.getMessage()));
        }
    }


}
