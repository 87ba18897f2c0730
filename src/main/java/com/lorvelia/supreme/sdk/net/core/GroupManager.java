/*
 * Runs a batch of queued requests, one at a time or all at once, using RxJava. Requests are polled
 * from a per-group RequestQueue and sent on IO threads through TSDKHttpEngine or
 * RequestDispatcher. Results reach the callback registered under each request ID: onSuccessAsync
 * runs on the worker thread, then onSuccess, onEmpty or onError runs on the Android main thread.
 * Failed requests go to a waiting queue that resume() moves back. The running, cancelled and
 * paused flags gate each pass.
 */
package com.lorvelia.supreme.sdk.net.core;

import android.text.TextUtils;
import android.util.Log;

import com.lorvelia.supreme.sdk.net.AbstractReqParams;
import com.lorvelia.supreme.sdk.net.ApiResponse;
import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.Response;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.net.callback.BaseCallback;
import com.lorvelia.supreme.sdk.net.callback.IndexedCallback;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.net.callback.ReqListCallback;
import com.lorvelia.supreme.sdk.net.lifecycle.LifecycleListener;
import com.lorvelia.supreme.sdk.net.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class GroupManager {

    private static final String TAG = GroupManager.class.getSimpleName();

    /**
     * SERIAL sends each request to completion before polling the next. PARALLEL gives every
     * request its own IO subscription, so sends overlap.
     */
    public enum Method {
        SERIAL, PARALLEL
    }

    /**
     * The RequestManager or ContextManager that made this group, if any.
     */
    private LifecycleListener owner;
    private RequestQueue requestQueue;
    /**
     * Every add call resets this to PARALLEL, so setSerial must come after the last add to take
     * effect.
     */
    private Method requestMode = Method.PARALLEL;// 默认并行请求
    /**
     * This is handed to RequestDispatcher as its max retries. A value of 0 means one attempt and 2
     * means up to three; TSDKHttpEngine requests don't use it.
     */
    private int retryCount = 0;// 请求失败重试次数

    /**
     * This stops start() from launching a second pass while the poll loop is still draining. It is
     * cleared when the loop ends, or when a pass finds the group paused or the queue empty.
     */
    private boolean running = false;
    /**
     * When set, this stops the poll loop at its next check. Adding a request clears it, so a
     * cancelled group can be filled and started again.
     */
    private boolean cancelled = false;
    private boolean paused = false;

    private boolean ignoreCache = false;

    /**
     * The owner may be null, as for RequestManager's default group. dispatchResult then skips
     * detaching.
     */
    public GroupManager(LifecycleListener owner) {
        this.owner = owner;
        requestQueue = RequestQueue.create();
    }

    public GroupManager setPaused(boolean paused) {
        this.paused = paused;
        return this;
    }

    public GroupManager setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
        return this;
    }

    /**
     * Requests already pending are ignored by the queue, so the callback first registered for them
     * stays in place.
     */
    public GroupManager addRequest(BaseRequest request, ObjectCallback callback) {
        cancelled = false;
        requestMode = Method.PARALLEL;
        requestQueue.addCallback(request, callback);
        return this;
    }

    public GroupManager addIndexedRequest(BaseRequest request, IndexedCallback callback) {
        cancelled = false;
        requestMode = Method.PARALLEL;
        requestQueue.addCallback(request, callback);
        return this;
    }

    public GroupManager setSerial() {
        requestMode = Method.SERIAL;
        return this;
    }

    public GroupManager setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * This runs on the caller's thread. A success still triggers onSuccessAsync and a failure
     * still joins the waiting queue, but onSuccess and onError are never called from here.
     */
    @SuppressWarnings("unchecked")
    public <T> ApiResponse<T> execute(BaseRequest request) {
        return sendRequest(request);
    }

    /**
     * Same as execute(BaseRequest).
     */
    public <T> ApiResponse<T> get(BaseRequest request) {
        return execute(request);
    }

    /**
     * Synchronized so that two concurrent calls can't both see running as false and launch two
     * passes. A paused group returns without touching running.
     */
    public synchronized void start() {
        if (paused) {
            return;
        }
        if (!running) {
            running = true;
            if (requestMode == Method.SERIAL) {
                runSerial();
            } else if (requestMode == Method.PARALLEL) {
                runParallel();
            }
        }
    }

    /**
     * The create block runs on an IO thread, and map calls sendRequest on that same thread inside
     * onNext. This blocks the loop, so the next poll waits for the current response; results are
     * then handed to the main thread.
     */
    @SuppressWarnings("unchecked")
    public void runSerial() {
        if (paused) {
            running = false;
            return;
        }
        if (requestQueue.size() <= 0) {
            running = false;
            return;
        }
        Observable.create(new ObservableOnSubscribe<BaseRequest>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequest> emitter) {
                BaseRequest request = requestQueue.poll();
                // The loop ends when the queue empties, the group is cancelled or the subscriber
                // is disposed. running is cleared here, so results may still be dispatching when a
                // new start() is allowed.
                while (request != null && !cancelled) {
                    emitter.onNext(request);
                    // Checking isDisposed before polling avoids taking a request off the queue
                    // that would never be sent.
                    request = emitter.isDisposed() ? null : requestQueue.poll();
                }
                running = false;
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object request) throws Exception {
                        return sendRequest((BaseRequest) request);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dispatchResult((ApiResponse) o);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        Log.e(TAG, "runSerial error=" + throwable);
                    }
                });
    }

    /**
     * This runs on the main thread for each result. The first result detaches the group from its
     * owner, and later ones find owner null. Cancelled responses get no callback at all.
     */
    private void dispatchResult(ApiResponse response) {
        if (owner instanceof RequestManager) {
            ((RequestManager) owner).removeGroupManager(this);
        } else if (owner instanceof ContextManager) {
            ((ContextManager) owner).release(this);
        }
        owner = null;
        if (!response.isCancelled()) {
            dispatchCallback(response);
        }
    }

    /**
     * With no subscribeOn, the poll loop runs on the thread that called start(), under its lock.
     * It doesn't block, because each inner Observable subscribes on Schedulers.io(). Results reach
     * the main thread in completion order, not queue order.
     */
    @SuppressWarnings("unchecked")
    public void runParallel() {
        if (paused) {
            running = false;
            return;
        }
        if (requestQueue.size() <= 0) {
            running = false;
            return;
        }
        Observable.create(new ObservableOnSubscribe<BaseRequest>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequest> emitter) {
                BaseRequest request = requestQueue.poll();
                while (request != null && !cancelled) {
                    emitter.onNext(request);
                    request = emitter.isDisposed() ? null : requestQueue.poll();
                }
                running = false;
            }
        })
                .flatMap(new Function<BaseRequest, ObservableSource<ApiResponse>>() {
                    @Override
                    public ObservableSource<ApiResponse> apply(final BaseRequest request) throws Exception {
                        return Observable.just(request)
                                .subscribeOn(Schedulers.io())
                                .map(new Function() {
                                    @Override
                                    public Object apply(Object request) throws Exception {
                                        return sendRequest((BaseRequest) request);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dispatchResult((ApiResponse) o);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        Log.e(TAG, "runParallel error=" + throwable);
                    }
                });
    }

    /**
     * 使用http库请求网络数据
     *
     * @param request 请求实体类
     * @return 响应封装对象
     */
    private ApiResponse sendRequest(BaseRequest request) {
        // Writes the retry and logging settings to the shared dispatcher before each request.
        // Logging follows ignoreCache.
        // Requests of the AbstractReqParams family go through TSDKHttpEngine.
        ApiResponse response = request instanceof AbstractReqParams
                ? TSDKHttpEngine.request((AbstractReqParams) request)
                : RequestDispatcher.getInstance()
                .setMaxRetry(retryCount)
                .setDebugMode(ignoreCache)
                .request(request);
        // The request is attached so that dispatchCallback can requeue it later through
        // response.getRequest().
        response.setRequest(request);
        // A cancelled response neither runs onSuccessAsync nor joins the waiting queue.
        if (!response.isCancelled()) {
            if (response.isSuccess()) {
                dispatchAsync(response);
            } else {
                // A failed request waits here until resume() or resumeFailQueue() moves it back to
                // pending.
                requestQueue.addWaiting(request);
            }
        }
        return response;
    }

    /**
     * This runs on the worker thread that sent the request. The callback stays registered, so
     * dispatchCallback can still call onSuccess on the main thread afterwards.
     */
    private void dispatchAsync(ApiResponse response) {
        BaseCallback callback = requestQueue.findCallback(response.getRequestId());
        if (callback != null && response.isSuccess()) {
            try {
                if (callback instanceof ObjectCallback) {
                    ObjectCallback objectCallback = (ObjectCallback) callback;
                    objectCallback.onSuccessAsync(response.getData());
                } else if (callback instanceof IndexedCallback) {
                    IndexedCallback indexedCallback = (IndexedCallback) callback;
                    indexedCallback.onSuccessAsync(response.getData(), response.getExtra());
                }
            } catch (Exception e) {
                final String message = e.getMessage();
                // A null message becomes "Exception". The error is posted to the main thread, and
                // failures of that post are ignored.
                Observable.just(message == null ? "Exception" : message)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String message) throws Exception {
                                callback.onError(new ResultStatus(message));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        }

    }

    /**
     * 回调数据
     *
     * @param response 响应封装对象
     */
    private void dispatchCallback(ApiResponse response) {
        // A success calls onSuccess when there is data and onEmpty when the data is null. The
        // callback is then removed, so a later result with the same ID finds nothing. On failure,
        // status -2 marks a cancelled call and stays silent; any other status calls onError and
        // requeues the request.
        BaseCallback callback = requestQueue.findCallback(response.getRequestId());
        if (callback != null) {
            try {
                Logger.debug(TAG, "doCallback ----> " + response.getRequestId().toString());
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        if (callback instanceof ObjectCallback) {
                            ObjectCallback objectCallback = (ObjectCallback) callback;
                            objectCallback.onSuccess(response.getData());
                        } else if (callback instanceof IndexedCallback) {
                            IndexedCallback indexedCallback = (IndexedCallback) callback;
                            // The response's extra value is passed as the index argument.
                            indexedCallback.onSuccess(response.getData(), response.getExtra());
                        }
                    } else {
                        callback.onEmpty();
                    }
                    requestQueue.removeCallback(response.getRequestId());
                } else {
                    if (response.getStatusCode() != -2) {
                        callback.onError(new ResultStatus(response.getStatusCode(), response.getMessage()));
                        requestQueue.addWaiting(response.getRequest());
                    }
                }
                callback.onStart();

            } catch (Exception e) {
                final String message = e.getMessage();
                // Unlike dispatchAsync, this check also turns an empty message into "Exception".
                Observable.just(TextUtils.isEmpty(message) ? "Exception" : message)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String message) throws Exception {
                                callback.onError(new ResultStatus(message));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("", "http 270,error=" + throwable);
                            }
                        });
            }
        }
    }

    /**
     * ReqCallback must be an ObjectCallback subtype for this to compile, so the request joins as a
     * plain object request.
     */
    public GroupManager add(AbstractReqParams request, ReqCallback callback) {
        return addRequest(request, callback);
    }

    public GroupManager add(AbstractReqParams request, ReqListCallback callback) {
        return addIndexedRequest(request, callback);
    }

    public void queue() {
        start();
    }

    @SuppressWarnings("unchecked")
    public <T> Response<T> execute(AbstractReqParams request) {
        return (Response<T>) sendRequest(request);
    }

    public void dismissAllRequest() {
        cancel();
    }

    public void resumeFailQueue() {
        resume();
    }

    /**
     * 请求取消
     */
    public void cancel() {
        // The flag is set before clearing, so a loop still running stops at its next check.
        // clearAll also cancels in-flight HTTP calls by request ID.
        cancelled = true;
        requestQueue.clearAll();
    }

    /**
     * 恢复请求队列中的数据
     */
    public void resume() {
        // Failed requests are appended to pending before start(). If a pass is still running,
        // start() returns and those requests are left for that loop's next poll or the next start.
        requestQueue.requeueWaiting();
        start();
    }
}
