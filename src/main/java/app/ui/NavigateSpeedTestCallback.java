/*
 * Navigates from HomeFrag to the speed test screen once the ad is out of the way.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

public final class NavigateSpeedTestCallback extends NavigateCallback {
   public NavigateSpeedTestCallback(HomeFrag fragment) {
      super(fragment, R.id.speedTestFrag);
   }
}
