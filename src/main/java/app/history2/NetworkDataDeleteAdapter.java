/*
 * Shared Room statement that deletes every row of network_data; it takes no arguments.
 */
package app.history2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NetworkDataDeleteAdapter extends SharedSQLiteStatement {
    public NetworkDataDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM network_data";
    }
}
