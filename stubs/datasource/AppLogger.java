// Stand-in for the ads SDK's logger (not served): writes errors to logcat under the "Ads" tag.
package datasource;

import android.util.Log;

public final class AppLogger {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
