/*
 * Pins Pair's value semantics. equals and hashCode compare first and second null-safely, and two
 * null fields hash to 0. A String does not equal a pair, and toString prints both values separated
 * by a space inside Pair{}.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PairTest {
    static Pair<String, Integer> pair(String f, Integer s) {
        Pair<String, Integer> p = new Pair<>();
        p.first = f;
        p.second = s;
        return p;
    }

    @Test
    public void equalsAndHashCodeCompareFieldsNullSafely() {
        assertEquals(pair("a", 1), pair("a", 1));
        assertEquals(pair("a", 1).hashCode(), pair("a", 1).hashCode());
        assertEquals(pair(null, null), pair(null, null));
        assertEquals(0, pair(null, null).hashCode());
        assertNotEquals(pair("a", 1), pair("a", 2));
        assertNotEquals(pair(null, 1), pair("a", 1));
        assertNotEquals(pair("a", 1), "a");
        assertEquals("Pair{a 1}", pair("a", 1).toString());
    }
}
