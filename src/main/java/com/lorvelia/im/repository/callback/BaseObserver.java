/*
 * Adapts an RxJava Flowable subscriber to simple callbacks: each item goes to handleResult, and a
 * failure's message goes to handleError, which does nothing unless overridden. onSubscribe
 * requests exactly one item, so no later emission is asked for. create() returns a subscriber that
 * ignores its result.
 */
package com.lorvelia.im.repository.callback;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public abstract class BaseObserver<T> implements FlowableSubscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(1);
    }

    @Override
    public void onNext(T result) {
        handleResult(result);
    }

    public abstract void handleResult(T result);

    public void handleError(String msg) {
    }

    @Override
    public void onError(Throwable e) {
        handleError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public static <T> BaseObserver<T> create() {
        return new BaseObserver<T>() {
            @Override
            public void handleResult(T result) {
            }
        };
    }
}
