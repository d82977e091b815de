package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavingState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only ON_START and ON_STOP write owner.isAllowingSavingState. Start sets it true, stop sets it
 * false, and other events return untouched.
 */
public final class SavedStateObserver implements LifecycleEventObserver {

    public final SavingState owner;

    public SavedStateObserver(SavingState owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        SavingState owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        boolean allowSaving;
        if (event == Lifecycle.Event.ON_START) {
            allowSaving = true;
        } else {
            Lifecycle.Event onStop = Lifecycle.Event.ON_STOP;

            if (event != onStop) {
                return; // ignore other lifecycle events
            }

            allowSaving = false;
        }

        owner.isAllowingSavingState = allowSaving;
    }
}
