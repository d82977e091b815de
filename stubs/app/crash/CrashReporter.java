// Stand-in for the ads SDK's crash reporter (not served): writes each reported throwable to the log under "AdsCrash".
package app.crash;

import android.content.Context;
import android.util.Log;

public class CrashReporter {
    public Context context;

    public static void report(Context context, Throwable throwable) {
        Log.e("AdsCrash", "Crash in " + context.getPackageName(), throwable);
    }

    public void reportError(Throwable throwable, String where) {
        Log.e("AdsCrash", where, throwable);
    }
}
