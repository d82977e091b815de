/*
 * Holds the state the fragment navigator's view-lifecycle callback reads. It keeps the tags of
 * fragments whose entries are being popped, and a factory that makes a view-lifecycle observer for
 * a back stack entry. Both are fixed at construction.
 */
package androidx.navigation.fragment;

import androidx.lifecycle.LifecycleObserver;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The fragment navigator's view-lifecycle state that app.navigation.ViewLifecycleCallback reads.
 * The served FragmentNavigator (navigation 2.3.5) has no such state, so it is held here.
 */
public final class FragmentNavigatorState {
    /** Makes the view-lifecycle observer of a back stack entry. */
    public final Function1<NavBackStackEntry, ? extends LifecycleObserver> fragmentViewObserver;
    private final List<String> entriesToPop;

    public FragmentNavigatorState(List<String> entriesToPop, Function1<NavBackStackEntry, ? extends LifecycleObserver> fragmentViewObserver) {
        // The list is kept by reference, not copied, so later changes by the caller show through
        // getEntriesToPop.
        this.entriesToPop = entriesToPop;
        this.fragmentViewObserver = fragmentViewObserver;
    }

    /** Tags of the fragments whose entries are being popped. */
    public List<String> getEntriesToPop() {
        return entriesToPop;
    }
}
