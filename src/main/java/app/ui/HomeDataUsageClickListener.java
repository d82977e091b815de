/*
 * Logs "datausage_btn" and then, after an interstitial, opens the data usage screen.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

public final class HomeDataUsageClickListener extends HomeMenuClickListener {
   public HomeDataUsageClickListener(HomeFrag fragment) {
      super(fragment, "datausage_btn", R.id.dataUsageFrag);
   }
}
