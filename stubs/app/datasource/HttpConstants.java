// Stand-in for the ads SDK's repackaged media HTTP constants (not served): the headers of a source with no HTTP response.
package app.datasource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HttpConstants {
    public static final Map<String, List<String>> DEFAULT_HEADERS = Collections.emptyMap();

    private HttpConstants() {}
}
