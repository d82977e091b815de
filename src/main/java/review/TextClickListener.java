/*
 * Opens the privacy policy URL, read from a string resource, in whichever app handles ACTION_VIEW
 * for it.
 */
package review;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.WelcomeActivity;

/** The welcome screen's privacy policy link; without a browser nothing happens. */
public final class TextClickListener implements View.OnClickListener {
   public final WelcomeActivity activity;

   public TextClickListener(WelcomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.privacy_policy_url)));
      // startActivity throws ActivityNotFoundException when no app matches the intent, and
      // catching it turns the tap into a no-op instead of a crash.
      try {
         this.activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         // No browser on the device.
      }
   }
}
