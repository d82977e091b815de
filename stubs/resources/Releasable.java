// Stand-in for an SDK resource (not served): released when no longer needed.
package resources;

public interface Releasable {
    void release();
}
