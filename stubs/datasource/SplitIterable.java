// Stand-in for the ads SDK's repackaged splitter iterable (not served): iterates the pieces the splitter's strategy cuts.
package datasource;

import java.util.Iterator;

import app.core.JsEventDispatcher;
import app.datasource.SplitStrategy;

public final class SplitIterable implements Iterable<String> {
    private final JsEventDispatcher splitter;
    private final CharSequence text;

    public SplitIterable(JsEventDispatcher splitter, CharSequence text) {
        this.splitter = splitter;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        return ((SplitStrategy) splitter.extra).split(splitter, text);
    }
}
