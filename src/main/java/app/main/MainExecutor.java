/*
 * Executor that forwards each runnable to the executor of the delegate held by the TaskExecutor
 * singleton, reading that delegate afresh on every call.
 */
package app.main;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    public static final MainExecutor instance = new MainExecutor();

    @Override
    public final void execute(Runnable runnable) {
        DefaultTaskExecutor delegate = TaskExecutor.getInstance().delegate;
        delegate.executor.execute(runnable);
    }
}
