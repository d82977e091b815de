/*
 * Holds unrelated static helpers and interface callbacks: logging a named analytics event that
 * carries one string, tagging a view with its saved-state registry owner, narrowing a long to an
 * int either strictly or by clamping, null-tolerant equality, and implementations of stream
 * conversion, release, component creation and settings lookup. The instances keep no state of
 * their own, so any of them behaves the same.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import com.pellezo.lte4g5g.onlymode.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import config.Configuration;
import config.Configurations;
import config.SettingsSource;

import datasource.ObjectFactory;
import datasource.ReleaseHandler;
import datasource.StreamConverter;
import datasource.TextFormat;

import measurement.Flags;
import measurement.LogEventTask;
import measurement.MeasurementClient;

import org.json.JSONObject;

import resources.Releasable;

public class EventLogger implements StreamConverter, ReleaseHandler, ComponentFactory, SettingsSource {

    public static final EventLogger instanceS = new EventLogger();
    public static final EventLogger instanceT = new EventLogger();
    public static final ObjectFactory jsonFactory = new ObjectFactory(2);

    public static final EventLogger instanceV = new EventLogger();
    public static final EventLogger instanceW = new EventLogger();

    /**
     * The reason is stored in a Bundle under the key "value", and the event is queued as a task on
     * the measurement client rather than sent directly. It is then echoed to the debug log with
     * the reason placed in the tag.
     */
    public static void logEvent(Context context, String eventsName, String reason) {
        FirebaseAnalytics FirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("value", reason);

        MeasurementClient client = FirebaseAnalytics.a;
        client.execute(new LogEventTask(client, null, eventsName, bundle, false));

        Log.d("EventsName " + reason, " " + eventsName);
    }

    @Override
    public Object getSettings() {
        Configuration configuration = Configurations.current;
        // Reads the current Flags value on every call, so each call returns the remote-config
        // object that is current at that moment.
        return Flags.instance.get().remoteConfig();
    }

    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner savedStateRegistryOwner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }

    /**
     * Casting to int and comparing back detects lost bits. For example, 2147483648L casts to
     * -2147483648, which differs from the original, so an IllegalArgumentException is thrown; 5L
     * passes unchanged.
     */
    public static int checkedToInt(long value) {
        if ((int) value != value) {
            throw new IllegalArgumentException(TextFormat.format("Out of range: %s", Long.valueOf(value)));
        }
        return (int) value;
    }

    /**
     * Identical references, including two nulls, are equal. Otherwise a null first argument gives
     * false, and a non-null one decides through its own equals.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a != b) {
            return a != null && a.equals(b);
        } else {
            return true;
        }
    }

    /**
     * Clamps instead of throwing: 3000000000L gives Integer.MAX_VALUE, -3000000000L gives
     * Integer.MIN_VALUE, and in-range values are cast as they are.
     */
    public static int saturatedToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    @Override
    public Object toStream(JSONObject json) {
        // Each call returns a fresh stream over the JSON text encoded as UTF-8.
        return new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object create(ComponentContainer container) {
        // Component construction is left entirely to the registrar's factory lambda, which
        // resolves its dependencies from the container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * The argument must be a Releasable; any other object fails with a ClassCastException.
     */
    @Override
    public void release(Object obj) {
        ((Releasable) obj).release();
    }
}
