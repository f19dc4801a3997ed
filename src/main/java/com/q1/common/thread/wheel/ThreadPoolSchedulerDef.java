/*
 * Eager singleton that maps a ThreadPoolType to a runner. MAIN posts work to the main looper
 * through a Handler. Every other type goes to one shared cached pool of daemon threads named
 * "q1-io". HttpUtils does its network work on IO and delivers results through MAIN.
 */
package com.q1.common.thread.wheel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a named pool: getInstance().getPoolService().threadPool(type).run(runnable).
 */
public class ThreadPoolSchedulerDef {
    private static final ThreadPoolSchedulerDef INSTANCE = new ThreadPoolSchedulerDef();

    private final PoolService mPoolService = new PoolService();

    private ThreadPoolSchedulerDef() {
    }

    public static ThreadPoolSchedulerDef getInstance() {
        return INSTANCE;
    }

    public PoolService getPoolService() {
        return mPoolService;
    }

    public static class PoolService {
        private final ThreadPool mMain = new ThreadPool(null);
        /**
         * The cached pool creates threads on demand and reuses idle ones; as daemon threads, they
         * do not keep the JVM from exiting.
         */
        private final ThreadPool mIo = new ThreadPool(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "q1-io");
            thread.setDaemon(true);
            return thread;
        }));

        public ThreadPool threadPool(ThreadPoolType type) {
            // Any type other than MAIN, including null, selects the IO pool.
            return type == ThreadPoolType.MAIN ? mMain : mIo;
        }
    }

    public static class ThreadPool {
        private final ExecutorService mExecutor;

        ThreadPool(ExecutorService executor) {
            mExecutor = executor;
        }

        /**
         * The main pool posts to the main looper; the others run on their threads.
         */
        public void run(Runnable runnable) {
            if (mExecutor == null) {
                // A null executor marks the main pool. A new Handler is made for each post, and
                // the runnable runs later even when called from the main thread.
                new Handler(Looper.getMainLooper()).post(runnable);
            } else {
                mExecutor.execute(runnable);
            }
        }
    }
}
