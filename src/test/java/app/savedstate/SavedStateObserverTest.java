package app.savedstate;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import org.junit.Test;

public class SavedStateObserverTest {
    public static class Recreated implements SavedStateRegistry.AutoRecreated {
        public void onRecreated(SavedStateRegistryOwner owner) {}
    }

    @Test
    public void stopForbidsAndStartAllowsSavingState() {
        SavedStateRegistry registry = new SavedStateRegistry();
        SavedStateObserver obs = new SavedStateObserver(registry);
        obs.onStateChanged(null, Lifecycle.Event.ON_STOP);
        obs.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertThrows(IllegalStateException.class, () -> registry.runOnNextRecreation(Recreated.class));
        obs.onStateChanged(null, Lifecycle.Event.ON_START);
        registry.runOnNextRecreation(Recreated.class);
    }
}
