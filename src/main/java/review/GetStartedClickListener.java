/*
 * Handles the welcome screen's Get Started tap: it asks the ad manager to show an interstitial
 * with this object as the callback, and when the ad manager reports the ad is done, it opens the
 * main screen and finishes the welcome activity.
 */
package review;

import android.content.Intent;
import android.view.View;

import com.pellezo.lte4g5g.onlymode.MainActivity;
import com.pellezo.lte4g5g.onlymode.WelcomeActivity;

import app.ads.AdManager;

/**
 * A merged lambda of the app; kind picks its role. Kind 0 is Get Started: the interstitial first,
 * then the main screen, leaving the welcome screen behind.
 */
public final class GetStartedClickListener implements View.OnClickListener, AdManager.Callback {
   public final WelcomeActivity activity;
   public final int kind;

   public GetStartedClickListener(WelcomeActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void onClick(View it) {
      AdManager.getInstance().showInterstitial(this.activity, this);
   }

   @Override
   public final void onAdFinished() {
      this.activity.startActivity(new Intent(this.activity, MainActivity.class));
      // finish comes after startActivity, so the welcome screen leaves the back stack and Back
      // from the main screen does not return to it.
      this.activity.finish();
   }
}
