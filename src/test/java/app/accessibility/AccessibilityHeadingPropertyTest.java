/*
 * Checks under Robolectric that the property writes and reads a view's accessibility heading flag
 * and decides when a new value needs applying.
 */
package app.accessibility;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityHeadingPropertyTest {
    @Test
    public void setsAndReadsHeadingAndTreatsNullAsFalse() {
        AccessibilityHeadingProperty p = new AccessibilityHeadingProperty();
        View view = new View(RuntimeEnvironment.getApplication());
        p.frameworkSet(view, true);
        assertTrue(view.isAccessibilityHeading());
        assertEquals(true, p.frameworkGet(view));
        p.frameworkSet(view, false);
        assertEquals(false, p.frameworkGet(view));
        // A null first argument counts as false. So null against false needs no update, while null
        // against true and true against false each need one.
        assertFalse(p.shouldUpdate(null, false));
        assertTrue(p.shouldUpdate(null, true));
        assertTrue(p.shouldUpdate(true, false));
    }
}
