/*
 * A compiled statement that runs an update or delete, or queries a single long value.
 */
package app.database;

public interface SqliteStatement extends SqliteProgram {
    int executeUpdateDelete();

    long simpleQueryForLong();
}
