// Stand-in for one of the ads SDK's repackaged media read exceptions (not served): a broken stream.
package app.datasource;

import java.io.IOException;

public class StreamException extends IOException {
}
