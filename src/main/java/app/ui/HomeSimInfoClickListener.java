/*
 * Logs "siminfo_btn" and then, after an interstitial, opens the SIM info screen.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

public final class HomeSimInfoClickListener extends HomeMenuClickListener {
   public HomeSimInfoClickListener(HomeFrag fragment) {
      super(fragment, "siminfo_btn", R.id.simInfoFrag);
   }
}
