// Stand-in for one of the ads SDK's repackaged media read exceptions (not served): malformed media data.
package app.datasource;

import java.io.IOException;

public class ParserException extends IOException {
}
