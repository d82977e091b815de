// Stand-in for an ads SDK dispatcher (not served): hands itself to a target.
package datasource;

public interface TargetDispatcher {
    void dispatchTo(Object target);
}
