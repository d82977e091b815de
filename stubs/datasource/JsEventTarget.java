// Stand-in for the ads SDK's JavaScript event target (not served): receives a named event with its JSON data.
package datasource;

import org.json.JSONObject;

public interface JsEventTarget {
    void dispatchEvent(String name, JSONObject data);
}
