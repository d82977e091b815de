// Stand-in for an SDK merged factory class (not served): kind selects what it makes.
package datasource;

public final class ObjectFactory {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }
}
