// Stand-in for one of the ads SDK's repackaged media read exceptions (not served): a read in the wrong state.
package app.datasource;

import java.io.IOException;

public class IoStateException extends IOException {
}
