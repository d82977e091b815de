/*
 * Runs a deferred step chosen by kind. Only kind 1 does anything: it treats target as the welcome
 * activity and swaps its progress bar for the Get Started button.
 */
package review;

import android.view.View;

import com.pellezo.lte4g5g.onlymode.WelcomeActivity;

/**
 * A merged lambda of the app; kind picks its role. Kind 1 is the welcome screen's delayed step:
 * loading is over, so the progress bar gives way to Get Started.
 */
public final class ShowGetStartedRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public ShowGetStartedRunnable(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void run() {
      // Any other kind matches no case and returns without touching target.
      switch (this.kind) {
         case 1:
            // The cast throws ClassCastException if target is not a WelcomeActivity.
            WelcomeActivity activity = (WelcomeActivity) this.target;
            activity.getBinding().progressBar.setVisibility(View.GONE);
            activity.getBinding().getStartedBtn.setVisibility(View.VISIBLE);
            break;
      }
   }
}
