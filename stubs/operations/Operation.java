// Stand-in for an ads SDK operation type (not served): only named by UnsubscribeListener.
package operations;

public interface Operation {
}
