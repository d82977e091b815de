/*
 * Verbose logging under the "Ads" tag, gated by isLoggable, which needs both the base class check
 * for level 2 and the verbose flag set to true. logVerbose logs a short message in one call and
 * hands a longer one to the shared splitter, logging the first piece under "Ads" and each later
 * piece under "Ads-cont".
 */
package app.ads2;

import android.util.Log;

import java.util.Iterator;

import app.core.JsEventDispatcher;
import app.datasource.AdLogBase;
import app.datasource.LoggingFlags;
import app.datasource.SplitStrategy;

public final class AdLogger extends AdLogBase {
    public static boolean isLoggable() {
        if (AdLogBase.isLevelEnabled(2)) {
            return ((Boolean) LoggingFlags.verbose.get()).booleanValue();
        }
        return false;
    }

    public static void logVerbose(String str) {
        if (isLoggable()) {
            // Only messages over 4000 characters are split, so a 9000-character message becomes
            // several pieces and only the first is tagged "Ads". A null message skips this branch
            // and goes straight to the single Log.v call below.
            if (str != null && str.length() > 4000) {
                JsEventDispatcher jsEventDispatcher = AdLogBase.messageSplitter;
                Iterator iterator = ((SplitStrategy) jsEventDispatcher.extra).split(jsEventDispatcher, str);
                boolean first = true;
                while (iterator.hasNext()) {
                    String str2 = (String) iterator.next();
                    if (first) {
                        Log.v("Ads", str2);
                    } else {
                        Log.v("Ads-cont", str2);
                    }
                    first = false;
                }
                return;
            }
            Log.v("Ads", str);
        }
    }

    public static void logVerboseWithError(String str, Throwable th) {
        if (isLoggable()) {
            Log.v("Ads", str, th);
        }
    }
}
