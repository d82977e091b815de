// Stand-in for the ads SDK's flag store: every start-up setting is off.
package adsinit;

import java.util.HashMap;
import java.util.Map;

import datasource.AdSdkSetup;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public final Map<Object, Object> settings = new HashMap<>();

    private ConfigHolder() {
        settings.put(AdSdkSetup.INIT_ON_BG_KEY, Boolean.FALSE);
    }
}
