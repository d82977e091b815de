// Stand-in for the ads SDK's logging flag (not served): the verbose-logging switch, off by default.
package app.datasource;

import java.util.concurrent.atomic.AtomicReference;

public final class LoggingFlags {
    public static final AtomicReference<Boolean> verbose = new AtomicReference<>(Boolean.FALSE);
}
