// Stand-in for the ads SDK's repackaged async settings function (not served): turns a settings response into a result.
package datasource;

import org.json.JSONException;

public interface SettingsParser {
    ParseResult parseSettings(Object response) throws JSONException;
}
