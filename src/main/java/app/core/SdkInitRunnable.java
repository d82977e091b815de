/*
 * Builds an SdkCore and starts it. The core is created from the initializer's key, its resolved
 * application context, its debug flag, the local-cache choice given at construction and a fresh
 * cached thread pool. A NullPointerException raised during creation or start is reported with the
 * elapsed milliseconds instead of propagating.
 */
package app.core;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executors;

import datasource.SdkCore;

public final class SdkInitRunnable implements Runnable {
    public final SdkInitializer initializer;
    public final boolean useLocalCache;

    @Override // java.lang.Runnable
    public final void run() {
        SdkCore create;
        SdkInitializer initializer = this.initializer;
        boolean useLocalCache = this.useLocalCache;
        Objects.requireNonNull(initializer);
        long currentTime = System.currentTimeMillis();
        try {
            String key = initializer.options.key;
            Context resolveContext = SdkInitializer.resolveContext(initializer.application);
            boolean debugMode = initializer.debugMode;
            // Creation is serialized on the SdkCore class lock, while start runs outside that
            // lock.
            synchronized (SdkCore.class) {
                create = SdkCore.create(key, resolveContext, Executors.newCachedThreadPool(), useLocalCache, debugMode);
            }
            SdkCore sdkCore = create;
            sdkCore.start();
        } catch (NullPointerException e) {
            initializer.reporter.reportException(2027, System.currentTimeMillis() - currentTime, e);
        }
    }

    public SdkInitRunnable(SdkInitializer initializer, boolean useLocalCache) {
        this.initializer = initializer;
        this.useLocalCache = useLocalCache;
    }
}
