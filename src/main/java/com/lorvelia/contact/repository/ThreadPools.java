/*
 * Builds ThreadPoolExecutor instances whose workers share one name and a fixed priority, either
 * the maximum or one the caller picks. Each public factory caps the requested core size at the
 * processor count and sets the maximum size to that count. It then gives the executor a lambda
 * factory that calls the matching private thread builder.
 */
package com.lorvelia.contact.repository;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    // Core size is capped at the processor count; every thread gets the same name.
    public static ThreadPoolExecutor newThreadPool(String name, int threadCount) {
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        // On a 4-core device a request for 8 becomes a core size of 4, while a request for 2 keeps
        // 2 core threads with a maximum of 4.
        if (threadCount >= cpuCount) {
            threadCount = cpuCount;
        }
        ThreadFactory newPriorityThreadFactory = r -> newThread(name, r);

        // The queue is unbounded, so ThreadPoolExecutor queues tasks once the core threads are
        // busy and starts no threads past the core size; the 1000-second keep-alive applies only
        // to threads above the core. A negative threadCount makes this constructor throw
        // IllegalArgumentException.
        return new ThreadPoolExecutor(
                threadCount,
                cpuCount,
                1000,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                newPriorityThreadFactory
        );
    }

    private static Thread newThread(String name, final Runnable runnable) {
        // The task is wrapped in an anonymous Runnable that only delegates to it.
        Thread result = new Thread(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
        result.setName(name);
        // 10 equals Thread.MAX_PRIORITY.
        result.setPriority(10);
        return result;
    }

    public static ThreadPoolExecutor newPrioritizedThreadPool(final String name, int threadCount, final int priority) {
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        if (threadCount >= cpuCount) {
            threadCount = cpuCount;
        }
        ThreadFactory newPriorityThreadFactory = r -> newPrioritizedThread(name, priority, r);

        return new ThreadPoolExecutor(
                threadCount,
                cpuCount,
                1000,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                newPriorityThreadFactory
        );
    }

    private static Thread newPrioritizedThread(String name, final int priority, final Runnable runnable) {
        Thread result = new Thread(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
        result.setName(name);
        // Thread.setPriority throws IllegalArgumentException for values outside 1 to 10. Threads
        // are made only when the pool needs a worker, so a bad priority fails on the first task
        // submission, not when newPrioritizedThreadPool returns.
        result.setPriority(priority);
        return result;
    }
}
