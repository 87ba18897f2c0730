/*
 * Holds one group's requests. GroupManager polls them from a pending queue, puts failed ones in a
 * waiting queue that requeueWaiting moves back, and looks callbacks up by request ID. A callback
 * stays in the map after its request is polled, until a success removes it or clearAll runs. That
 * lets clearAll cancel calls still in flight.
 */
package com.lorvelia.supreme.sdk.net.core;

import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.net.callback.BaseCallback;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

/**
 * 请求队列
 */
class RequestQueue {

    private Queue<BaseRequest> pendingQueue;// 等待发送的请求
    private Queue<BaseRequest> waitingQueue;// 等待重试的请求
    private Map<UUID, BaseCallback> callbacks;// 请求回调

    private RequestQueue(){
        pendingQueue = new ArrayDeque<>();
        waitingQueue = new ArrayDeque<>();
        callbacks = new HashMap<>();
    }

    public static RequestQueue create(){
        return new RequestQueue();
    }

    /**
     * Duplicates are found with equals, in the pending queue only. A duplicate returns false and
     * keeps the earlier callback. A null callback still queues the request, but its results reach
     * no callback.
     */
    public boolean addCallback(BaseRequest request, BaseCallback callback){
        if (!pendingQueue.contains(request)){
            pendingQueue.add(request);
            if (callback != null){
                callbacks.put(request.getRequestId(), callback);
            }
            return true;
        }
        return false;
    }

    public boolean addWaiting(BaseRequest request){
        return waitingQueue.add(request);
    }

    public void removeCallback(UUID requestId){
        callbacks.remove(requestId);
    }

    /**
     * Cancels the HTTP call (of either client) of every request that still has a callback before emptying all three
     * collections.
     */
    public void clearAll(){
        // The ID goes to both HTTP clients because the queue doesn't record which one sent the
        // request.
        for (Map.Entry<UUID, BaseCallback> entry : callbacks.entrySet()){
            RequestDispatcher.getInstance().cancelRequest(entry.getKey());
            TSDKHttpEngine.getHttpClient().cancelRequest(entry.getKey());
        }
        pendingQueue.clear();
        callbacks.clear();
        waitingQueue.clear();
    }

    public void clearWaiting(){
        waitingQueue.clear();
    }

    public BaseCallback findCallback(UUID requestId){
        return callbacks.get(requestId);
    }


    public BaseRequest poll(){
        return pendingQueue.poll();
    }

    public int size(){
        return pendingQueue.size();
    }

    public void requeueWaiting() {
        // Waiting requests go after any that are already pending, so they are sent after them.
        pendingQueue.addAll(waitingQueue);
        waitingQueue.clear();
    }
}
