/*
 * Targets Settings$RadioInfoActivity in the com.android.settings package.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.ui.LteSettingsFrag;

public final class OpenRadioInfoShellClickListener extends OpenComponentClickListener {
   public OpenRadioInfoShellClickListener(LteSettingsFrag fragment) {
      super(fragment, "com.android.settings", "com.android.settings.Settings$RadioInfoActivity");
   }
}
