package androidx.navigation.fragment;

import androidx.lifecycle.LifecycleObserver;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The fragment navigator's view-lifecycle state that app.navigation.ViewLifecycleCallback reads.
 * The served FragmentNavigator (navigation 2.3.5) has no such state, so it is held here.
 */
public final class b_2 {
    /** Makes the view-lifecycle observer of a back stack entry. */
    public final Function1<NavBackStackEntry, ? extends LifecycleObserver> h;
    private final List<String> entriesToPop;

    public b_2(List<String> entriesToPop, Function1<NavBackStackEntry, ? extends LifecycleObserver> h) {
        this.entriesToPop = entriesToPop;
        this.h = h;
    }

    /** Tags of the fragments whose entries are being popped. */
    public List<String> m() {
        return entriesToPop;
    }
}
