/*
 * Callbacks for a view being attached, shown and dismissed.
 */
package app.core;

import android.view.View;

public interface ViewListener {
    void onDismiss();

    void onViewAttached(View view);

    void onShow();
}
