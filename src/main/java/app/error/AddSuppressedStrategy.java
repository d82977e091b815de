/*
 * Records one throwable as suppressed by another, choosing between Throwable.addSuppressed and the
 * inherited fallback according to the Android SDK level. The nested SdkVersion reads that level
 * once, by reflection, in its static initializer. addSuppressed consults the cached value on every
 * call.
 */
package app.error;

import kotlin.internal.PlatformImplementations;

public class AddSuppressedStrategy extends PlatformImplementations {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cause, "cause");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");

        // An unknown SDK version is treated as supporting suppressed exceptions
        boolean sdkSupportsSuppressed = SdkVersion.sdkInt == null || SdkVersion.sdkInt.intValue() >= 19;

        if (sdkSupportsSuppressed) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer fetchedValue = null;
            try {
                // Reading the field by reflection lets the class load where android.os.Build is
                // absent; the lookup then throws, and the exception is swallowed below.
                Object result = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (result instanceof Integer) {
                    fetchedValue = (Integer) result;
                }
            } catch (Throwable t) {
                // Ignored; fetchedValue stays null
            }
            // Zero, negative, non-Integer or unreadable values all become null. For example, level
            // 18 takes the superclass path, while level 19 or null calls Throwable.addSuppressed
            // directly.
            sdkInt = fetchedValue != null && fetchedValue > 0 ? fetchedValue : null;
        }
    }
}
