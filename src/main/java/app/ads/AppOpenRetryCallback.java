/*
 * Takes every reaction from AppOpenShowCallback unchanged and passes the same manager through.
 */
package app.ads;

import com.pellezo.lte4g5g.onlymode.ads.AppOpenManager;

/** The same callback, set when a freshly loaded ad is shown at once. */
public final class AppOpenRetryCallback extends AppOpenShowCallback {
   public AppOpenRetryCallback(AppOpenManager manager) {
      super(manager);
   }
}
