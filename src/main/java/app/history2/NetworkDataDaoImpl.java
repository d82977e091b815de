/*
 * Room data access for network_data rows. getAll runs a newest-first query (id descending) and
 * maps each cursor row to a NetworkData. insert writes one row through the insertion adapter
 * inside a transaction. Both run their work directly when the database is open and already in a
 * transaction, and otherwise hand it to CoroutinesRoom.execute; only the read passes a
 * cancellation signal. Checked exceptions leave both methods unwrapped through rethrow.
 */
package app.history2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NetworkDataDaoImpl implements NetworkDataDao {
    public final RoomDatabase database;
    public final NetworkDataInsertionAdapter insertionAdapter;

    public NetworkDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Bound to the same database whose transaction insert opens around it.
        this.insertionAdapter = new NetworkDataInsertionAdapter(roomDatabase);
        new NetworkDataDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object getAll(Continuation<? super List<NetworkData>> continuation) {
        try {
            // The query takes no bind arguments, hence 0. It is released in the callable's finally
            // block, after the cursor closes.
            final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM network_data ORDER BY id DESC", 0);
            final CancellationSignal signal = new CancellationSignal();
            RoomDatabase db = this.database;
            Callable callable = new Callable() {
                @Override
                public final Object call() {
                    Cursor cursor = DBUtil.query(NetworkDataDaoImpl.this.database, acquire, false, signal);
                    try {
                        // Column positions are looked up once by name, so a missing column throws
                        // before any row is read.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int pingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ping");
                        int downloadSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSpeed");
                        int uploadSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadSpeed");
                        // Sized to the row count. An empty table yields an empty list, never null.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new NetworkData(cursor.getInt(idIndex), cursor.getString(dateIndex), cursor.getString(pingIndex), cursor.getString(downloadSpeedIndex), cursor.getString(uploadSpeedIndex)));
                        }
                        // The cursor is closed and the query released in finally even when mapping
                        // fails, for example when a NULL text column reaches NetworkData's null
                        // checks.
                        return arrayList;
                    } finally {
                        cursor.close();
                        acquire.release();
                    }
                }
            };
            if (!db.isOpen() || !db.inTransaction()) {
                // Cancelling the caller cancels the SQLite signal as well.
                return CoroutinesRoom.execute(db, false, signal, callable, continuation);
            }
            // Already inside an open transaction, so the callable runs synchronously on the
            // calling thread as part of that transaction.
            return callable.call();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, propagates unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object insert(final NetworkData networkData, Continuation<? super Unit> continuation) {
        try {
            RoomDatabase db = this.database;
            Callable callable = new Callable() {
                @Override
                public final Object call() {
                    // setTransactionSuccessful runs only if the insert returns, so a failing
                    // insert, such as a duplicate id under INSERT OR ABORT, is rolled back by
                    // endTransaction in finally.
                    NetworkDataDaoImpl.this.database.beginTransaction();
                    try {
                        NetworkDataDaoImpl.this.insertionAdapter.insert(networkData);
                        NetworkDataDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        NetworkDataDaoImpl.this.database.endTransaction();
                    }
                }
            };
            Object result;
            if (db.isOpen() && db.inTransaction()) {
                // Inside an existing transaction, the insert runs at once as a nested transaction
                // and returns Unit without suspending.
                callable.call();
                result = Unit.INSTANCE;
            } else {
                // Otherwise the call suspends until Room has run the callable.
                result = CoroutinesRoom.execute(db, true, callable, continuation);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
