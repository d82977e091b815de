// Stand-in for an ads SDK factory (not served): makes one object.
package inject;

public interface ViewFactory {
    Object createView();
}
