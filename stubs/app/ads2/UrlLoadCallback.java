// Stand-in for the ads SDK's URL load callback (not served): receives the loaded result, or null on failure.
package app.ads2;

public interface UrlLoadCallback {
    void complete(Object result);
}
