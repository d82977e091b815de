/*
 * Drives the speed-test and history screens under Robolectric. The first test runs a full
 * measurement against the local server and checks three things: the live figures change, the
 * screen resets, and exactly one row reaches the database with the same texts. The second stops a
 * server first so the run fails with a toast. The other two either seed the history table or leave
 * it empty, then check the list or its empty text. Since results arrive asynchronously, each test
 * polls with short sleeps and AppStart.idle until the expected view state appears.
 */
package com.pellezo.lte4g5g.onlymode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;
import com.pellezo.lte4g5g.onlymode.ui.SpeedTestHistoryFrag;
import com.pellezo.lte4g5g.onlymode.ui.speedtesthistory.NetworkDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.databinding.SpeedTestBinding;
import app.history2.NetworkData;
import app.history2.NetworkDataDao;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import speedtest.LocalSpeedTestServer;

/** The speed test against the local server, and the history it feeds. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestFlowTest {
    @After
    public void end() {
        AppStart.end();
    }

    /**
     * Looks the DAO up again on every call, through NetworkDatabase.getInstance on the application
     * Robolectric set up for the current test.
     */
    private static NetworkDataDao dao() {
        return NetworkDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).networkDao();
    }

    /**
     * Bridges to the suspending getAll: runBlocking runs the lambda on the calling thread until
     * the DAO returns, and the cast is unchecked because runBlocking returns Object when called
     * from Java.
     */
    private static List<NetworkData> stored() throws InterruptedException {
        return (List<NetworkData>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao().getAll(c));
    }

    /**
     * True once the label has left its exact starting text, for example "12 ms" against a zero of
     * "0 ms"; any other text counts, an empty one included.
     */
    private static boolean shows(TextView label, String zero) {
        return !label.getText().toString().equals(zero);
    }

    @Test
    public void letsGoMeasuresLiveAndStoresTheResult() throws Exception {
        // The server is stopped in the finally block even when an assertion fails.
        LocalSpeedTestServer server = LocalSpeedTestServer.start();
        try {
            SpeedTestFrag test = AppStart.open(R.id.speedTestFrag);
            SpeedTestBinding screen = test.binding;
            // The click hides the button and shows the status line at once, before any figure
            // arrives.
            screen.letsGoBtn.performClick();
            assertEquals(View.GONE, screen.letsGoBtn.getVisibility());
            assertEquals(View.VISIBLE, screen.statusTv.getVisibility());
            boolean ping = false, download = false, upload = false;
            // Polls up to 600 rounds of a 100 ms sleep and AppStart.idle(100), so at least a
            // minute of sleep; the loop ends as soon as the button is visible again, which marks
            // the end of the run.
            for (int i = 0; i < 600 && screen.letsGoBtn.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(100);
                AppStart.idle(100);
                // Figures are sampled only while the button is still hidden, so texts shown after
                // the run count for nothing; the |= keeps a flag true once it was seen.
                if (screen.letsGoBtn.getVisibility() != View.VISIBLE) {
                    ping |= shows(screen.pingTv, "0 ms");
                    download |= shows(screen.downloadTv, "0 Mbps");
                    upload |= shows(screen.uploadTv, "0 Mbps");
                }
            }
            assertTrue("live figures while running", ping && download && upload);
            assertEquals("Restart Test", screen.letsGoBtn.getText().toString());
            assertTrue(screen.letsGoBtn.isEnabled());
            assertEquals(View.GONE, screen.statusTv.getVisibility());
            // A needle still at 0f rotation fails here, so the gauge must have moved.
            assertTrue(screen.needleIv.getRotation() != 0f);

            // The row may not be written yet, so the DAO is read again up to 100 times with
            // AppStart.idle(10) between reads until it is non-empty.
            List<NetworkData> rows = stored();
            for (int i = 0; i < 100 && rows.isEmpty(); i++) {
                AppStart.idle(10);
                rows = stored();
            }
            // Exactly one row is allowed, and its stored strings must equal the final label texts
            // character for character.
            assertEquals(1, rows.size());
            assertEquals(screen.pingTv.getText().toString(), rows.get(0).ping);
            assertEquals(screen.downloadTv.getText().toString(), rows.get(0).downloadSpeed);
            assertEquals(screen.uploadTv.getText().toString(), rows.get(0).uploadSpeed);
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerShowsNoConnectionAndRestoresTheScreen() throws Exception {
        // Starting the local server and stopping it at once leaves nothing serving, so the
        // screen's requests fail.
        LocalSpeedTestServer.start().stop();
        SpeedTestFrag test = AppStart.open(R.id.speedTestFrag);
        Thread.sleep(500); // the server list fetch fails
        // The click comes after the failed fetch, so the run starts with no server to measure
        // against.
        test.binding.letsGoBtn.performClick();
        // Up to 100 rounds of 50 ms sleep, about five seconds, until the button comes back.
        for (int i = 0; i < 100 && test.binding.letsGoBtn.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            AppStart.idle(0);
        }
        assertEquals("No Connection...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, test.binding.letsGoBtn.getVisibility());
        assertTrue(test.binding.letsGoBtn.isEnabled());
        assertEquals(View.GONE, test.binding.statusTv.getVisibility());
        // Unlike a finished run, which relabels the button "Restart Test", a failed one leaves the
        // starting label.
        assertEquals("Let's Go", test.binding.letsGoBtn.getText().toString());
    }

    @Test
    public void historyListsStoredResultsNewestFirst() throws Exception {
        // Goes from a fresh launch to the home screen and keeps its activity in AppStart.main
        // before any row is inserted.
        AppStart.main = AppStart.home(AppStart.launch()).get();
        // The earlier day goes in first, so a list kept in insertion order would show it on top
        // and fail the newest-first check.
        for (String day : new String[]{"2026-12-01", "2026-12-02"}) {
            NetworkData row = new NetworkData(0, day, "12 ms", "80 Mbps", "20 Mbps");
            // Each insert is awaited with runBlocking, so both rows exist before the history
            // screen opens.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao().insert(row, c));
        }
        SpeedTestHistoryFrag history = AppStart.open(R.id.speedTestHistoryFrag);
        RecyclerView list = history.getBinding().recyclerView;
        // An adapter still null after 100 rounds of 10 ms makes the item-count line throw a
        // NullPointerException.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            AppStart.idle(0);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null; measure(0, 0) passes unspecified
        // specs, then layout fixes a 1000 by 2000 px area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 0 must hold the later day with its download text, which shows the list is
        // ordered newest first.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-12-02", ((TextView) first.findViewById(R.id.dateTextView)).getText().toString());
        assertEquals("80 Mbps", ((TextView) first.findViewById(R.id.downloadTextView)).getText().toString());
        assertEquals(View.GONE, history.getBinding().noHistoryTv.getVisibility());
    }

    @Test
    public void emptyHistoryShowsOnlyTheNoHistoryText() throws Exception {
        // Relies on the table holding no rows, since this test inserts none; polls up to 100
        // rounds of 10 ms for the empty text.
        SpeedTestHistoryFrag history = AppStart.open(R.id.speedTestHistoryFrag);
        for (int i = 0; i < 100 && history.getBinding().noHistoryTv.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            AppStart.idle(0);
        }
        assertEquals(View.VISIBLE, history.getBinding().noHistoryTv.getVisibility());
        // With no rows, both the list and its column titles are hidden.
        assertEquals(View.GONE, history.getBinding().recyclerView.getVisibility());
        assertEquals(View.GONE, history.getBinding().titlesLayout.getVisibility());
    }
}
