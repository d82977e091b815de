// Stand-in for the ads SDK's repackaged media DataSource interface (not served): a byte source opened on a DataSpec range.
package app.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    void addTransferListener(TransferListener listener);

    /** Opens the range of dataSpec; returns its length in bytes, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes into buffer at offset; returns how many it read. */
    int read(byte[] buffer, int offset, int length) throws DataSourceException, ParserException,
            UnsupportedFormatException, StreamException, ChannelException, IoStateException;

    void close() throws IOException;

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();
}
