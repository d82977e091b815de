// Stand-in for the ads SDK's app-open ad (not served): filled by the placeholder full-screen ad.
package appopen;

import android.content.Context;

import adrequest.AdLoadCallback;
import adrequest.FullScreenAd;
import adrequest.RequestSpec;

public final class OpenAd extends FullScreenAd {
    private OpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, RequestSpec request, LoadCallback callback) {
        fill(new OpenAd(adUnitId), callback);
    }

    public abstract static class LoadCallback extends AdLoadCallback {
    }
}
