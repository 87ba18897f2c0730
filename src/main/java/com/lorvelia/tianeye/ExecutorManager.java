/*
 * Groups three executors: one small thread pool for network work, one for I/O work, and one that
 * runs tasks on the Android main thread. The public constructor builds all three, and the private
 * one only stores what it is given. ExecutorHolder creates one shared instance when it is first
 * touched.
 */
package com.lorvelia.tianeye;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */

class ExecutorManager {

    private final Executor networkExecutor;
    private final Executor ioExecutor;
    private final Executor mainExecutor;


    private ExecutorManager(Executor networkExecutor, Executor ioExecutor, Executor mainExecutor) {
        this.networkExecutor = networkExecutor;
        this.ioExecutor = ioExecutor;
        this.mainExecutor = mainExecutor;
    }

    /**
     * Each pool keeps one core thread, may grow to two and ends idle extra threads after 30
     * seconds. With an unbounded LinkedBlockingQueue a ThreadPoolExecutor adds a thread beyond the
     * core only when the queue refuses a task, which this queue never does, so each pool runs one
     * task at a time.
     */
    public ExecutorManager() {
        this(new ThreadPoolExecutor(1, 2, 30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new ReportExecutor.NamedThreadFactory("tueye_report.network")
                ),

                new ThreadPoolExecutor(1, 2, 30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new ReportExecutor.NamedThreadFactory("tueye_report.io")
                ),
                new MainThreadExecutor());
    }

    public Executor getIoExecutor() {
        return ioExecutor;
    }

    /**
     * Network任务
     */
    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    /**
     * main thread task
     */
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    private static class MainThreadExecutor implements Executor {

        private Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public void execute(@NonNull final Runnable runnable) {
            // Posting to the main looper's Handler queues the task, so execute returns at once,
            // even when it is called on the main thread.
            handler.post(runnable);
        }
    }

    private static class ExecutorHolder {

        /**
         * Built by class initialisation the first time ExecutorHolder is touched, so no locking is
         * needed.
         */
        public static final ExecutorManager INSTANCE = new ExecutorManager();

    }

}
