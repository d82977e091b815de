/*
 * Targets the RadioInfo activity in the com.android.settings package.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.ui.LteSettingsFrag;

public final class OpenSettingsRadioInfoClickListener extends OpenComponentClickListener {
   public OpenSettingsRadioInfoClickListener(LteSettingsFrag fragment) {
      super(fragment, "com.android.settings", "com.android.settings.RadioInfo");
   }
}
