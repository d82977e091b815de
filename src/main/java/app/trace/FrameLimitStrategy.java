package app.trace;

/**
 * Caps a trace at maxFrames (1024). A trace over the limit becomes its first 512 and last 512
 * frames.
 */
public final class FrameLimitStrategy implements TraceStrategy {

    public final int maxFrames = 1024;

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] original) {
        // A trace at or under the limit is returned as the same array, not a copy.
        if (original.length <= maxFrames) return original;

        // Keeps the first and last frames and drops the middle of the trace
        int keepTail = maxFrames / 2;
        int keepHead = maxFrames - keepTail;
        StackTraceElement[] trimmed = new StackTraceElement[maxFrames];
        System.arraycopy(original, 0, trimmed, 0, keepHead);
        System.arraycopy(original, original.length - keepTail, trimmed, keepHead, keepTail);
        return trimmed;
    }
}
