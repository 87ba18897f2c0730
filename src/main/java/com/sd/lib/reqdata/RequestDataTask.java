package com.sd.lib.reqdata;

/**
 * 请求数据任务
 */
public interface RequestDataTask<T> {

    /**
     * 设置状态改变回调
     */
    void setOnStateChangeCallback(OnStateChangeCallback callback);

    /**
     * 获取任务状态
     */
    State getState();

    /**
     * 取消任务
     */
    void cancel();

    /**
     * 执行任务
     */
    void execute(ResultCallback<T> callback);

    public static enum State {
        None,
        Executing,
        Success,
        Error,
    }

    /**
     * Receives the outcome of execute: data on success, or a numeric code and message on failure.
     */
    public static interface ResultCallback<T> {
        /**
         * 成功回调
         */
        void onSuccess(T data);

        /**
         * 失败回调
         */
        void onError(int errorCode, String errorMsg);
    }

    /** ResultCallback as the item views name it. */
    public static interface ExecuteCallback<T> extends ResultCallback<T> {
    }

    /** Short-named result callback: a(data) on success, a(errorCode, errorMsg) on failure. */
    public static interface a<T> {
        void a(T data);

        void a(int errorCode, String errorMsg);
    }

    /**
     * Called with the previous and the new state on each change.
     */
    public static interface OnStateChangeCallback {
        /**
         * 状态改变回调
         *
         * @param oldState 旧状态
         * @param newState 新状态
         */
        void onStateChanged(State oldState, State newState);
    }
}
