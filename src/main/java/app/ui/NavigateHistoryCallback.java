/*
 * Navigates from HomeFrag to the speed test history screen once the ad is out of the way.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

public final class NavigateHistoryCallback extends NavigateCallback {
   public NavigateHistoryCallback(HomeFrag fragment) {
      super(fragment, R.id.speedTestHistoryFrag);
   }
}
