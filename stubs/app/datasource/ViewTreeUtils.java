// Stand-in for the ads SDK's view-tree helper (not served): registers a global-layout listener on a view's tree observer.
package app.datasource;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewTreeUtils {
    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
