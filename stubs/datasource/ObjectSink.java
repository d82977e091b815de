// Stand-in for an ads SDK payload consumer (not served): takes one payload.
package datasource;

public interface ObjectSink {
    void dispatchPayload(Object payload);
}
