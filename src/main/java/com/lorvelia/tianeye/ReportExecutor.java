/*
 * A lazily created singleton thread pool for report work, guarded by double-checked locking on a
 * volatile field. It runs CPU count + 1 threads with a queue bounded at 128 tasks. Tasks that
 * arrive when both are full are dropped with only a log line. afterExecute logs any exception a
 * task threw, including one stored inside a Future. Two thread factories give threads readable
 * names: NamedThreadFactory with a caller-chosen prefix, which ExecutorManager uses, and
 * ReportThreadFactory for this pool.
 */
package com.lorvelia.tianeye;

import com.lorvelia.tianeye.util.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class ReportExecutor extends ThreadPoolExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * For example, 8 processors give 9 core threads. Because MAX_POOL_SIZE equals this, the pool
     * never adds threads, so KEEP_ALIVE_SECONDS only matters if core threads are allowed to time
     * out, which this file does not enable.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAX_POOL_SIZE = CORE_POOL_SIZE;

    private static final long KEEP_ALIVE_SECONDS = 30L;

    /**
     * volatile makes the double-checked read see a fully built pool.
     */
    private static volatile ReportExecutor INSTANCE;

    public static ReportExecutor getInstance() {
        if (INSTANCE == null) {
            synchronized (ReportExecutor.class) {
                if (INSTANCE == null) {
                    // With all threads busy, up to 128 tasks wait, and the next one goes to the
                    // rejection handler.
                    INSTANCE = new ReportExecutor(
                            CORE_POOL_SIZE,
                            MAX_POOL_SIZE,
                            KEEP_ALIVE_SECONDS,
                            TimeUnit.SECONDS,
                            new ArrayBlockingQueue<Runnable>(128),
                            new ReportThreadFactory()
                    );
                }
            }
        }
        return INSTANCE;
    }

    private ReportExecutor(int corePoolSize, int maximumPoolSize,
                           long keepAliveTime, TimeUnit unit,
                           BlockingQueue<Runnable> workQueue,
                           ThreadFactory threadFactory
    ) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory,
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                        // The rejected task is dropped without an exception reaching the
                        // submitter. A Future returned by submit for such a task never completes.
                        Logger.log("TianeyeSDK.", "Task rejected, too many task!");
                    }
                }
        );
    }


    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // submit wraps a task in a Future that stores the exception instead of throwing it, so t
        // arrives null. get() on the finished Future returns at once and rethrows the stored
        // exception as an ExecutionException.
        if (t == null && r instanceof Future<?>) {
            try {
                ((Future<?>) r).get();
            } catch (CancellationException ce) {
                // A cancelled task is logged as a CancellationException.
                t = ce;
            } catch (ExecutionException ee) {
                t = ee.getCause();
            } catch (InterruptedException ie) {
                // ignore/reset
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            Logger.logError("TianeyeSDK.", String.format("Exception! Thread [%s], at Cause [%s]\n",
                    Thread.currentThread().getName(), t.getMessage()), t);
        }
    }

    static class NamedThreadFactory implements ThreadFactory {

        private final java.util.concurrent.atomic.AtomicInteger counter =
                new java.util.concurrent.atomic.AtomicInteger(1);

        private String prefix;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            // Numbers start at 1, e.g. "tueye_report.io1" then "tueye_report.io2". Daemon status
            // and priority are inherited from the creating thread.
            t.setName(prefix + counter.getAndIncrement());
            return t;
        }
    }

    public static class ReportThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

        private final ThreadGroup group;

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        private final String namePrefix;

        ReportThreadFactory() {
            SecurityManager s = System.getSecurityManager();

            // Threads join the security manager's thread group when one is installed, otherwise
            // the creating thread's group.
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();

            // POOL_NUMBER is shared by all ReportThreadFactory instances, so the first factory
            // names its threads "tueye_report.-network1-thread-1", "...-thread-2", and so on.
            namePrefix = "tueye_report." +
                    "-network" +
                    POOL_NUMBER.getAndIncrement() +
                    "-thread-";
        }

        public Thread newThread(Runnable r) {
            // A stack size of 0 lets the platform choose the default.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(), 0);

            // Pool threads are always non-daemon and at normal priority, whatever the creating
            // thread's settings.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }

            return t;
        }
    }

}
