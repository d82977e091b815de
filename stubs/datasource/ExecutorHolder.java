// Stand-in for the ads SDK's executors: one background thread each.
package datasource;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor alternateExecutor = Executors.newSingleThreadExecutor();
}
