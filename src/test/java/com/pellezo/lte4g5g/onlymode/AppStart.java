/*
 * Wraps the Robolectric steps the flow tests share, and puts process-wide state back before every
 * start. launch() first calls resetProcess(), which clears static singletons and installs a
 * process lifecycle observed only by the new application's AppOpenManager. It then runs the
 * startup provider and the launcher activity. home(), startMain(), open() and screen() build on
 * launch(), and end() must run after each test. The static main field links startMain() and open()
 * within one test and is cleared by end().
 */
package com.pellezo.lte4g5g.onlymode;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.ads.AdManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.pellezo.lte4g5g.onlymode.ads.AppOpenManager;

/** Starts the app as a phone does: its providers, then the launcher activity; and walks past the welcome screen. */
public final class AppStart {
    public static final String PACKAGE = "com.pellezo.lte4g5g.onlymode";
    /** This test's main screen, once open() or the test itself brought it up. */
    static MainActivity main;

    public static ActivityController<WelcomeActivity> launch() {
        resetProcess();
        // The provider is set up under its startup authority, so androidx.startup runs the app's
        // initializers before any activity is created.
        Robolectric.setupContentProvider(InitializationProvider.class, PACKAGE + ".androidx-startup");
        // The launch intent is resolved from the package manager, so the welcome activity receives
        // the intent the launcher would send.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
    }

    /** Waits out the welcome screen's 6.5 s, taps Get Started and brings up the activity it starts. */
    public static ActivityController<MainActivity> home(ActivityController<WelcomeActivity> welcome) {
        // 6500 ms is when the button first becomes visible, as AppFlowTest shows. The intent its
        // click starts is then built into a fully set-up MainActivity.
        idle(6500);
        welcome.get().getBinding().getStartedBtn.performClick();
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    public static NavController nav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** Starts the app and brings up this test's main screen, the one open() uses. */
    public static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = home(launch());
        main = controller.get();
        return controller;
    }

    /** Starts the app unless this test's main screen is up, then opens a screen from the home screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(int destination) {
        if (main == null) {
            startMain();
        }
        nav(main).navigate(destination);
        return (T) screen(main);
    }

    /** The screen on show in the nav host. */
    public static Fragment screen(MainActivity main) {
        // Runs the fragment transactions that navigation posted, so the primary navigation
        // fragment is the newly opened screen.
        idle(0);
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static List<String> events() {
        // The tests read and clear this list as the record of analytics event names logged since
        // launch.
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a.eventNames;
    }

    public static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs everything due, which is how
        // the tests wait out delays without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** After a test that launched the app: the next test's application starts a fresh process lifecycle. */
    public static void end() {
        main = null;
        // A new registry drops this test's observers, so the process lifecycle the next
        // application starts with carries none of them.
        try {
            set(ProcessLifecycleOwner.class, ProcessLifecycleOwner.get(), "mRegistry", new LifecycleRegistry(ProcessLifecycleOwner.get()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric gives each test a new application, but the singletons of the process outlive it:
     * start each test's app as a new process would.
     */
    private static void resetProcess() {
        AdManager.instance = null;
        // The previous test's event names are dropped so that events() starts empty.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a.eventNames.clear();
        // The WorkManager default and delegated instances, the startup registry and the network
        // database instance are static fields. They are cleared by reflection so the next
        // getInstance builds them against the new application.
        try {
            set(WorkManagerImpl.class, null, "sDefaultInstance", null);
            set(WorkManagerImpl.class, null, "sDelegatedInstance", null);
            set(AppInitializer.class, null, "sInstance", null);
            set(Class.forName(PACKAGE + ".ui.speedtesthistory.NetworkDatabase"), null, "instance", null);
            // A fresh process lifecycle, observed only by this application's AppOpenManager
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            // Counters at 0, with pause and stop marked as sent, match a process with no started
            // activity. The first activity start then moves the new registry up to STARTED and
            // RESUMED.
            LifecycleRegistry registry = new LifecycleRegistry(owner);
            set(ProcessLifecycleOwner.class, owner, "mRegistry", registry);
            set(ProcessLifecycleOwner.class, owner, "mStartedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "mResumedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
            set(ProcessLifecycleOwner.class, owner, "mStopSent", true);
            registry.addObserver(appOpenManager());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The AppOpenManager that this test's MyApplication registered. */
    private static AppOpenManager appOpenManager() throws ReflectiveOperationException {
        // Reads the application's private list of registered activity lifecycle callbacks and
        // returns the first AppOpenManager in it. Finding none fails the test.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        for (Object callback : (List<?>) callbacks.get(RuntimeEnvironment.getApplication())) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("no AppOpenManager registered");
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        // target is null for static fields. getDeclaredField sees only fields declared on type
        // itself, so the declaring class must be passed.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
