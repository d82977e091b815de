// Stand-in for the measurement SDK's flag store (not served): the current remote-config and settings flag values.
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class Flags {
    public static final AtomicReference<Flags> instance = new AtomicReference<>(new Flags(Boolean.FALSE, Boolean.FALSE));

    private final Object remoteConfig;
    private final Object settings;

    public Flags(Object remoteConfig, Object settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    public Object remoteConfig() {
        return remoteConfig;
    }

    public Object settings() {
        return settings;
    }
}
