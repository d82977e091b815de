/*
 * Checks AppInitializer's metadata discovery, dependency order, caching and cycle reporting with
 * four initializers. A logs and has no dependencies, B logs and depends on A, and C and D depend
 * on each other. The shared static log records the order of create() calls, so it is cleared
 * first.
 */
package app.startup;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.pellezo.lte4g5g.onlymode.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    static final List<String> log = new ArrayList<>();

    public static class A implements Initializer<String> {
        public String create(Context c) { log.add("A"); return "a"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    public static class B implements Initializer<String> {
        public String create(Context c) { log.add("B"); return "b"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Arrays.asList(A.class); }
    }

    public static class C implements Initializer<String> {
        public String create(Context c) { return "c"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Arrays.asList(D.class); }
    }

    public static class D implements Initializer<String> {
        public String create(Context c) { return "d"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Arrays.asList(C.class); }
    }

    @Test
    public void initializesDependenciesFirstOnceAndReportsCycles() {
        log.clear();
        Context ctx = RuntimeEnvironment.getApplication();
        AppInitializer init = new AppInitializer(ctx);
        Bundle meta = new Bundle();
        // Only entries whose value is the startup marker string are discovered. A is marked
        // "other", so it runs only as B's dependency, and it runs before B.
        meta.putString(B.class.getName(), ctx.getString(R.string.androidx_startup));
        meta.putString(A.class.getName(), "other");
        init.discoverAndInitialize(meta);
        // A second discovery pass creates nothing again, so the log stays [A, B].
        // initializeComponent(B) then returns the cached "b" without logging.
        init.discoverAndInitialize(meta);
        assertEquals(Arrays.asList("A", "B"), log);
        assertEquals("b", init.initializeComponent(B.class, new HashSet<>()));

        StartupException e = assertThrows(StartupException.class,
                () -> init.initializeComponent(C.class, new HashSet<>()));
        while (e.getCause() instanceof StartupException) e = (StartupException) e.getCause();
        assertTrue(e.getCause().getMessage().contains("Cycle detected"));
        assertFalse(init.initialized.containsKey(C.class));
    }
}
