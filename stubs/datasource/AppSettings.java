// Stand-in for the ads SDK's app settings (not served): the settings JSON and when it was last fetched.
package datasource;

public final class AppSettings {
    public final String json;
    public long lastFetchTime;

    public AppSettings(String json, long lastFetchTime) {
        this.json = json;
        this.lastFetchTime = lastFetchTime;
    }
}
