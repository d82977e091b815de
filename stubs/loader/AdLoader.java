// Stand-in for the ads SDK's ad loader (not served): a loader for a context with its options.
package loader;

import android.content.Context;

public final class AdLoader {
    public final Context context;
    public final AdOptions options;

    public AdLoader(Context context, AdOptions options) {
        this.context = context;
        this.options = options;
    }
}
