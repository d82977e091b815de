/*
 * Blocks with Thread.sleep, so it has to run off the UI thread; as a Kotlin no-argument function
 * it returns Unit. It reads server URLs, server details and the location from the fragment's
 * SpeedTestState. From the chosen server it builds the three test objects and drives them in a
 * one-second polling loop. All UI work is posted with runOnUiThread, and only while the fragment
 * is added.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import app.result.NoServerRunnable;
import app.util.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.dalvetix.DownloadThread;
import net.dalvetix.PingTest;
import net.dalvetix.SpeedTestState;
import net.dalvetix.UploadTest;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Waits for the server list, picks the closest server that is not excluded and runs the
 * ping, download and upload tests one after another while posting progress to the fragment.
 */
public final class SpeedTestTask extends Lambda implements Function0 {
    public final SpeedTestFrag fragment;
    public final DecimalFormat format;

    public SpeedTestTask(SpeedTestFrag fragment, DecimalFormat format) {
        super(0);
        this.fragment = fragment;
        this.format = format;
    }

    @Override
    public final Object invoke() {
        try {
            SpeedTestFrag fragment = this.fragment;

            // Polls every 100 ms, at most 600 times, until the server list has loaded
            int attemptsLeft = 600;
            boolean ready;
            while (true) {
                SpeedTestState state = fragment.speedTestThread;
                // A null state counts as ready. The loop then ends at once, and the later null
                // checks lead to the no-server path.
                if (state == null || state.finished) {
                    ready = true;
                    break;
                }
                // 600 waits of 100 ms allow about 60 seconds before giving up.
                if (attemptsLeft > 0) {
                    attemptsLeft--;
                    Thread.sleep(100L);
                    continue;
                }
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new ToastRunnable(fragment));
                }
                // On timeout only the toast is posted; neither the reset nor NoServerRunnable
                // runs.
                ready = false;
                break;
            }

            if (ready) {
                SpeedTestState state = fragment.speedTestThread;
                Pair server = null;
                if (state != null) {
                    LinkedHashMap urls = state.serverUrls;
                    LinkedHashMap details = state.serverDetails;
                    if (urls != null && details != null) {
                        double latitude = state.latitude;
                        double longitude = state.longitude;

                        // Skips servers whose detail at index 5 is in the excluded set
                        ArrayList candidates = new ArrayList<>();
                        for (Object key : urls.keySet()) {
                            int id = ((Number) key).intValue();
                            HashSet excluded = fragment.excludedServers;
                            List info = (List) details.get(id);
                            // info.get(5) needs at least six entries per detail list. A missing
                            // detail passes null to contains, so that server is kept unless the
                            // excluded set holds null.
                            if (!CollectionsKt.contains(excluded, info != null ? (String) info.get(5) : null)) {
                                candidates.add(key);
                            }
                        }

                        // Picks the nearest candidate; an unknown distance ranks last
                        Iterator iterator = candidates.iterator();
                        Object closest;
                        // An empty candidate list leaves closest null and ends on the no-server
                        // path.
                        if (!iterator.hasNext()) {
                            closest = null;
                        } else {
                            closest = iterator.next();
                            // With one candidate, no distance is computed. With more, only a
                            // strictly smaller distance replaces the best one, so ties keep the
                            // earlier key in map order.
                            if (iterator.hasNext()) {
                                Double firstDistance = fragment.computeDistance(latitude, longitude, (List) details.get(((Number) closest).intValue()));
                                double bestDistance = firstDistance != null ? firstDistance.doubleValue() : Double.MAX_VALUE;
                                do {
                                    Object candidate = iterator.next();
                                    Double distance = fragment.computeDistance(latitude, longitude, (List) details.get(((Number) candidate).intValue()));
                                    double candidateDistance = distance != null ? distance.doubleValue() : Double.MAX_VALUE;
                                    // For example, distances 5.0, 3.0 and 3.0 pick the second
                                    // candidate.
                                    if (Double.compare(bestDistance, candidateDistance) > 0) {
                                        bestDistance = candidateDistance;
                                        closest = candidate;
                                    }
                                } while (iterator.hasNext());
                            }
                        }

                        // This cast requires the URL map keys to be Integer; any other Number type
                        // throws ClassCastException.
                        Integer closestId = (Integer) closest;
                        if (closestId != null) {
                            String url = (String) urls.get(closestId);
                            if (url != null) {
                                // ignoreCase is false, so only the lowercase prefix matches, and
                                // every occurrence in the string is replaced.
                                String secureUrl = StringsKt.replace(url, "http://", "https://", false);
                                List info = (List) details.get(closestId);
                                if (info != null) {
                                    server = new Pair<>();
                                    server.first = secureUrl;
                                    server.second = info;
                                }
                            }
                        }
                    }
                }

                if (server != null) {
                    String url = (String) server.first;
                    List info = (List) server.second;
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new ResetResultsRunnable(fragment));
                    }
                    // The ping target comes from detail index 6, with every :8080 removed; the
                    // list therefore needs at least seven entries.
                    PingTest pingTest = new PingTest(StringsKt.replace((String) info.get(6), ":8080", "", false));
                    // The download test uses the server URL with its last path segment removed
                    DownloadThread downloadTest = new DownloadThread(StringsKt.replace(url, (String) CollectionsKt.last(StringsKt.split(url, new String[]{"/"}, false, 0)), "", false));
                    // The upload test gets the full https URL. The download URL above differs: for
                    // .../speedtest/upload.php it becomes .../speedtest/, and every occurrence of
                    // that last segment is removed, not just the final one.
                    UploadTest uploadTest = new UploadTest(url);
                    DecimalFormat format = this.format;

                    // The flags make each start() run once. Each later phase starts only after the
                    // previous one reports finished, on a loop pass at most one second later.
                    boolean downloadStarted = false;
                    boolean uploadStarted = false;
                    boolean pingStarted = false;
                    // Starts each test after the previous one finished and refreshes the UI every second
                    while (true) {
                        if (!pingStarted) {
                            pingTest.start();
                            pingStarted = true;
                        }
                        if (pingTest.finished && !downloadStarted) {
                            downloadTest.start();
                            downloadStarted = true;
                        }
                        if (downloadTest.finished && !uploadStarted) {
                            uploadTest.start();
                            uploadStarted = true;
                        }
                        // Progress is posted on every pass, including the first one, just after
                        // the ping test starts.
                        if (fragment.isAdded()) {
                            fragment.requireActivity().runOnUiThread(new UpdateResultsRunnable(fragment, format, pingTest, downloadTest, uploadTest));
                        }
                        // The loop returns only when the upload test finishes, or when an
                        // exception such as an interrupted sleep escapes.
                        if (uploadTest.finished) {
                            if (fragment.isAdded()) {
                                fragment.requireActivity().runOnUiThread(new FinishTestRunnable(fragment, format, pingTest, downloadTest, uploadTest));
                            }
                            return Unit.INSTANCE;
                        }
                        Thread.sleep(1000L);
                    }
                }

                // Reached when no usable server was found: the state, maps, candidate, URL or
                // detail list was missing.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new ToastRunnable(fragment));
                }
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new NoServerRunnable(fragment));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, including InterruptedException from sleep, reaches the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original exception object is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
