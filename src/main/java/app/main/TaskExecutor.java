package app.main;

import java.util.Objects;

public final class TaskExecutor extends androidx.arch.core.executor.TaskExecutor {
    public static volatile TaskExecutor instance;

    // Our default delegate
    public final DefaultTaskExecutor defaultDelegate = new DefaultTaskExecutor();

    // A mutable reference that can be swapped out at runtime
    public DefaultTaskExecutor delegate = defaultDelegate;

    // Singleton access
    public static TaskExecutor getInstance() {
            // Double-checked locking. The volatile field lets the unlocked fast path see only a
            // fully built instance.
            if (instance != null) {
                return instance;
            }
        synchronized (TaskExecutor.class) {
            if (instance == null) instance = new TaskExecutor();
        }
        return instance;
    }

    public final boolean isMainThread() {
        Objects.requireNonNull(delegate);
        // Compares threads directly; the delegate takes no part in the answer.
        return android.os.Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /** Posts to the main thread (via the current delegate). */
    public final void postToMainThread(Runnable task) {
        DefaultTaskExecutor delegate = this.delegate;
        // The handler is created once, lazily, under the delegate's lock and bound to the main
        // looper.
        if (delegate.handler == null) {
            synchronized (delegate.lock) {
                if (delegate.handler == null) {
                    delegate.handler = DefaultTaskExecutor.createHandler(android.os.Looper.getMainLooper());
                }
            }
        }
        delegate.handler.post(task);
    }

    /** Runs the task on the current delegate's disk-IO executor. */
    @Override
    public final void executeOnDiskIO(Runnable task) {
        delegate.executor.execute(task);
    }

}
