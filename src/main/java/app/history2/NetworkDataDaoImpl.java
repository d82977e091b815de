package app.history2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.async.CancellableTask;
import app.async.CompletedExceptionally;
import app.async.Dispatcher;
import app.async.DisposableHandle;
import app.async.GlobalScope;
import app.async.Job;
import app.async.NonDisposableHandle;
import app.async.NotCompleted;
import app.continuation.Continuations;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.datasource.ResumeModes;
import app.dispatch.RoomDispatchers;
import app.kotlin.Unit;
import app.launch.BuildersKt;

import app.room.CancellationHandler;
import app.room.Database;
import app.room.PooledQuery;
import app.room.QueryJob;
import app.room.TransactionBlock;
import app.room.TransactionContextElement;
import app.room.util.Cursors;
import app.room.util.DbQueries;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs network_data statements on the database's dispatchers, or inline when an open transaction
 * is already active.
 */
public final class NetworkDataDaoImpl implements NetworkDataDao {
    public final Database database;
    public final NetworkDataInsertionAdapter insertionAdapter;

    public NetworkDataDaoImpl(Database roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new NetworkDataInsertionAdapter(roomDatabase);
        new NetworkDataDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object getAll(Continuation<? super List<NetworkData>> continuation) {
        try {
            int suspended = 0;
            // Returns the newest rows first. The pooled query takes no arguments and goes back to
            // the pool in the callable's finally block.
            final PooledQuery acquire = PooledQuery.acquire("SELECT * FROM network_data ORDER BY id DESC", 0);
            CancellationSignal signal = new CancellationSignal();
            Database db = this.database;
            Callable callable = new Callable() {
                @Override
                public final Object call() {
                    Cursor cursor = DbQueries.query(NetworkDataDaoImpl.this.database, acquire);
                    try {
                        int idIndex = Cursors.getColumnIndexOrThrow(cursor, "id");
                        int dateIndex = Cursors.getColumnIndexOrThrow(cursor, "date");
                        int pingIndex = Cursors.getColumnIndexOrThrow(cursor, "ping");
                        int downloadSpeedIndex = Cursors.getColumnIndexOrThrow(cursor, "downloadSpeed");
                        int uploadSpeedIndex = Cursors.getColumnIndexOrThrow(cursor, "uploadSpeed");
                        // The list is presized to the row count, so appending never resizes it.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new NetworkData(cursor.getInt(idIndex), cursor.getString(dateIndex), cursor.getString(pingIndex), cursor.getString(downloadSpeedIndex), cursor.getString(uploadSpeedIndex)));
                        }
                        return arrayList;
                    } finally {
                        // The cursor is closed and the query released even when a column lookup
                        // throws.
                        cursor.close();
                        acquire.release();
                    }
                }
            };
            // When the database is open and in a transaction, the query runs synchronously on this
            // thread. Otherwise it runs on the query dispatcher and the caller may suspend.
            if (!db.isOpen() || !db.inTransaction()) {
                TransactionContextElement transactionElement = continuation.getContext().get(TransactionContextElement.KEY);
                Dispatcher dispatcher = RoomDispatchers.queryDispatcher(db);
                CancellableTask task = new CancellableTask<>(Continuations.intercepted(continuation));
                DisposableHandle parentHandle = task.installParentHandle();
                // If the task finished before the parent handle was in place, drop the handle now
                // so it is not held after completion.
                if (parentHandle != null && !(task.getState() instanceof NotCompleted)) {
                    parentHandle.dispose();
                    CancellableTask.PARENT_HANDLE.set(task, NonDisposableHandle.INSTANCE);
                }
                Job job = BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, new QueryJob((Callable) callable, task, null), 2);
                // Cancelling the caller cancels the SQLite signal and the launched job together.
                task.invokeOnCancellation(new CancellationHandler(signal, job));
                boolean reusable = task.isReusable();
                AtomicIntegerFieldUpdater decisionUpdater = CancellableTask.DECISION;
                // Try to mark the task as suspended; a resumed task already holds its result.
                while (true) {
                    // Bits 29 and up hold the decision: 0 undecided, 2 already resumed, any other
                    // value means it already suspended. The low 29 bits are preserved.
                    int decision = decisionUpdater.get(task);
                    int state = decision >> 29;
                    if (state != 0) {
                        if (state != 2) {
                            throw new IllegalStateException("Already suspended".toString());
                        }
                        break;
                    }
                    // Adding 1 << 29 moves an undecided state to 1 (suspended) and keeps the low
                    // bits; for example 5 becomes 0x20000005.
                    if (CancellableTask.DECISION.compareAndSet(task, decision, (0x1fffffff & decision) + 536870912)) {
                        suspended = 1;
                        break;
                    }
                }
                // Suspended: the result will arrive later through the continuation, so return the
                // suspension marker.
                if (suspended != 0) {
                    if ((DisposableHandle) CancellableTask.PARENT_HANDLE.get(task) == null) {
                        task.installParentHandle();
                    }
                    if (reusable) {
                        task.releaseReusable();
                    }
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                if (reusable) {
                    task.releaseReusable();
                }
                // Resumed before suspending: the result is already in the task and is returned
                // synchronously.
                Object result = task.getState();
                if (result instanceof CompletedExceptionally) {
                    throw ((CompletedExceptionally) result).cause;
                }
                // If the parent job was cancelled in the meantime, the finished result is
                // discarded and the cancellation is thrown instead.
                if (ResumeModes.isCancellable(task.resumeMode)) {
                    Job parentJob = task.context.get(Job.Key.INSTANCE);
                    if (parentJob != null && !parentJob.isActive()) {
                        CancellationException e = parentJob.getCancellationException();
                        task.cancelCompletedResult(result, e);
                        throw e;
                    }
                }
                return task.getSuccessfulResult(result);
            }
            return callable.call();
        } catch (Throwable thrown) {
            // Checked exceptions propagate unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object insert(final NetworkData networkData, Continuation<? super Unit> continuation) {
        try {
            Database db = this.database;
            Callable callable = new Callable() {
                @Override
                public final Object call() {
                    // Each insert runs in its own transaction. endTransaction commits only if
                    // setTransactionSuccessful was reached and rolls back otherwise.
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
            // Inside an open transaction the insert runs inline and finishes at once. Otherwise
            // withContext may return COROUTINE_SUSPENDED.
            if (db.isOpen() && db.inTransaction()) {
                callable.call();
                result = Unit.INSTANCE;
            } else {
                TransactionContextElement transactionElement = continuation.getContext().get(TransactionContextElement.KEY);
                result = BuildersKt.withContext(RoomDispatchers.transactionDispatcher(db), new TransactionBlock((Callable) callable, null), continuation);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable escapes unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
