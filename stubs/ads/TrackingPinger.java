// Stand-in for the ads SDK's tracking pinger (not served): sends a GET to the URL on a background thread.
package ads;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class TrackingPinger {
    public static void ping(Context context, String userAgent, String url) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (!userAgent.isEmpty()) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                Log.w("Ads", "Ping failed: " + url, e);
            }
        }).start();
    }
}
