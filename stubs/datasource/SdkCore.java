// Stand-in for the ads signals SDK core (not served): created with a key and context (both required), then started; the last one created is kept.
package datasource;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class SdkCore {
    public static volatile SdkCore instance;

    public final String key;
    public final Context context;
    public final ExecutorService executor;
    public final boolean useLocalCache;
    public final boolean debugMode;
    public volatile boolean started;

    private SdkCore(String key, Context context, ExecutorService executor, boolean useLocalCache, boolean debugMode) {
        this.key = key;
        this.context = context;
        this.executor = executor;
        this.useLocalCache = useLocalCache;
        this.debugMode = debugMode;
    }

    public static SdkCore create(String key, Context context, ExecutorService executor, boolean useLocalCache, boolean debugMode) {
        SdkCore core = new SdkCore(Objects.requireNonNull(key), Objects.requireNonNull(context), executor, useLocalCache, debugMode);
        instance = core;
        return core;
    }

    public void start() {
        started = true;
    }
}
