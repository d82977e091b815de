// Stand-in for an ads SDK collector (not served): only created by JsEventDispatcher.createDefault.
package collect;

public final class Collector {
}
