/*
 * Defines how ThrowableSnapshot shortens each stack trace before storing it.
 */
package app.trace;

public interface TraceStrategy {
    StackTraceElement[] trimStackTrace(StackTraceElement[] original);
}
