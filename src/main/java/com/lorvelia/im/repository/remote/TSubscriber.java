package com.lorvelia.im.repository.remote;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * Subscriber of the older screens: values go to onSuccess, errors to onFail as their message.
 */
public abstract class TSubscriber<T> implements FlowableSubscriber<T> {
    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T value);

    public void onFail(String errorMsg) {
    }

    /** A subscriber that only starts the work. */
    public static <T> TSubscriber<T> creator() {
        return new TSubscriber<T>() {
            @Override
            public void onSuccess(T value) {
            }
        };
    }
}
