/*
 * Listens for fragments attaching on behalf of a DialogFragmentNavigator. A fragment whose
 * restored tag is still pending gets the navigator's lifecycle observer, and every attaching
 * fragment's tag is cleared from the transitioning map.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class DismissObserver implements FragmentOnAttachListener {
    public final DialogFragmentNavigator navigator;

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        DialogFragmentNavigator this$0 = this.navigator;
        LinkedHashSet set = this$0.restoredTagsAwaitingAttach;
        String tag = fragment.getTag();
        // A restored tag waiting for attachment gets the lifecycle observer once
        if (set.remove(tag)) {
            fragment.getLifecycle().addObserver(this.navigator.observer);
        }
        // This removal runs on every attach, whether or not the tag was restored; a key that is
        // absent leaves the map unchanged.
        LinkedHashMap map = this.navigator.transitioningFragments;
        String key = fragment.getTag();
        map.remove(key);
    }

    public DismissObserver(DialogFragmentNavigator navigator) {
        this.navigator = navigator;
    }
}
