/*
 * Handles the JSON result of a settings fetch. On success, the settings JSON is merged into the
 * shared settings store while holding its lock; on either outcome, the result is recorded in a
 * SettingsState and delivered through a TaskCompletionSource. Unchanged JSON only refreshes the
 * fetch time. Changed JSON replaces the settings, is persisted when the store has an editor, and
 * triggers the store's update hook and its listeners.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import ads.SettingsStore;
import datasource.AppSettings;
import datasource.SettingsParser;
import datasource.SettingsState;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsParser implements SettingsParser {
    public final TaskCompletionSource<Object> taskSource;
    public final SettingsState settingsState;

    @Override
    public final Task<Void> parseSettings(Object o) throws JSONException {
        JSONObject jSONObject = (JSONObject) o;

        TaskCompletionSource<Object> taskSource = this.taskSource;
        SettingsState settingsState = this.settingsState;

        // A missing flag counts as failure, so the store is left untouched and only the failed
        // state is reported.
        boolean isSuccessful = jSONObject.optBoolean("isSuccessful", false);
        if (isSuccessful) {
            // getString throws JSONException when the key is absent, and that exception leaves
            // this method before the task source gets a result.
            String appSettingsJson = jSONObject.getString("appSettingsJson");
            SettingsStore settingsStore = (SettingsStore) AdRuntime.INSTANCE.settingsSupplier.get();
            settingsStore.ensureLoaded();
            synchronized (settingsStore.lock) {
                Objects.requireNonNull(AdRuntime.INSTANCE.clock);
                long currentTime = System.currentTimeMillis();
                // A null JSON is handled like an unchanged one: the old settings stay and only
                // lastFetchTime moves to now.
                if (appSettingsJson == null || appSettingsJson.equals(settingsStore.settings.json)) {
                    settingsStore.settings.lastFetchTime = currentTime;
                } else {
                    settingsStore.settings = new AppSettings(appSettingsJson, currentTime);

                    SharedPreferences.Editor editor = settingsStore.editor;
                    if (editor != null) {
                        editor.putString("app_settings_json", appSettingsJson);
                        settingsStore.editor.putLong("app_settings_last_update_ms", currentTime);
                        settingsStore.editor.apply();
                    }

                    settingsStore.onSettingsUpdated();

                    // Listeners run while the store lock is still held, after the store's own
                    // update hook has run.
                    for (Runnable listener : (ArrayList<Runnable>) settingsStore.listeners) {
                        listener.run();
                    }
                }
            }
        }

        settingsState.setSuccessful(isSuccessful);
        // The task source is completed on both success and failure; the returned task itself
        // carries no value.
        taskSource.setResult(settingsState.toResult());
        return Tasks.forResult(null);
    }

    public AppSettingsParser(TaskCompletionSource<Object> taskSource, SettingsState settingsState) {
        this.taskSource = taskSource;
        this.settingsState = settingsState;
    }
}
