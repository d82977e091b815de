// Stand-in for the ads SDK's logger: writes to logcat under the "Ads" tag.
package datasource;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
