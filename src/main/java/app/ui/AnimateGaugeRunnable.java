/*
 * Turns a speed-test reading into a needle angle and animates the fragment's gauge needle to it.
 * The value is inverted for ping and clamped to 0..100. It is then located among the fragment's
 * progressSteps and mapped linearly onto the matching pair of needleAngles. A SpeedAnimListener
 * receives every frame of the one-second animation.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import java.util.Objects;

import app.databinding.SpeedTestBinding;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/** Animates gauge needle to new value/type. */
public final class AnimateGaugeRunnable implements Runnable {

      public final String speedType;

     public final double value;

     public final  SpeedTestFrag fragment;

     public AnimateGaugeRunnable(String speedType, double value,  SpeedTestFrag fragment) {
         this.speedType = speedType;
         this.value = value;
         this.fragment = fragment;
     }

     @Override
     public final void run() {

         String type = this.speedType;

         double value = this.value;

          SpeedTestFrag fragment = this.fragment;

         Objects.requireNonNull(fragment, "this$0");

         float t;

         // A lower ping moves the needle further
         if (Intrinsics.areEqual(type, "ping")) {

             // For example, a ping of 30 gives 70, and a ping above 100 goes negative and is
             // clamped to 0 below.
             double percent = 100 - (float) value;

             t = (float) percent;

         } else {

             t = (float) value;
         }

         float tClamped = t;

         if (t < 0.0F) {

             tClamped = 0.0F;

         } else if (t > 100.0F) {

             tClamped = 100.0F;
         }

         float toAngle;

         toAngle = 0.0F;

         boolean found = false;

         // Interpolates the needle angle inside the step range holding the value
         for (int i = 0; i < fragment.progressSteps.length - 1; i++) {

             // Reading needleAngles at i + 1 requires needleAngles to be at least as long as
             // progressSteps.
             float gStart = fragment.progressSteps[i];

             float gEnd = fragment.progressSteps[i + 1];

             float aStart = fragment.needleAngles[i];

             float aEnd = fragment.needleAngles[i + 1];

             // The bounds are inclusive, so a value on a shared step edge matches the lower range
             // first.
             if (tClamped >= gStart && tClamped <= gEnd) {

                 float gRange = gEnd - gStart;

                 float aRange = aEnd - aStart;

                 // Hypothetical example: steps 0 and 25 with angles -120 and -60 and a value of 10
                 // give a fraction of 0.4 and an angle of -96.
                 float fraction = (tClamped - gStart) / gRange;

                 toAngle = aStart + fraction * aRange;

                 found = true;

                 break;
             }
         }

         // This branch is reached when no range holds the value, for example for NaN, where every
         // comparison fails, or when there are fewer than two steps.
         if (!found) {

             toAngle = ArraysKt.last(fragment.needleAngles);
         }

         SpeedTestBinding binding = fragment.binding;

         if (binding == null) {

             Intrinsics.throwUninitializedPropertyAccessException("binding");

             throw null;

         } else {

             // The animation starts from the needle's current rotation rather than from a fixed
             // angle.
             float currentRotation = binding.needleIv.getRotation();

             ValueAnimator animator = ValueAnimator.ofFloat(new float[]{
                     currentRotation, toAngle});

             SpeedAnimListener listener = new SpeedAnimListener(fragment);

             animator.addUpdateListener(listener);

             animator.setDuration(1000L);

             animator.start();
         }

     }
}
