// Stand-in for the ads SDK's full-screen ads: every request is filled with a placeholder ad after a short
// load time on the main thread; show() reports it shown and then closed through the registered callback.
package adrequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static final long LOAD_MILLIS = 1000L;
    public final String adUnitId;
    public FullScreenContentCallback contentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static void fill(FullScreenAd ad, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onAdLoaded(ad), LOAD_MILLIS);
    }

    public void setContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    /**
     * Ignores the activity and dismisses at once, where a real full-screen ad stays open until the
     * user closes it.
     */
    public void show(Activity activity) {
        FullScreenContentCallback callback = contentCallback;
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
