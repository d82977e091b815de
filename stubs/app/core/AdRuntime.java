// Stand-in for the ads SDK's runtime singleton (not served; AdsCore is the same thing): the shared helpers ads internals reach through INSTANCE.
package app.core;

import java.time.Clock;
import java.util.function.Supplier;

import ads.SettingsStore;
import ads.TrackingPinger;
import app.ads2.AdSystemUtils;
import app.crash.CrashReporter;
import app.datasource.ViewTreeUtils;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final ViewTreeUtils layoutUtils = new ViewTreeUtils();
    public final AdSystemUtils systemUtils = new AdSystemUtils();
    public final CrashReporter errorReporter = new CrashReporter();
    public final Clock clock = Clock.systemUTC();
    public final TrackingPinger pinger = new TrackingPinger();
    private final SettingsStore memoryStore = new SettingsStore(null);
    public Supplier<SettingsStore> settingsSupplier = () -> memoryStore;
}
