/*
 * Callers read the SQL text, then let the query bind its arguments into the compiled program.
 */
package app.database;

/**
 * A query as its SQL text plus the arguments it binds into a compiled program.
 */
public interface SqlQuery {
    String getSql();

    void bindArgs(SqliteProgram sqliteProgram);
}
