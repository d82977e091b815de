// Stand-in for the ads SDK's repackaged crypto platform check (not served): whether the platform's own provider is installed.
package app.datasource;

import java.security.Security;

public final class PlatformUtil {
    private PlatformUtil() {}

    /** True when Android's Conscrypt provider (installed as "AndroidOpenSSL") is present. */
    public static boolean isSupported() {
        return Security.getProvider("AndroidOpenSSL") != null;
    }
}
