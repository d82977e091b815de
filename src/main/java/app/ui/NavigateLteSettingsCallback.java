/*
 * Navigates from HomeFrag to the LTE settings screen once the ad is out of the way.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

public final class NavigateLteSettingsCallback extends NavigateCallback {
   public NavigateLteSettingsCallback(HomeFrag fragment) {
      super(fragment, R.id.lteSettingsFrag);
   }
}
