/*
 * Starts components lazily with dependency resolution. discoverAndInitialize scans a metadata
 * bundle for keys whose value equals the androidx_startup string, loads those keys as Initializer
 * classes and initializes each one. initializeComponent creates dependencies depth-first, detects
 * cycles with an in-progress set, and caches each result by class, so a finished component is
 * returned without running create again.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.pellezo.lte4g5g.onlymode.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    /**
     * Keeps only the application context, so the singleton never holds on to an activity.
     */
    public AppInitializer(Context applicationContext) {
        this.appContext = applicationContext.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Double-checked locking on a volatile field: the first caller's context builds the instance,
     * and contexts passed by later callers are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final <T> T initializeComponent(Class<? extends Initializer<?>> cls, Set<Class<?>> set) {
        boolean isTracing = androidx.tracing.Trace.isEnabled();
        Object result;
        try {
            if (isTracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // The set holds the classes currently being built on this call path. Meeting one of
            // them again means a class depends on itself, directly or through others; for example,
            // A needs B and B needs A.
            if (set.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            if (!this.initialized.containsKey(cls)) {
                set.add(cls);
                try {
                    // Needs a no-argument constructor. Any failure here, in dependencies, or in
                    // create is wrapped in StartupException, including a cycle error thrown by a
                    // nested call.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            if (!this.initialized.containsKey(cls2)) {
                                initializeComponent(cls2, set);
                            }
                        }
                    }
                    result = initializer.create(this.appContext);
                    // Removed only on success; on failure the class stays in the set, but the
                    // exception ends the whole run.
                    set.remove(cls);
                    this.initialized.put(cls, result);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                // Returns the cached result, which is null if create returned null.
                result = this.initialized.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return (T) result;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    // Only keys whose string value matches are loaded. A loaded class that is not
                    // an Initializer is skipped silently, while a missing class throws
                    // StartupException.
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                // discovered accumulates across calls, so a later call walks the earlier classes
                // again and receives their cached results. One in-progress set is shared by the
                // whole pass.
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
