/*
 * Handles a click on a home menu button. It logs the button's event with context "HomeFrag", then
 * asks AdManager to show an interstitial. A NavigateCallback opens the screen once the ad is
 * dismissed, fails, or was never loaded.
 */
package app.ui;

import android.view.View;

import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

import app.ads.AdManager;
import app.analytics.EventLogger;

/** A home menu button: logs its event, shows an interstitial, then opens its screen. */
public class HomeMenuClickListener implements View.OnClickListener {
   public final HomeFrag fragment;
   public final String eventName;
   public final int destinationId;

   public HomeMenuClickListener(HomeFrag fragment, String eventName, int destinationId) {
      this.fragment = fragment;
      this.eventName = eventName;
      this.destinationId = destinationId;
   }

   @Override
   public final void onClick(View it) {
      // Logging comes first, so the event is recorded whatever the ad does next.
      EventLogger.logEvent(this.fragment.requireContext(), this.eventName, "HomeFrag");
      AdManager.getInstance().showInterstitial(this.fragment.requireActivity(), new NavigateCallback(this.fragment, this.destinationId));
   }
}
