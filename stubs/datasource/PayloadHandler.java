// Stand-in for an ads SDK consumer (not served): accepts one payload.
package datasource;

public interface PayloadHandler {
    void accept(Object payload);
}
