package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only ON_START and ON_STOP write owner.f. Start sets it true, stop sets it false, and other
 * events return untouched.
 */
public final class SavedStateObserver implements LifecycleEventObserver {

    public final a_2 owner;

    public SavedStateObserver( a_2  owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

         a_2  owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        boolean shouldRestore;
        if (event == Lifecycle.Event.ON_START) {
            shouldRestore = true;
        } else {
            Lifecycle.Event onStop = Lifecycle.Event.ON_STOP;

            if (event != onStop) {
                return; // ignore other lifecycle events
            }

            shouldRestore = false;
        }

        owner.f = shouldRestore;
    }
}
