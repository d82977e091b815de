/*
 * Checks that FrameLimitStrategy caps stack traces at 1024 frames, and that ThrowableSnapshot
 * applies the cap while copying the cause chain.
 */
package app.trace;

import static org.junit.Assert.*;

import org.junit.Test;

public class FrameLimitStrategyTest {
    static StackTraceElement[] frames(int n) {
        StackTraceElement[] f = new StackTraceElement[n];
        for (int i = 0; i < n; i++) f[i] = new StackTraceElement("C", "m" + i, null, i);
        return f;
    }

    @Test
    public void keepsHeadAndTailAndSnapshotsCauseChain() {
        StackTraceElement[] in = frames(1100);
        StackTraceElement[] out = new FrameLimitStrategy().trimStackTrace(in);
        // 1100 frames keep the first 512 (0 to 511) and the last 512, which start at 1100 - 512 =
        // 588. A trace already at 1024 comes back as the same array.
        assertEquals(1024, out.length);
        assertSame(in[511], out[511]);
        assertSame(in[588], out[512]);
        assertSame(in[1099], out[1023]);
        StackTraceElement[] small = frames(1024);
        assertSame(small, new FrameLimitStrategy().trimStackTrace(small));

        Exception e = new Exception("outer", new IllegalStateException("inner"));
        e.setStackTrace(in);
        ThrowableSnapshot s = new ThrowableSnapshot(e, new FrameLimitStrategy());
        assertEquals(1024, s.stackTrace.length);
        assertEquals("java.lang.IllegalStateException", s.cause.className);
        assertEquals("inner", s.cause.message);
        // The inner exception has no cause, so the copied chain ends in null.
        assertNull(s.cause.cause);
    }
}
