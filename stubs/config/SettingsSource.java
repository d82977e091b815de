// Stand-in for the analytics SDK's settings supplier (not served): gives the current settings.
package config;

public interface SettingsSource {
    Object getSettings();
}
