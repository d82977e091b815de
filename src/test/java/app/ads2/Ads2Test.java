/*
 * Exercises small ad helpers under Robolectric, with each test judging only observable effects:
 * captured log lines, shadowed system services, a real activity's view tree and started intents.
 */
package app.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.core.AdRuntime;
import app.datasource.CrashFlags;
import app.datasource.LoggingFlags;
import app.datasource.RequestError;

@RunWith(RobolectricTestRunner.class)
public class Ads2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Collects only the message text of the tag's log lines, in logging order, so a whole list can
     * be compared in one assertion.
     */
    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    /** The app's start logs its ads set-up under "Ads" when it is the first in this process. */
    @Before
    public void clearLogs() {
        // ShadowLog would otherwise hold lines from earlier tests or from start-up, which would
        // break the emptiness checks and the get(0) lookups below.
        ShadowLog.clear();
    }

    @Test
    public void adLoggerSplitsLongMessagesOnlyWhenVerbose() {
        // 9000 characters made of two 4000-character runs and a 1000-character tail. Nothing is
        // logged until the tag is loggable at VERBOSE and the verbose flag is on. After that, the
        // first 4000 characters go under "Ads", each following piece goes under "Ads-cont", and a
        // short message stays whole under "Ads".
        String msg = "a".repeat(4000) + "b".repeat(4000) + "c".repeat(1000);
        AdLogger.logVerbose(msg);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        LoggingFlags.verbose.set(true);
        try {
            AdLogger.logVerbose(msg);
            AdLogger.logVerbose("short");
            assertEquals(List.of("a".repeat(4000), "short"), logs("Ads"));
            assertEquals(List.of("b".repeat(4000), "c".repeat(1000)), logs("Ads-cont"));
        } finally {
            LoggingFlags.verbose.set(false);
        }
    }

    @Test
    public void bucketToStringEqualsHashCode() {
        // Equal NaN percents still compare and hash as equal, which plain == could not give, since
        // NaN == NaN is false. Swapping the bounds breaks equality, so minBound and maxBound are
        // compared each in its own place.
        Bucket b = new Bucket("n", 1.0, 2.0, Double.NaN, 3);
        assertEquals("Bucket{name=n, minBound=1.0, maxBound=2.0, percent=NaN, count=3}", b.toString());
        assertEquals(b, new Bucket("n", 1.0, 2.0, Double.NaN, 3));
        assertEquals(b.hashCode(), new Bucket("n", 1.0, 2.0, Double.NaN, 3).hashCode());
        assertNotEquals(b, new Bucket("n", 2.0, 1.0, Double.NaN, 3));
    }

    @Test
    public void sortedEntriesInsertInOrder() {
        // The order goes by the second argument, then the third. The three entries with 1 sort by
        // 5, 5 and 7 into a, a2, b, with a before a2 because an equal pair keeps insertion order.
        // z leads with 0 despite its 9.
        SortedEntries e = new SortedEntries(0)
                .insertSorted("c", 3, 0).insertSorted("a", 1, 5).insertSorted("b", 1, 7)
                .insertSorted("a2", 1, 5).insertSorted("z", 0, 9);
        assertEquals(List.of("z", "a", "a2", "b", "c"), e.names);
        assertEquals(List.of(0.0, 1.0, 1.0, 1.0, 3.0), e.primaries);
        StringBuilder codes = new StringBuilder();
        // Codes 1 to 5 each have their own name, while 0 and 6, on either side of them, both give
        // "u".
        for (int i = 0; i <= 6; i++) codes.append(SortedEntries.typeToString(i)).append(' ');
        assertEquals("u h bb cc cb ac u ", codes.toString());
    }

    @Test
    public void volumeAndNetworkSignals() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setStreamMaxVolume(15);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Max 15 and volume 7 give a ratio of 7/15. A max of 0 gives 0 instead of a division.
        assertEquals(7f / 15, VolumeMonitor.getDeviceVolumeRatio(app), 1e-6);
        shadowOf(audio).setStreamMaxVolume(0);
        assertEquals(0f, VolumeMonitor.getDeviceVolumeRatio(app), 0);
        VolumeMonitor monitor = new VolumeMonitor();
        // A negative stored volume reads back as 1, and a value in range comes back as stored.
        monitor.volume = -1f;
        assertEquals(1f, monitor.getVolume(), 0);
        monitor.volume = 0.25f;
        assertEquals(0.25f, monitor.getVolume(), 0);

        // The phone-state permission is granted before the query. The LTE type set on the shadow
        // telephony service is then returned as is.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, new DeviceSignals(null).getNetworkType2(app));
    }

    @Test
    public void globalLayoutWatcherRegistersOnceAndDetaches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        int[] calls = {0};
        GlobalLayoutWatcher watcher = new GlobalLayoutWatcher(activity, view, () -> calls[0]++);
        // attach runs twice, yet each layout pass counts once, so the second attach adds no
        // listener. The count reaches 2 from one pass on the decor and one on the view's own
        // observer, and after detach a decor pass adds nothing.
        watcher.attach();
        watcher.attach();
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(2, calls[0]);
        watcher.detach();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(2, calls[0]);
    }

    @Test
    public void safeAdHandlerReportsWhenFlaggedAndRethrows() {
        SafeAdHandler handler = new SafeAdHandler(Looper.getMainLooper());
        RuntimeException boom = new RuntimeException("boom");
        Message msg = Message.obtain(handler, () -> { throw boom; });
        // With no reporter context, the handler still rethrows the very same exception instance.
        assertSame(boom, assertThrows(RuntimeException.class, () -> handler.dispatchMessage(msg)));
        AdRuntime.INSTANCE.errorReporter.context = app;
        try {
            // With a context set but the flag off, it rethrows and logs nothing under "AdsCrash".
            // Once the flag is on, the same exception is logged with its throwable and also
            // rethrown.
            assertThrows(RuntimeException.class, () -> handler.dispatchMessage(msg));
            assertTrue(ShadowLog.getLogsForTag("AdsCrash").isEmpty());
            CrashFlags.reportHandlerCrashes.set(true);
            assertSame(boom, assertThrows(RuntimeException.class, () -> handler.dispatchMessage(msg)));
            assertSame(boom, ShadowLog.getLogsForTag("AdsCrash").get(0).throwable);
        } finally {
            // Both globals are reset in finally, so a failed assertion cannot leave reporting on
            // for later tests.
            CrashFlags.reportHandlerCrashes.set(false);
            AdRuntime.INSTANCE.errorReporter.context = null;
        }
    }

    @Test
    public void shareClickLaunchesChooserWithText() {
        // The test passes null and 0 as onClick's arguments. The text ends up in a plain-text
        // ACTION_SEND intent, wrapped in a chooser.
        new ShareClickListener(new AdDebugDialog(app), "hello").onClick(null, 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void urlErrorLogsAndCompletesWithNull() {
        Object[] got = {"unset"};
        // On error the callback gets null, which replaces the "unset" marker. The log line holds
        // the URL, then the error's class and message on a second line.
        new UrlErrorListener("http://x/a", r -> got[0] = r).onError(new RequestError("timeout"));
        assertNull(got[0]);
        assertEquals("Failed to load URL: http://x/a\napp.datasource.RequestError: timeout", logs("Ads").get(0));
    }
}
