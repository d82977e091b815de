/*
 * Feeds lifecycle events to SavedStateObserver and checks the flag it sets on the registry.
 * ON_STOP clears isAllowingSavingState, a later ON_RESUME leaves it cleared, and only ON_START
 * sets it again.
 */
package app.savedstate;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavingState;

import org.junit.Test;

public class SavedStateObserverTest {
    @Test
    public void stopForbidsAndStartAllowsSavingState() {
        SavingState registry = new SavingState();
        SavedStateObserver obs = new SavedStateObserver(registry);
        obs.onStateChanged(null, Lifecycle.Event.ON_STOP);
        obs.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertFalse(registry.isAllowingSavingState);
        obs.onStateChanged(null, Lifecycle.Event.ON_START);
        assertTrue(registry.isAllowingSavingState);
    }
}
