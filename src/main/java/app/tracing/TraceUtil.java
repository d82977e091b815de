package app.tracing;

import androidx.tracing.Trace;

public final class TraceUtil {
    private TraceUtil() {}

    /** Whether app tracing is on, as the androidx.tracing library reports it. */
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
