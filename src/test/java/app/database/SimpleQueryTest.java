/*
 * Verifies that SimpleQuery returns its SQL and binds nothing. The proxy program throws on any
 * method call, so bindArgs passes only if it never touches the program.
 */
package app.database;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class SimpleQueryTest {
    @Test
    public void givesItsSqlAndBindsNothing() {
        SimpleQuery q = new SimpleQuery("SELECT 1");
        assertEquals("SELECT 1", q.getSql());
        q.bindArgs((SqliteProgram) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SqliteProgram.class}, (p, m, a) -> { throw new AssertionError(m.getName()); }));
    }
}
