package app.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads bytes before {@code splitPosition} from the first source and the rest from the second source.
 */
public final class SplitDataSource implements DataSource {
    public final long splitPosition;
    public final DataSource firstSource;
    public final DataSource secondSource;
    /**
     * Absolute offset in the combined stream, in the same coordinates as DataSpec positions.
     */
    public long position;
    public Uri uri;

    public SplitDataSource(DataSource source1, int length, DataSource source2) {
        this.firstSource = source1;
        this.splitPosition = length;
        this.secondSource = source2;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        // Part of the requested range that lies before the split point.
        DataSpec specA = null;
        if (dataSpec.position < this.splitPosition) {
            long length = this.splitPosition - dataSpec.position;
            if (dataSpec.length != -1) {
                length = Math.min(dataSpec.length, length);
            }
            // Example: split 100, a request for 80 bytes at 60 reads 60..99 (40 bytes) here and
            // 100..139 from the second source.
            specA = new DataSpec(dataSpec.uri, dataSpec.position, dataSpec.position, length, 0);
        }
        // Part of the requested range that lies at or after the split point.
        DataSpec specB = null;
        if (dataSpec.length == -1 || dataSpec.position + dataSpec.length > this.splitPosition) {
            long startPosition = Math.max(this.splitPosition, dataSpec.position);
            // An unbounded request (-1) stays unbounded for the second source.
            long length = dataSpec.length != -1 ? Math.min(dataSpec.length, (dataSpec.position + dataSpec.length) - this.splitPosition) : -1;
            specB = new DataSpec(dataSpec.uri, startPosition, startPosition, length, 0);
        }
        long length = (specA != null ? this.firstSource.open(specA) : 0);
        long length2 = specB != null ? this.secondSource.open(specB) : 0L;
        this.position = dataSpec.position;
        // The total is unknown if either part reports -1; otherwise it is the sum of both parts.
        return (length == -1 || length2 == -1) ? -1 : length + length2;
    }

    @Override
    public int read(byte[] data, int offset, int len) throws DataSourceException, ParserException, UnsupportedFormatException, StreamException, ChannelException, IoStateException {
        int read = 0;
        if (this.position < this.splitPosition) {
            // Capped at the bytes left before the split, so the first source never serves data
            // past it.
            long min = Math.min(len, this.splitPosition - this.position);
            int read1 = this.firstSource.read(data, offset, (int) min);
            this.position += (long) read1;
            read = read1;
        }
        // Checked again so a read that reaches the split continues from the second source in the
        // same call.
        if (this.position >= this.splitPosition) {
            int read2 = this.secondSource.read(data, offset + read, len - read);
            // -1 is the second source's end of input: the bytes read so far, or -1 if there are none.
            if (read2 == -1) {
                return read > 0 ? read : -1;
            }
            read += read2;
            this.position += (long) read2;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        this.firstSource.close();
        this.secondSource.close();
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return HttpConstants.DEFAULT_HEADERS;
    }
}
