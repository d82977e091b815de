/*
 * Runs when handed the fragment's view lifecycle owner. If the owner is non-null and the
 * fragment's tag is not among the navigator's entries to pop, it attaches the navigator's
 * fragment-view observer, built for the given back stack entry, to the view's lifecycle. It
 * returns Unit in every case.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

public final class ViewLifecycleCallback extends Lambda implements Function1 {

    public final androidx.navigation.fragment.FragmentNavigatorState navigator;

    public final Fragment fragment;

    public final NavBackStackEntry listener;

    @Override
    public final Object invoke(Object owner) {
        // A null owner skips all work and still returns Unit.
        if (owner != null) {
            // Only attach the observer when the entry has not been popped yet
            if (!CollectionsKt.contains(this.navigator.getEntriesToPop(), this.fragment.getTag())) {

                Fragment fragment = this.fragment;
                // The owner is read again from the fragment's LiveData rather than taken from the
                // argument, and the call throws if no view currently exists.
                LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwnerLiveData().getValue();
                if (lifecycleOwner == null) {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + fragment
                            + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }
                Lifecycle lifecycleactual = lifecycleOwner.getLifecycle();
                // Only CREATED and the states after it pass; INITIALIZED and DESTROYED rank below
                // CREATED, so no observer is added to a view lifecycle that has not started or has
                // already ended.
                if (lifecycleactual.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                    lifecycleactual.addObserver((LifecycleObserver) this.navigator.fragmentViewObserver.invoke(this.listener));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ViewLifecycleCallback(androidx.navigation.fragment.FragmentNavigatorState navigator, Fragment fragment, NavBackStackEntry listener) {
        // The arity of 1 matches Function1, the single-argument invoke.
        super(1);
        this.navigator = navigator;
        this.fragment = fragment;
        this.listener = listener;
    }
}
