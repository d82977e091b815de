// Stand-in for an ads SDK operation source type (not served): what a Registry keeps pending.
package operations;

public interface OperationSource {
}
