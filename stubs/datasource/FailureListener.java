// Stand-in for the ads SDK's repackaged future callback (not served): told of a failure.
package datasource;

public interface FailureListener {
    void onFailure(Throwable throwable);
}
