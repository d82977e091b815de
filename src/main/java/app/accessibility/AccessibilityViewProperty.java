/*
 * Describes one accessibility property of a view: the tag slot that holds it on older platforms,
 * its value type, the content-change type to report, and the API level from which the framework
 * holds it. Subclasses decide when a new value counts as a change, and how to read and write it
 * through the framework.
 */
package app.accessibility;

import android.view.View;

/**
 * A view's accessibility property that the framework holds from API frameworkMinimumSdk on and a
 * view tag (tagKey) holds before. androidx.core keeps its own such class package-private in
 * ViewCompat, so subclasses outside that package extend this one.
 */
public abstract class AccessibilityViewProperty {
    public final int tagKey;
    public final Class<?> type;
    public final int contentChangeType;
    public final int frameworkMinimumSdk;

    public AccessibilityViewProperty(int tagKey, Class<?> type, int contentChangeType, int frameworkMinimumSdk) {
        this.tagKey = tagKey;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.frameworkMinimumSdk = frameworkMinimumSdk;
    }

    /** Whether moving from oldValue to newValue changes the property. */
    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    public abstract Object frameworkGet(View view);

    public abstract void frameworkSet(View view, Object value);

    /** Equality where null counts as false. */
    public boolean booleanNullToFalseEquals(Boolean a, Boolean b) {
        // Null maps to false on both sides before comparing, so (null, false) gives true and
        // (null, true) gives false.
        return (a != null && a) == (b != null && b);
    }
}
