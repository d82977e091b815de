/*
 * Saves a NavHostFragment's graph id. A nonzero id is stored under the navigation graph-id key,
 * and a zero id yields the shared empty Bundle instead.
 */
package app.navigation;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final class GraphIdSaver implements SavedStateRegistry.SavedStateProvider {
    public final NavHostFragment host;

    @Override
    public final Bundle saveState() {
        NavHostFragment this$0 = this.host;
        Bundle bundle = this$0.graphId != 0 ? BundleKt.bundleOf(new Pair[]{new Pair("android-support-nav:fragment:graphId", this$0.graphId)}) : Bundle.EMPTY;
        return bundle;
    }

    public GraphIdSaver(NavHostFragment navHostFragment) {
        this.host = navHostFragment;
    }
}
