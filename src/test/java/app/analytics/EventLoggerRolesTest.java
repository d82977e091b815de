/*
 * Checks EventLogger's static number and equality helpers, plus the role objects it exposes as
 * static instance fields, each used through a different interface.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.ComponentContainer;

import java.io.InputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import measurement.Flags;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerRolesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void intConversionsAndEquality() {
        // checkedToInt throws for a value outside int range and names the value. saturatedToInt
        // clamps instead, so 3000000000 becomes Integer.MAX_VALUE and -3000000000 becomes
        // Integer.MIN_VALUE.
        assertEquals(-5, EventLogger.checkedToInt(-5L));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> EventLogger.checkedToInt(2147483648L));
        assertEquals("Out of range: 2147483648", e.getMessage());
        assertEquals(Integer.MAX_VALUE, EventLogger.saturatedToInt(3000000000L));
        assertEquals(Integer.MIN_VALUE, EventLogger.saturatedToInt(-3000000000L));
        assertEquals(7, EventLogger.saturatedToInt(7L));
        assertTrue(EventLogger.objectsEqual(null, null));
        assertFalse(EventLogger.objectsEqual(null, "a"));
        // Equality uses equals, not identity, since a fresh String with the same text matches.
        assertTrue(EventLogger.objectsEqual("a", new String("a")));
    }

    @Test
    public void toStreamReleaseCreateAndSettings() throws Exception {
        // The JSON is written as UTF-8, so é takes two bytes in the stream.
        InputStream in = (InputStream) EventLogger.instanceS.toStream(new JSONObject().put("k", "é"));
        assertArrayEquals("{\"k\":\"é\"}".getBytes("UTF-8"), in.readAllBytes());
        boolean[] released = {false};
        EventLogger.instanceT.release((resources.Releasable) () -> released[0] = true);
        assertTrue(released[0]);
        // release casts its argument, so anything that is not a Releasable throws
        // ClassCastException instead of being ignored.
        assertThrows(ClassCastException.class, () -> EventLogger.instanceT.release("x"));
        // The container hands back the application for any requested type, and create returns the
        // analytics instance for that application.
        Object created = EventLogger.instanceV.create(new ComponentContainer() {
            public <T> T get(Class<T> type) { return type.cast(app); }
        });
        assertSame(FirebaseAnalytics.getInstance(app), created);
        // instanceW returns the first Flags value and SettingsProvider returns the second, both
        // read from the shared Flags.instance.
        Flags.instance.set(new Flags("remote", "settings"));
        assertEquals("remote", EventLogger.instanceW.getSettings());
        assertEquals("settings", SettingsProvider.instance.getSettings());
    }

    @Test
    public void savedStateOwnerIsFoundFromTheView() {
        View view = new View(app);
        SavedStateRegistryOwner owner = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        // The owner set through EventLogger is the one the androidx lookup then finds on the view.
        EventLogger.setViewTreeSavedStateRegistryOwner(view, owner);
        assertSame(owner, ViewTreeSavedStateRegistryOwner.get(view));
    }
}
