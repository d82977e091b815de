// Stand-in for the ads SDK's second background init task: the same work, run on the alternate executor.
package adsinit;

import android.content.Context;

public final class AlternateBackgroundInitRunnable extends BackgroundInitRunnable {
    public AlternateBackgroundInitRunnable(MobileAdsInitializer initializer, Context context) {
        super(initializer, context);
    }
}
