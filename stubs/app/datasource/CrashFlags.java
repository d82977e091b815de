// Stand-in for the ads SDK's crash-reporting flag (not served): whether handler crashes are reported, off by default.
package app.datasource;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashFlags {
    public static final AtomicReference<Boolean> reportHandlerCrashes = new AtomicReference<>(Boolean.FALSE);
}
