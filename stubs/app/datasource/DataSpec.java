// Stand-in for the ads SDK's repackaged media DataSpec (not served): the uri and byte range a DataSource is opened on.
package app.datasource;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    /** Offset of the first byte of the range. */
    public final long position;
    /** Number of bytes in the range, or -1 for everything from position on. */
    public final long length;

    /** absoluteStreamPosition and flags are taken as callers pass them; no reader uses them. */
    public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
