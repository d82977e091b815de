/*
 * Abstracts an SQLite connection: compiling statements, executing raw SQL, running queries with or
 * without a cancellation signal, and controlling transactions and connection state. It is
 * Closeable.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    SqliteStatement compileStatement(String str);

    void execSql(String str);

    void beginTransaction();

    void endTransaction();

    void releaseConnection();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    Cursor query(SqlQuery sqlQuery);

    Cursor queryWithCancel(SqlQuery sqlQuery, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
