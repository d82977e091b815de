// Stand-in for an ads SDK unsubscribe callback (not served): told when an operation unsubscribes.
package operations;

public interface UnsubscribeListener {
    void onUnsubscribe(Operation operation);
}
