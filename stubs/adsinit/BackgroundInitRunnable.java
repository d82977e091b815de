// Stand-in for the ads SDK's background init task: initializes on the executor that runs it.
package adsinit;

import android.content.Context;

public class BackgroundInitRunnable implements Runnable {
    public final MobileAdsInitializer initializer;
    public final Context context;

    public BackgroundInitRunnable(MobileAdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initialize(context);
    }
}
