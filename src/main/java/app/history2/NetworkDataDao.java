/*
 * Suspending data access for stored measurements: read every row, or insert a single row.
 */
package app.history2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface NetworkDataDao {
    Object getAll(Continuation<? super List<NetworkData>> continuation);

    Object insert(NetworkData networkData, Continuation<? super Unit> continuation);
}
