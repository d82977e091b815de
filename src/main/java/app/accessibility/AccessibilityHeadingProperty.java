/*
 * Exposes a View's accessibility-heading flag as a Boolean property stored under a view tag id. It
 * reads and writes the flag through ViewCompat and decides whether to update with a Boolean
 * comparison helper from the base class.
 */
package app.accessibility;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.pellezo.lte4g5g.onlymode.R;

public final class AccessibilityHeadingProperty extends AccessibilityViewProperty {
    @Override
    public final boolean shouldUpdate(Object obj, Object obj2) {
        return !booleanNullToFalseEquals((Boolean) obj, (Boolean) obj2);
    }

    @Override
    public final Object frameworkGet(View view) {
        return ViewCompat.isAccessibilityHeading(view);
    }

    @Override
    public final void frameworkSet(View view, Object obj) {
        ViewCompat.setAccessibilityHeading(view, (Boolean) obj);
    }

    public AccessibilityHeadingProperty() {
        // Framework support for the heading flag starts at API 28.
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }
}
