// Stand-in for the ads SDK's logger base (not served): level checks and errors on the "Ads" tag, and the 4000-character message splitter.
package app.datasource;

import android.util.Log;

import app.core.JsEventDispatcher;

public class AdLogBase {
    public static final JsEventDispatcher messageSplitter = new JsEventDispatcher(new SplitStrategy(4000), null, 0);

    public static boolean isLevelEnabled(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }
}
