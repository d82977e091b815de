// Stand-in for an ads SDK target type (not served): only checked by JsEventDispatcher.dispatchTo.
package datasource;

public interface IgnoredTarget {
}
