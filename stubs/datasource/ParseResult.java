// Stand-in for the ads SDK's repackaged immediate future (not served): an already-available value.
package datasource;

public final class ParseResult {
    public final Object value;

    public ParseResult(Object value) {
        this.value = value;
    }
}
