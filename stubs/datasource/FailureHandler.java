// Stand-in for an ads SDK failure hook (not served): called when a failure is handled.
package datasource;

public interface FailureHandler {
    void handleFailure();
}
