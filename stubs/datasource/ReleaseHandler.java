// Stand-in for an SDK release callback (not served): releases the given object.
package datasource;

public interface ReleaseHandler {
    void release(Object obj);
}
