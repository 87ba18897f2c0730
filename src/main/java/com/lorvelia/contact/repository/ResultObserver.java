/*
 * Adapts a FlowableSubscriber to two callbacks: items go to handleValue and an error's message to
 * handleError, a no-op by default; completion is ignored, and empty() drops values.
 */
package com.lorvelia.contact.repository;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public abstract class ResultObserver<T> implements FlowableSubscriber<T> {

    @Override
    public void onSubscribe(Subscription subscription) {
        // Requests without limit, so backpressure never holds items back.
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public final void onNext(T value) {
        handleValue(value);
    }

    public void handleError(String errorMsg) {

    }

    public abstract void handleValue(T value);

    @Override
    public final void onError(Throwable tx) {
        handleError(tx.getMessage());
    }

    public static <T> ResultObserver<T> empty() {
        return new ResultObserver<T>() {
            @Override
            public void handleValue(T value) {

            }
        };
    }
}
