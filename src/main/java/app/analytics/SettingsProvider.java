/*
 * Supplies settings by reading the settings object from the current Flags value on every call;
 * instance is created at class load, while instanceS stays null unless assigned.
 */
package app.analytics;

import config.Configuration;
import config.Configurations;
import config.SettingsSource;

import measurement.Flags;

public final class SettingsProvider implements SettingsSource {

    public static SettingsProvider instanceS;

    public static final SettingsProvider instance = new SettingsProvider();

    @Override
    public Object getSettings() {
        Configuration configuration = Configurations.current;
        return Flags.instance.get().settings();
    }
}
