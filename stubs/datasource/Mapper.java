// Stand-in for an ads SDK function type (not served): what JsEventDispatcher(Mapper) keeps as extra.
package datasource;

public interface Mapper {
}
