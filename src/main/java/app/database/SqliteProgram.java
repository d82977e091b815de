/*
 * Binds blobs, doubles, longs, nulls and strings to indexed parameters of a compiled SQL program.
 */
package app.database;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindBlob(int i, byte[] bArr);

    void bindDouble(int i, double d);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);
}
