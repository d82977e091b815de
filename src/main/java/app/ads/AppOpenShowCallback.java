/*
 * Keeps AppOpenManager's flags and its held app-open ad in line with what the ad on screen does.
 * Showing sets both the static flag and the manager's flag. Dismissal drops the ad, clears the
 * static flag and loads the next ad for the current activity.
 */
package app.ads;

import com.pellezo.lte4g5g.onlymode.ads.AppOpenManager;

import adrequest.FullScreenContentCallback;
import adrequest.LoadError;

/**
 * Keeps AppOpenManager's state in step with the app-open ad on screen. A closed ad is used up, so
 * the next one is loaded; once an ad has been shown, the next one is kept for the next start.
 */
public class AppOpenShowCallback extends FullScreenContentCallback {
   public final AppOpenManager manager;

   public AppOpenShowCallback(AppOpenManager manager) {
      this.manager = manager;
   }

   @Override
   public void onAdShowedFullScreenContent() {
      AppOpenManager.isAdShowing = true;
      this.manager.showingAd = true;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      this.manager.appOpenAd = null;
      AppOpenManager.isAdShowing = false;
      this.manager.loadAd(this.manager.currentActivity);
   }

   @Override
   public void onAdFailedToShowFullScreenContent(LoadError error) {
      this.manager.appOpenAd = null;
      AppOpenManager.isAdShowing = false;
   }
}
