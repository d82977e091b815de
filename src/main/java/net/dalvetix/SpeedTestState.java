/*
 * Runs on its own thread to read the client's latitude and longitude, then a list of servers, from
 * two XML documents under a base URL that a system property can override. run fetches the config
 * document first and the server document second, so a failure on the first means the second is
 * never requested. fetch opens an HTTP connection with timeouts, parses the body with the JDK DOM
 * parser and returns the matching elements. Results go into public fields that a caller reads once
 * finished is true.
 */
package net.dalvetix;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fetches the client position (speedtest-config.php, {@code <client lat lon>}) and the server list
 * (speedtest-servers-static.php, {@code <server url lat lon name country cc sponsor id host>}) from the
 * base URL in the system property {@value #BASE_URL_PROPERTY} (default https://www.speedtest.net),
 * then sets finished, also on failure, when the maps stay empty.
 */
public class SpeedTestState extends Thread {
    public static final String BASE_URL_PROPERTY = "net.dalvetix.speedtest.base";

    /**
     * Volatile and written after every other field, so a thread that reads it as true also sees
     * the coordinates and maps stored before it.
     */
    public volatile boolean finished;
    /** Upload URL per server id. */
    public LinkedHashMap<Integer, String> serverUrls = new LinkedHashMap<>();
    /** Per server id: [0] lat, [1] lon, [2] name, [3] country, [4] sponsor, [5] id, [6] host ("name:8080"). */
    public LinkedHashMap<Integer, List<String>> serverDetails = new LinkedHashMap<>();
    public double latitude;
    public double longitude;

    @Override
    public void run() {
        String base = System.getProperty(BASE_URL_PROPERTY, "https://www.speedtest.net");
        try {
            // If the config has no client element, item(0) is null and the getAttribute call below
            // throws; the catch still leads to finished with no servers fetched.
            Element client = (Element) fetch(base + "/speedtest-config.php", "client").item(0);
            latitude = Double.parseDouble(client.getAttribute("lat"));
            longitude = Double.parseDouble(client.getAttribute("lon"));
            NodeList servers = fetch(base + "/speedtest-servers-static.php", "server");
            for (int i = 0; i < servers.getLength(); i++) {
                Element server = (Element) servers.item(i);
                // The key is the parsed id, so "007" becomes 7 while index 5 of the details keeps
                // the text "007". A repeated id replaces the earlier value but keeps its first
                // place in iteration order. A non-numeric id throws and ends the loop, and the
                // servers already put stay in both maps.
                Integer id = Integer.valueOf(server.getAttribute("id"));
                serverDetails.put(id, Arrays.asList(server.getAttribute("lat"), server.getAttribute("lon"),
                        server.getAttribute("name"), server.getAttribute("country"), server.getAttribute("sponsor"),
                        server.getAttribute("id"), server.getAttribute("host")));
                serverUrls.put(id, server.getAttribute("url"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finished = true;
    }

    // The document's elements named tag
    private static NodeList fetch(String url, String tag) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds, so a connect or a single read waits at most 10
        // seconds. An HTTP error status makes getInputStream throw, and run catches that.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            // The whole body is parsed before the stream closes, so the returned list reads from
            // the in-memory document, in document order, after disconnect.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName(tag);
        } finally {
            connection.disconnect();
        }
    }
}
