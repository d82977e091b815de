package app.savedstate;

import androidx.lifecycle.i_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.n_2;
import androidx.savedstate.a_2;

import n8.Intrinsics;

/**
 * Only ON_START and ON_STOP write owner.f. Start sets it true, stop sets it false, and other
 * events return untouched.
 */
public final class SavedStateObserver implements l_2 {

    public final a_2 owner;

    public SavedStateObserver( a_2  owner) {
        this.owner = owner;
    }

    @Override
    public final void d(n_2 source, i_2.a_2 event) {

         a_2  owner = this.owner;
        Intrinsics.f(owner, "this$0");

        boolean shouldRestore;
        if (event == i_2.a_2.ON_START) {
            shouldRestore = true;
        } else {
            i_2.a_2 onStop = i_2.a_2.ON_STOP;

            if (event != onStop) {
                return; // ignore other lifecycle events
            }

            shouldRestore = false;
        }

        owner.f = shouldRestore;
    }
}
