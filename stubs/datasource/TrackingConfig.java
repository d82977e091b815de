// Stand-in for the ads SDK's click-tracking config (not served): whether it is on and its URL templates.
package datasource;

import java.util.List;

public final class TrackingConfig {
    public final boolean enabled;
    public final List urls;

    public TrackingConfig(boolean enabled, List urls) {
        this.enabled = enabled;
        this.urls = urls;
    }
}
