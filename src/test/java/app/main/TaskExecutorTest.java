/*
 * Checks that TaskExecutor runs disk work, and MainExecutor runs its work, off the test's main
 * thread, and that posted work runs on the main looper.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {
    @Test
    public void runsIoTasksOffMainAndPostsToMain() throws Exception {
        TaskExecutor ex = TaskExecutor.getInstance();
        assertTrue(ex.isMainThread());
        CompletableFuture<Boolean> io = new CompletableFuture<>();
        ex.executeOnDiskIO(() -> io.complete(ex.isMainThread()));
        // The future is completed on the worker, so get waits here up to five seconds for its
        // answer.
        assertFalse(io.get(5, TimeUnit.SECONDS));
        CompletableFuture<Boolean> viaMainExecutor = new CompletableFuture<>();
        MainExecutor.instance.execute(() -> viaMainExecutor.complete(ex.isMainThread()));
        assertFalse(viaMainExecutor.get(5, TimeUnit.SECONDS));

        AtomicBoolean posted = new AtomicBoolean();
        ex.postToMainThread(() -> posted.set(ex.isMainThread()));
        // Posted work runs when the shadow main looper is idled, here on the test thread, which is
        // the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted.get());
    }
}
