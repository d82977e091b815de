// Stand-in for the ads SDK's click navigation handler (not served): its tracking settings and the navigation call.
package datasource;

public interface NavigationHandler {
    TrackingConfig getSettings();

    void navigate(String url, Object extras, int source);
}
