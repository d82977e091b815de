// Stand-in for the ads SDK's repackaged async settings function (not served): turns a settings response into a result.
package datasource;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;

public interface SettingsParser {
    Task<Void> parseSettings(Object response) throws JSONException;
}
