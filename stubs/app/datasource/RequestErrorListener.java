// Stand-in for the ads SDK's repackaged request error listener (not served): told when a request fails.
package app.datasource;

public interface RequestErrorListener {
    void onError(RequestError error);
}
