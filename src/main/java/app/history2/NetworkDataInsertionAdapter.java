/*
 * Room insertion statement for network_data: bind copies the five fields of one NetworkData into
 * the five placeholders, in column order.
 */
package app.history2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NetworkDataInsertionAdapter extends EntityInsertionAdapter {
    public NetworkDataInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL. With OR ABORT, a conflicting row makes the statement
        // fail instead of replacing the existing row.
        return "INSERT OR ABORT INTO `network_data` (`id`,`date`,`ping`,`downloadSpeed`,`uploadSpeed`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        NetworkData networkData = (NetworkData) obj;
        statement.bindLong(1, networkData.id);
        statement.bindString(2, networkData.date);
        statement.bindString(3, networkData.ping);
        statement.bindString(4, networkData.downloadSpeed);
        statement.bindString(5, networkData.uploadSpeed);
    }
}
