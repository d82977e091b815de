// Stand-in for one of the ads SDK's repackaged media read exceptions (not served): a media format it cannot read.
package app.datasource;

import java.io.IOException;

public class UnsupportedFormatException extends IOException {
}
