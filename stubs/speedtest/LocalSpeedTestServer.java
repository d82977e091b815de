// Stand-in for a public speed-test server (none reachable here): HTTPS on localhost serving the config, a server list naming itself, random files, upload and ping.
package speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import net.dalvetix.SpeedTestState;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves /speedtest-config.php (client position), /speedtest-servers-static.php (one server: itself),
 * /speedtest/randomWxH.jpg (W*H*2 random bytes; also /speedtest//randomWxH.jpg, as DownloadThread's base
 * ends in a slash) and /speedtest/upload.php (reads the posted bytes); PingTest times TCP connects to its
 * port. Its key and self-signed certificate (localhost, 127.0.0.1) are in {@link #KEYSTORE}, which runs
 * and tests also take as their trust store.
 */
public final class LocalSpeedTestServer {
    public static final String KEYSTORE = "stubs/speedtest/localhost.p12";
    public static final String PASSWORD = "speedtest";
    private static final Pattern RANDOM = Pattern.compile("/speedtest/+random(\\d+)x(\\d+)\\.jpg");

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpsServer server;

    private LocalSpeedTestServer() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(executor);
        // Client address and position are fixed here, whereas the public config reports the
        // requesting client's own address and location.
        server.createContext("/speedtest-config.php", exchange -> reply(exchange, 200,
                "<settings><client ip=\"127.0.0.1\" lat=\"52.52\" lon=\"13.40\" isp=\"localhost\"/></settings>"));
        // Only this server is listed, whereas the public list names many servers.
        server.createContext("/speedtest-servers-static.php", exchange -> reply(exchange, 200,
                "<settings><servers><server url=\"https://localhost:" + port() + "/speedtest/upload.php\""
                        + " lat=\"52.53\" lon=\"13.41\" name=\"Localhost\" country=\"Local\" cc=\"LO\""
                        + " sponsor=\"LocalSpeedTestServer\" id=\"1\" host=\"localhost:" + port() + "\"/></servers></settings>"));
        server.createContext("/speedtest/upload.php", exchange -> {
            long size = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) != -1; ) size += n;
            }
            reply(exchange, 200, "size=" + size);
        });
        server.createContext("/speedtest/", LocalSpeedTestServer::random);
        server.start();
    }

    /** Starts a server and points SpeedTestState at it. */
    public static LocalSpeedTestServer start() throws Exception {
        LocalSpeedTestServer server = new LocalSpeedTestServer();
        System.setProperty(SpeedTestState.BASE_URL_PROPERTY, "https://localhost:" + server.port());
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static void random(HttpExchange exchange) throws IOException {
        Matcher size = RANDOM.matcher(exchange.getRequestURI().getPath());
        if (!size.matches()) {
            reply(exchange, 404, "Not found");
            return;
        }
        // Random bytes are sent rather than a JPEG image, unlike the public random files.
        long left = Long.parseLong(size.group(1)) * Long.parseLong(size.group(2)) * 2;
        exchange.sendResponseHeaders(200, left);
        byte[] buffer = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (int n; left > 0; left -= n) {
                n = (int) Math.min(buffer.length, left);
                ThreadLocalRandom.current().nextBytes(buffer);
                out.write(buffer, 0, n);
            }
        }
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
