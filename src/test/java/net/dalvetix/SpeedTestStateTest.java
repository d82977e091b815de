package net.dalvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import speedtest.LocalSpeedTestServer;

// Under Robolectric, as in the app: position and server list come over HTTPS from the local server.
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class SpeedTestStateTest {
    @Test
    public void fillsPositionAndServersFromTheList() throws Exception {
        LocalSpeedTestServer server = LocalSpeedTestServer.start();
        try {
            SpeedTestState state = new SpeedTestState();
            state.start();
            state.join(30_000);
            assertTrue(state.finished);
            assertEquals(52.52, state.latitude, 1e-9);
            assertEquals(13.40, state.longitude, 1e-9);
            String host = "localhost:" + server.port();
            assertEquals(Map.of(1, "https://" + host + "/speedtest/upload.php"), state.serverUrls);
            assertEquals(List.of("52.53", "13.41", "Localhost", "Local", "LocalSpeedTestServer", "1", host),
                    state.serverDetails.get(1));
        } finally {
            server.stop();
        }
    }
}
