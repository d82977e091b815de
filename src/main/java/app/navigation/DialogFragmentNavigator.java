/*
 * Holds the dialog navigator's attach-time state for DismissObserver. The LinkedHashSet and
 * LinkedHashMap keep tags in insertion order. A tag added twice is kept only once.
 */
package app.navigation;

import androidx.lifecycle.LifecycleObserver;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * The dialog navigator's attach-time state that DismissObserver works on. The served
 * androidx.navigation.fragment.DialogFragmentNavigator keeps it private, so it is held here.
 */
public final class DialogFragmentNavigator {
    /** Tags of restored dialogs whose fragments have not been attached yet. */
    public final LinkedHashSet<String> restoredTagsAwaitingAttach = new LinkedHashSet<>();
    /** The observer each restored dialog fragment gets on attach. */
    public final LifecycleObserver observer;
    /** Dialogs in transition, by fragment tag. */
    public final LinkedHashMap<String, Object> transitioningFragments = new LinkedHashMap<>();

    /**
     * The observer is fixed at construction and shared by every restored dialog that attaches.
     */
    public DialogFragmentNavigator(LifecycleObserver observer) {
        this.observer = observer;
    }
}
