/*
 * Targets the RadioInfo activity in the com.android.phone package.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.ui.LteSettingsFrag;

public final class OpenPhoneRadioInfoClickListener extends OpenComponentClickListener {
   public OpenPhoneRadioInfoClickListener(LteSettingsFrag fragment) {
      super(fragment, "com.android.phone", "com.android.phone.settings.RadioInfo");
   }
}
