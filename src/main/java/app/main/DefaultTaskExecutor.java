/*
 * Holds a four-thread pool for disk work and a main-thread handler. The handler starts null and is
 * created once, under lock.
 */
package app.main;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The work behind TaskExecutor: a disk-IO thread pool and a main-thread handler that
 * TaskExecutor creates on first use under lock.
 */
public final class DefaultTaskExecutor {
    public final Object lock = new Object();
    public final Executor executor = Executors.newFixedThreadPool(4);
    /**
     * Volatile, so a handler set under the lock is seen by threads that read it without locking.
     */
    public volatile Handler handler;

    /** An asynchronous handler on the looper where the platform offers one, else a plain one. */
    public static Handler createHandler(Looper looper) {
        // From API 28, Handler.createAsync gives messages that sync barriers do not hold back.
        return Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
    }
}
