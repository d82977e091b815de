/*
 * Sets the ping, download and upload labels of the fragment's binding to 0 ms, 0 Mbps and 0 Mbps.
 * SpeedTestTask posts it to the UI thread once a server has been chosen and before any test
 * starts.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import java.util.Objects;

import app.databinding.SpeedTestBinding;
import kotlin.jvm.internal.Intrinsics;

/** Resets the result labels to zero at the start of a test. */
public final class ResetResultsRunnable implements Runnable {

     public final SpeedTestFrag fragment;

     public ResetResultsRunnable( SpeedTestFrag f) {
         this.fragment = f;
     }

     @Override
     public final void run() {
          SpeedTestFrag fragment = this.fragment;

         Objects.requireNonNull(fragment, "this$0");

         // The binding is reread before each label. A null binding throws the Kotlin
         // uninitialized-property exception, and any label set before the throw stays reset.
         SpeedTestBinding binding = fragment.binding;

         if (binding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("binding");
             throw null;
         }

         binding.pingTv.setText("0 ms");

         binding = fragment.binding;

         if (binding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("binding");
             throw null;
         }

         binding.downloadTv.setText("0 Mbps");

         binding = fragment.binding;

         if (binding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("binding");
             throw null;
         }

         binding.uploadTv.setText("0 Mbps");
     }

}
