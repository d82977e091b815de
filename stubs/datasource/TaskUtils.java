// Stand-in for the ads SDK's repackaged future utilities (not served): wraps a value as an already-available result.
package datasource;

public final class TaskUtils {
    public static ParseResult forResult(Object value) {
        return new ParseResult(value);
    }
}
