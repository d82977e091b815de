/*
 * Runs the net.dalvetix measurement threads directly, with no Android screen involved. One server
 * is started for the whole class and stopped after its last test. Each test starts a thread, waits
 * for it through run, and checks its finished flag and measured figure.
 */
package net.dalvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import speedtest.LocalSpeedTestServer;

// Download and upload against the local HTTPS server, addressed as SpeedTestTask addresses them; all three against a stopped one.
public class SpeedMeasureTest {
    private static LocalSpeedTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalSpeedTestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String uploadUrl(int port) {
        return "https://localhost:" + port + "/speedtest/upload.php";
    }

    /**
     * Waits at most 30 s; a thread still running after that is returned anyway, and the finished
     * assertion then fails.
     */
    private static <T extends Thread> T run(T test) throws InterruptedException {
        test.start();
        test.join(30_000);
        return test;
    }

    @Test
    public void downloadFromTheUploadUrlsFolderHasSpeed() throws Exception {
        // SpeedTestTask's base: the upload URL without its last segment, so it ends in a slash
        DownloadThread download = run(new DownloadThread(uploadUrl(server.port()).replace("upload.php", "")));
        assertTrue(download.finished);
        assertTrue(download.getSpeed() > 0);
    }

    @Test
    public void uploadHasSpeed() throws Exception {
        UploadTest upload = run(new UploadTest(uploadUrl(server.port())));
        assertTrue(upload.finished);
        assertTrue(upload.getSpeed() > 0);
    }

    @Test
    public void unreachableServerFinishesEverythingEmpty() throws Exception {
        // A second server is started and stopped at once, leaving nothing to answer on its port,
        // while the class server keeps running for the other tests.
        LocalSpeedTestServer gone = LocalSpeedTestServer.start();
        gone.stop();
        PingTest ping = run(new PingTest("localhost:" + gone.port()));
        assertTrue(ping.finished);
        // Refused connections leave the figures at exactly zero instead of throwing, and ping,
        // download and upload all still set finished.
        assertEquals(0.0, ping.ping, 0);
        DownloadThread download = run(new DownloadThread("https://localhost:" + gone.port() + "/speedtest/"));
        assertTrue(download.finished);
        assertEquals(0.0, download.getSpeed(), 0);
        UploadThread upload = run(new UploadThread(new URL(uploadUrl(gone.port()))));
        assertTrue(upload.finished);
        assertEquals(0.0, upload.getSpeed(), 0);
    }
}
