/*
 * Captures a throwable's localized message, class name and stack trace, with the trace trimmed by
 * the given TraceStrategy. The cause chain is snapshotted recursively with the same strategy until
 * getCause returns null.
 */
package app.trace;

public final class ThrowableSnapshot {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableSnapshot cause;

    public ThrowableSnapshot(Throwable throwable, TraceStrategy strategy) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = strategy.trimStackTrace(throwable.getStackTrace());

        Throwable throwableCause = throwable.getCause();
        this.cause = throwableCause != null ? new ThrowableSnapshot(throwableCause, strategy) : null;
    }
}
