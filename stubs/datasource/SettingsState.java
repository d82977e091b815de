// Stand-in for the ads SDK's settings-fetch state (not served): records whether the fetch succeeded and gives that outcome as the result.
package datasource;

public final class SettingsState {
    private boolean successful;

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public Object toResult() {
        return Boolean.valueOf(successful);
    }
}
