// Stand-in for the ads SDK's repackaged fixed-length splitter strategy (not served): cuts text into pieces of at most `length` characters.
package app.datasource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.JsEventDispatcher;

public final class SplitStrategy {
    public final int length;

    public SplitStrategy(int length) {
        this.length = length;
    }

    public Iterator<String> split(JsEventDispatcher splitter, CharSequence text) {
        List<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += length) {
            pieces.add(text.subSequence(start, Math.min(text.length(), start + length)).toString());
        }
        return pieces.iterator();
    }
}
