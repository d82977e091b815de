// Stand-in for an ads SDK default singleton (not served): the value JsEventDispatcher(Mapper) keeps as webView.
package datasource;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
