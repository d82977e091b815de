/*
 * Opens a system activity named by package and class, with an explicit ACTION_MAIN intent. The
 * subclasses only choose the component name. If the device has no such activity, or refuses to
 * start it, the user gets a long toast and the app does not crash.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pellezo.lte4g5g.onlymode.ui.LteSettingsFrag;

/**
 * Opens a hidden system screen where the preferred network type (e.g. LTE only) is set. Devices
 * that lack the screen, or guard it, get a toast instead.
 */
public class OpenComponentClickListener implements View.OnClickListener {
   public final LteSettingsFrag fragment;
   public final String packageName;
   public final String className;

   public OpenComponentClickListener(LteSettingsFrag fragment, String packageName, String className) {
      this.fragment = fragment;
      this.packageName = packageName;
      this.className = className;
   }

   @Override
   public final void onClick(View it) {
      Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(this.packageName, this.className);
      try {
         this.fragment.startActivity(intent);
      } catch (ActivityNotFoundException | SecurityException e) {
         Toast.makeText(this.fragment.requireContext(), "This screen is not available on this device.", Toast.LENGTH_LONG).show();
      }
   }
}
