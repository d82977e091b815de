/*
 * Shows a long toast with the fixed text No Connection... using the fragment's context.
 * SpeedTestTask posts it when server loading times out and when no server is found.
 */
package app.ui;

import android.widget.Toast;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/** Shows a toast when no connection is available. */
public final class ToastRunnable implements Runnable {

     public final SpeedTestFrag fragment;

     public final String message;

     public ToastRunnable( SpeedTestFrag f) {
         this.fragment = f;
         this.message = "No Connection...";
     }

    @Override
    public final void run() {

         SpeedTestFrag fragment = this.fragment;

        String message = this.message;

        Objects.requireNonNull(fragment, "this$0");

        Intrinsics.checkNotNullParameter(message, "$message");

        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time this runs.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG)
                .show();
    }

}
