/*
 * Runs when AdManager hands control back, and navigates from HomeFrag to one destination of the
 * nav graph.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

import app.ads.AdManager;

/** Opens one screen of the nav graph from HomeFrag once the interstitial is out of the way. */
public class NavigateCallback implements AdManager.Callback {
   public final HomeFrag fragment;
   public final int destinationId;

   public NavigateCallback(HomeFrag fragment, int destinationId) {
      this.fragment = fragment;
      this.destinationId = destinationId;
   }

   @Override
   public final void onAdFinished() {
      // findNavController throws IllegalStateException if the fragment has no NavController, for
      // example once it is detached.
      NavHostFragment.findNavController(this.fragment).navigate(this.destinationId);
   }
}
