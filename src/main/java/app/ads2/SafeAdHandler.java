/*
 * Message handler that routes crashes to reporting. dispatch forwards to the base class, and if
 * that throws while a reporter context exists and the reportHandlerCrashes flag reads true, it
 * reports the throwable before rethrowing it; the throwable propagates in every case.
 * handleMessage instead catches Exceptions and passes them to the error reporter without
 * rethrowing.
 */
package app.ads2;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import app.core.AdRuntime;
import app.crash.CrashReporter;
import app.datasource.BaseAdHandler;
import app.datasource.CrashFlags;

public final class SafeAdHandler extends BaseAdHandler {
    public SafeAdHandler(Looper looper) {
        super(looper);
    }

    @Override // app.datasource.BaseAdHandler
    public final void dispatch(Message message) {
        try {
            super.dispatch(message);
        } catch (Throwable th) {
            AdSystemUtils systemUtils = AdRuntime.INSTANCE.systemUtils;
            Context context = AdRuntime.INSTANCE.errorReporter.context;
            if (context != null) {
                try {
                    // A false flag, or an IllegalStateException while reading it, skips the
                    // report, but the original throwable still propagates.
                    if (!((Boolean) CrashFlags.reportHandlerCrashes.get()).booleanValue()) {
                        throw th;
                    }
                } catch (IllegalStateException unused) {
                    throw th;
                }
                CrashReporter.report(context, th);
            }
            throw th;
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdRuntime.INSTANCE.errorReporter.reportError(e, "AdMobHandler.handleMessage");
        }
    }
}
