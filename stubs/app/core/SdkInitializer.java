// Stand-in for the ads SDK's signals initializer (not served): the options, wrapped context and reporter that SdkInitRunnable and TimingReporter read.
package app.core;

import android.content.Context;

public class SdkInitializer {
    public final Options options;
    public final Object application;
    public final boolean debugMode;
    public final Reporter reporter;

    public SdkInitializer(Options options, Object application, boolean debugMode, Reporter reporter) {
        this.options = options;
        this.application = application;
        this.debugMode = debugMode;
        this.reporter = reporter;
    }

    public static Context resolveContext(Object wrapped) {
        return (Context) wrapped;
    }

    public static final class Options {
        public final String key;

        public Options(String key) {
            this.key = key;
        }
    }

    public interface Reporter {
        void reportException(int code, long elapsedMs, Exception e);

        void reportDuration(int code, long elapsedMs);

        void reportFailure(int code, long elapsedMs, Object request, Object response, String errorCode);
    }
}
