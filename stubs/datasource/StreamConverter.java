// Stand-in for an SDK converter (not served): turns a JSON object into a stream.
package datasource;

import org.json.JSONObject;

public interface StreamConverter {
    Object toStream(JSONObject json);
}
