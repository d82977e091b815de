/*
 * A fixed SQL query with no parameters: the text is null-checked at construction, getSql returns
 * it unchanged, and bindArgs binds nothing.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleQuery implements SqlQuery {
    public final String query;

    @Override // database.SqlQuery
    public void bindArgs(SqliteProgram sqliteProgram) {
    }

    public SimpleQuery(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        this.query = str;
    }

    @Override // database.SqlQuery
    public String getSql() {
        return this.query;
    }
}
