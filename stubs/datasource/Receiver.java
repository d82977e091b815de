// Stand-in for an ads SDK receiver (not served): takes two strings.
package datasource;

public interface Receiver {
    void receive(String first, String second);
}
