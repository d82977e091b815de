/*
 * Tests SplitDataSource, which serves a stream from one source up to a split position and from a
 * second source after it. Also tests the security-provider lookup helpers and the empty content
 * policy.
 */
package app.datasource;

import static org.junit.Assert.*;

import android.net.Uri;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Security;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import providers.ExternalProviderFactory;

public class DataSourcesTest {
    /** Serves bytes 0, 1, 2, ... of a stream from the position it is opened at. */
    static class Counting implements DataSource {
        long pos, end = Long.MAX_VALUE;

        public void addTransferListener(TransferListener l) {}
        public long open(DataSpec spec) { pos = spec.position; return spec.length; }
        public int read(byte[] b, int off, int len) {
            if (pos >= end) return -1;
            for (int i = 0; i < len; i++) b[off + i] = (byte) pos++;
            return len;
        }
        public void close() {}
        public Uri getUri() { return null; }
        public Map<String, List<String>> getResponseHeaders() { return null; }
    }

    @Test
    public void splitDataSourceReadsAcrossTheSplit() throws Exception {
        SplitDataSource s = new SplitDataSource(new Counting(), 100, new Counting());
        // Opening at 60 with length 80 reports 80. A 50-byte read from 60 crosses the split at 100
        // and still fills the buffer with positions 60 to 109, the last ten taken from the second
        // source.
        assertEquals(80, s.open(new DataSpec(null, 60, 60, 80, 0)));
        byte[] buf = new byte[50];
        assertEquals(50, s.read(buf, 0, 50));
        for (int i = 0; i < 50; i++) assertEquals((byte) (60 + i), buf[i]);
        // An unknown length, -1, is reported back as -1.
        assertEquals(-1, new SplitDataSource(new Counting(), 100, new Counting()).open(new DataSpec(null, 10, 10, -1, 0)));
        assertTrue(s.getResponseHeaders().isEmpty());

        Counting ended = new Counting();
        ended.end = 100;
        s = new SplitDataSource(new Counting(), 100, ended);
        s.open(new DataSpec(null, 60, 60, -1, 0));
        // Here the second source has nothing at 100, so the read returns only the 40 bytes before
        // the split. The position stops at 100 and the next read returns -1.
        assertEquals("the bytes before the split, without the end marker", 40, s.read(buf, 0, 50));
        assertEquals(100, s.position);
        assertEquals(-1, s.read(buf, 0, 50));
    }

    @Test
    public void securityProvidersFindEngines() throws Exception {
        // SHA-256 comes from the same provider that MessageDigest.getInstance picks by default.
        MessageDigest md = (MessageDigest) new SecurityProviders(new ExternalProviderFactory()).getInstance("SHA-256");
        assertEquals(MessageDigest.getInstance("SHA-256").getProvider(), md.getProvider());
        assertThrows(GeneralSecurityException.class, () -> SecurityProviders.ALTERNATE.getInstance("NoSuchMac"));
        String first = Security.getProviders()[0].getName();
        // Unknown provider names are skipped, so only the first installed provider is left in the
        // list.
        assertEquals(Arrays.asList(Security.getProvider(first)), SecurityProviders.getProviders("no-such", first));
        assertTrue(new EmptyContentPolicy().getAllowedKeys(null).isEmpty());
        assertTrue(new EmptyContentPolicy().getRequiredKeys(null).isEmpty());
    }
}
