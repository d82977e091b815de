/*
 * Checks that the strategy attaches the second exception as suppressed on the first, and throws
 * NullPointerException when the second is null.
 */
package app.error;

import static org.junit.Assert.*;

import org.junit.Test;

public class AddSuppressedStrategyTest {
    @Test
    public void addsSuppressedAndRejectsNull() {
        Exception cause = new Exception();
        Exception other = new Exception();
        new AddSuppressedStrategy().addSuppressed(cause, other);
        assertArrayEquals(new Throwable[]{other}, cause.getSuppressed());
        assertThrows(NullPointerException.class, () -> new AddSuppressedStrategy().addSuppressed(cause, null));
    }
}
