// Stand-in for the ads SDK's event options (not served): passed through to JsWebView.dispatchEventWithOptions.
package datasource;

public class Options {
}
