// Stand-in for the ads SDK's ad web view bridge (not served): a JS event target that also takes events with options.
package datasource;

public interface JsWebView extends JsEventTarget {
    void dispatchEventWithOptions(String name, Options options);
}
