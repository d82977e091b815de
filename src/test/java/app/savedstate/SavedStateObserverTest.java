package app.savedstate;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.a_2;

import org.junit.Test;

public class SavedStateObserverTest {
    @Test
    public void stopForbidsAndStartAllowsSavingState() {
        a_2 registry = new a_2();
        SavedStateObserver obs = new SavedStateObserver(registry);
        obs.onStateChanged(null, Lifecycle.Event.ON_STOP);
        obs.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertFalse(registry.f);
        obs.onStateChanged(null, Lifecycle.Event.ON_START);
        assertTrue(registry.f);
    }
}
