// Stand-in for the ads SDK's app-settings store (not served): settings JSON loaded from SharedPreferences, its editor, lock and listeners.
package ads;

import android.content.SharedPreferences;

import java.util.ArrayList;

import datasource.AppSettings;

public class SettingsStore {
    public final Object lock = new Object();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public AppSettings settings = new AppSettings(null, 0L);
    public SharedPreferences.Editor editor;
    private final SharedPreferences prefs;
    private boolean loaded;

    /** With null prefs the store keeps its settings in memory only. */
    public SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void ensureLoaded() {
        synchronized (lock) {
            if (loaded || prefs == null) {
                return;
            }
            loaded = true;
            editor = prefs.edit();
            settings = new AppSettings(prefs.getString("app_settings_json", null), prefs.getLong("app_settings_last_update_ms", 0L));
        }
    }

    /** Hook for state derived from the settings; this stand-in derives none. */
    public void onSettingsUpdated() {
    }
}
