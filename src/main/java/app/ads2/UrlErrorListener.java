/*
 * Error callback for one URL request: it logs the URL together with the error text, then completes
 * the stored callback with null, so a failed load reaches the callback as a null result.
 */
package app.ads2;

import app.datasource.AdLogBase;
import app.datasource.RequestError;
import app.datasource.RequestErrorListener;

public final class UrlErrorListener implements RequestErrorListener {
    public final UrlLoadCallback callback;
    public final String url;

    public UrlErrorListener(String str, UrlLoadCallback urlLoadCallback) {
        this.url = str;
        this.callback = urlLoadCallback;
    }

    @Override // app.datasource.RequestErrorListener
    public final void onError(RequestError error) {
        AdLogBase.logError("Failed to load URL: " + this.url + "\n" + error.toString());
        this.callback.complete(null);
    }
}
