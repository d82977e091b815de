// Stand-in for the ads SDK's interstitial ad (not served): filled by the placeholder full-screen ad.
package interstitial;

import android.content.Context;

import adrequest.AdLoadCallback;
import adrequest.FullScreenAd;
import adrequest.RequestSpec;

public final class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, RequestSpec request, AdLoadCallback callback) {
        // Context and request go unread here and fill() gets a new ad at once, whereas the SDK's
        // load requests an ad for the request and may fail.
        fill(new InterstitialAd(adUnitId), callback);
    }
}
