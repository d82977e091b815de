// Stand-in for an ads SDK context source (not served): gives a context.
package loader;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
