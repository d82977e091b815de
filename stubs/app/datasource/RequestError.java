// Stand-in for the ads SDK's repackaged network request error (not served): an exception carrying the failure message.
package app.datasource;

public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
