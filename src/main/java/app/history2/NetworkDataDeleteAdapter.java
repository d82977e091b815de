package app.history2;

import app.room.Database;
import app.room.SharedStatement;

public final class NetworkDataDeleteAdapter extends SharedStatement {
    public NetworkDataDeleteAdapter(Database roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so this removes every row.
        return "DELETE FROM network_data";
    }
}
