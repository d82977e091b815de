/*
 * Logs "signalstrength_btn" and then, after an interstitial, opens the signal strength screen.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

public final class HomeSignalStrengthClickListener extends HomeMenuClickListener {
   public HomeSignalStrengthClickListener(HomeFrag fragment) {
      super(fragment, "signalstrength_btn", R.id.signalStrengthFrag);
   }
}
