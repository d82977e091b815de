/*
 * Runs on its own thread. It parses the host, then makes five TCP connects, each with a 5-second
 * timeout, and times each one from start to connected. After every sample, ping holds the running
 * mean, so a watcher can read it before finished is set.
 */
package net.dalvetix;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Round-trip time to a host ("name", port 8080, or "name:port"), timed over a few TCP connects:
 * ping holds the mean so far in ms, then finished is set, also when the host can't be reached.
 */
public class PingTest extends Thread {
    public volatile double ping;
    public volatile boolean finished;
    private final String host;

    public PingTest(String host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // The last colon splits name from port: "name:9000" gives port 9000, and "name" alone
            // gives port 8080. A non-numeric port throws, and the catch below takes it.
            int colon = host.lastIndexOf(':');
            InetSocketAddress address = colon < 0 ? new InetSocketAddress(host, 8080)
                    : new InetSocketAddress(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1)));
            double total = 0;
            for (int samples = 1; samples <= 5; samples++) {
                try (Socket socket = new Socket()) {
                    long start = System.nanoTime();
                    socket.connect(address, 5000);
                    // Nanoseconds divided by 1e6 give milliseconds. Connects of 10, 20 and 30 ms
                    // leave ping at 10, 15 and then 20.
                    total += (System.nanoTime() - start) / 1e6;
                }
                ping = total / samples;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the catch, so it is set even when parsing or a connect fails. In that case
        // ping keeps the mean of the samples taken before the failure, or 0 if there were none.
        finished = true;
    }
}
