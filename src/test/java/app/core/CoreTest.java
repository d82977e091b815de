/*
 * Tests the ad core's script bridge, settings parsing, navigation tracking and start-up reporting
 * under Robolectric. Every call is recorded into a list, so order and payloads can be checked in
 * one comparison.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.ReportRequest;
import ads.SettingsStore;
import com.google.android.gms.tasks.TaskCompletionSource;
import datasource.JsWebView;
import datasource.NavigationHandler;
import datasource.Options;
import datasource.SdkCore;
import datasource.SettingsState;
import datasource.TrackingConfig;
import loader.AdLoader;
import loader.AdOptions;
import operations.OperationSource;
import registry.Registry;
import reporting.ConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Fake web view that records each dispatched event as its name followed by the JSON or options
     * text.
     */
    private final JsWebView web = new JsWebView() {
        public void dispatchEvent(String name, JSONObject data) { events.add(name + " " + data); }
        public void dispatchEventWithOptions(String name, Options options) { events.add(name + " " + options); }
    };

    @Test
    public void jsEventsReachTheWebView() {
        // This dispatcher's web view gets each event as JSON with a fixed key order, and the error
        // event adds the action given at construction. The dispatcher built without a web view
        // drops its error, so nothing is recorded for it.
        JsEventDispatcher d = new JsEventDispatcher(null, web, "load", 0);
        d.dispatchSizeChanged(1, 2, 3, 4);
        d.dispatchStateChanged("expanded");
        d.dispatchError("bad");
        d.dispatchScreenInfo(5, 6, 7, 8, 2.5f, 1);
        new JsEventDispatcher("load", null, 0).dispatchError("ignored");
        assertEquals(List.of("onSizeChanged {\"x\":1,\"y\":2,\"width\":3,\"height\":4}",
                "onStateChanged {\"state\":\"expanded\"}",
                "onError {\"message\":\"bad\",\"action\":\"load\"}",
                "onScreenInfoChanged {\"width\":5,\"height\":6,\"maxSizeWidth\":7,\"maxSizeHeight\":8,\"density\":2.5,\"rotation\":1}"),
                events);
    }

    @Test
    public void jsDispatcherRolesFollowKind() {
        Options opts = new Options();
        // The kind argument selects the role: kind 0 forwards the event and options to a web view,
        // kind 3 hands a payload to its handler, and kind 4 passes both strings to a receiver.
        new JsEventDispatcher("ev", opts, 0, null).dispatchPayload(web);
        new JsEventDispatcher((datasource.PayloadHandler) p -> events.add("payload " + p), null, 3, null).dispatchPayload("p");
        new JsEventDispatcher("a", "b", 4, null).dispatchTo((datasource.Receiver) (x, y) -> events.add(x + y));
        datasource.FailureHandler fail = () -> events.add("fail");
        // The handler runs only for kind 3; with kind 1 nothing is recorded, so the list holds a
        // single "fail".
        new JsEventDispatcher(fail, null, 3).onFailure(null);
        new JsEventDispatcher(fail, null, 1).onFailure(null);
        assertEquals(List.of("ev " + opts, "payload p", "ab", "fail"), events);
        Registry registry = new Registry();
        OperationSource source = new OperationSource() {};
        registry.pendingSources.add(source);
        // Unsubscribing removes the source from the registry's pending sources.
        new JsEventDispatcher(registry, source, 0).onUnsubscribe(null);
        assertTrue(registry.pendingSources.isEmpty());
        AdOptions options = new AdOptions();
        // createView builds an AdLoader from the factory's options and the provider's context.
        AdLoader loader = (AdLoader) new JsEventDispatcher((inject.ViewFactory) () -> options,
                (loader.ContextProvider) () -> app, 0).createView();
        assertSame(app, loader.context);
        assertSame(options, loader.options);
        // wrap(null) falls back to the shared default web view.
        assertSame(datasource.Defaults.INSTANCE, JsEventDispatcher.wrap(null).webView);
        // Splitting "abcde" into pieces of 2 leaves a short last piece: ab, cd, e.
        assertEquals("ab,cd,e", String.join(",", (Iterable<String>) new JsEventDispatcher(new app.datasource.SplitStrategy(2), null, 0).split("abcde")));
    }

    @Test
    public void appSettingsStoredPersistedAndListenersRun() throws JSONException {
        SharedPreferences prefs = app.getSharedPreferences("ads", Context.MODE_PRIVATE);
        SettingsStore store = new SettingsStore(prefs);
        int[] runs = {0};
        store.listeners.add(() -> runs[0]++);
        AdRuntime.INSTANCE.settingsSupplier = () -> store;
        TaskCompletionSource<Object> task = new TaskCompletionSource<>();
        JSONObject ok = new JSONObject().put("isSuccessful", true).put("appSettingsJson", "{\"a\":1}");
        // A successful response stores the JSON in the store and in preferences together with its
        // fetch time. It completes the task with true, runs the listeners once, and returns a task
        // whose result is null.
        assertNull(new AppSettingsParser(task, new SettingsState()).parseSettings(ok).getResult());
        assertEquals(Boolean.TRUE, task.getTask().getResult());
        assertEquals("{\"a\":1}", store.settings.json);
        assertEquals("{\"a\":1}", prefs.getString("app_settings_json", null));
        assertEquals(store.settings.lastFetchTime, prefs.getLong("app_settings_last_update_ms", 0));
        assertEquals(1, runs[0]);
        // The same JSON again only refreshes the fetch time from 0, and the listeners do not run a
        // second time.
        store.settings.lastFetchTime = 0;
        new AppSettingsParser(new TaskCompletionSource<>(), new SettingsState()).parseSettings(ok);
        assertEquals(1, runs[0]);
        assertTrue(store.settings.lastFetchTime > 0);
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // Without isSuccessful the task completes with false.
        new AppSettingsParser(failed, new SettingsState()).parseSettings(new JSONObject());
        assertEquals(Boolean.FALSE, failed.getTask().getResult());
        TaskCompletionSource<Object> none = new TaskCompletionSource<>();
        JSONObject noJson = new JSONObject().put("isSuccessful", true);
        // Success without appSettingsJson throws JSONException before the task is completed, so
        // the task stays pending.
        assertThrows(JSONException.class, () -> new AppSettingsParser(none, new SettingsState()).parseSettings(noJson));
        assertFalse(none.getTask().isComplete());
    }

    @Test
    public void navigationGoesToTheHandler() {
        boolean[] on = {true};
        List<String> sent = new ArrayList<>();
        NavigationHandler handler = new NavigationHandler() {
            public TrackingConfig getSettings() { return new TrackingConfig(on[0], null); }
            public void navigate(String url, Object extras, int source) { sent.add(url + "|" + extras + "|" + source); }
        };
        NavigationUrlTracker tracker = new NavigationUrlTracker(app, handler);
        // Each value goes to navigate unchanged, with null extras and source 3, and null arrives
        // as an empty string.
        tracker.fireTrackingUrls("a b");
        tracker.fireTrackingUrls(null);
        assertEquals(List.of("a b|null|3", "|null|3"), sent);
        assertFalse(tracker.isDisabled());
        // forceDisabled alone makes isDisabled true. "c" is fired only after the settings flag is
        // also off, and it is not sent.
        tracker.forceDisabled = true;
        assertTrue(tracker.isDisabled());
        on[0] = false;
        tracker.fireTrackingUrls("c");
        assertEquals(2, sent.size());
        // With no handler the tracker reports that it is not enabled.
        assertFalse(new NavigationUrlTracker(app, null).isEnabled());
    }

    @Test
    public void sdkInitAndTimingReports() {
        List<String> reports = new ArrayList<>();
        SdkInitializer.Reporter reporter = new SdkInitializer.Reporter() {
            public void reportException(int code, long ms, Exception e) { reports.add(code + " " + e.getClass().getSimpleName()); }
            public void reportDuration(int code, long ms) { reports.add(code + " " + (ms >= 250 && ms < 60000)); }
            public void reportFailure(int code, long ms, Object a, Object b, String err) { reports.add(code + " " + (ms >= 250) + a + b + err); }
        };
        // With a context, the run records started, debug mode, the key and the context in the
        // SdkCore singleton, with useLocalCache left false.
        new SdkInitRunnable(new SdkInitializer(new SdkInitializer.Options("k"), app, true, reporter), false).run();
        SdkCore core = SdkCore.instance;
        assertTrue(core.started && core.debugMode && !core.useLocalCache && core.key.equals("k") && core.context == app);
        // With a null context, start-up fails and the reporter gets code 2027 with a
        // NullPointerException.
        new SdkInitRunnable(new SdkInitializer(new SdkInitializer.Options("k"), null, false, reporter), true).run();
        TimingReporter timing = new TimingReporter(new SdkInitializer(null, null, false, reporter), 0);
        // Backdating the start by 250 ms makes the measured duration at least 250, which the fake
        // reporter checks along with an upper bound of a minute. The failure report passes two
        // nulls before the error text.
        long start = System.currentTimeMillis() - 250;
        timing.reportDuration(7, start);
        timing.reportFailure(8, start, "E1");
        assertEquals(List.of("2027 NullPointerException", "7 true", "8 truenullnullE1"), reports);
        // With kind 2, toString wraps the given text in angle brackets.
        assertEquals("<abc>", new TimingReporter("abc", 2).toString());
        Object config = new Object();
        // createReport puts the holder's config, the very same instance, into the request.
        assertSame(config, ((ReportRequest) new TimingReporter(new ConfigHolder(config), 0).createReport()).config);
    }
}
