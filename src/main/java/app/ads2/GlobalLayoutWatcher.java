/*
 * Registers one global-layout listener in two places: the activity window's decor view tree and
 * the given view, through ViewTreeUtils. The attached flag makes attach and detach idempotent, so
 * repeated calls do not register or unregister the listener twice.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.core.AdRuntime;
import app.datasource.ViewTreeUtils;

public final class GlobalLayoutWatcher {
    /**
     * Not final and may be null; when it is null, attach registers on the view only and detach
     * does nothing.
     */
    public Activity activity;
    public boolean attached;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    public boolean ready;
    public boolean resumed;
    public final View view;

    public GlobalLayoutWatcher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.activity = activity;
        this.view = view;
        this.listener = onGlobalLayoutListener;
    }

    public final void attach() {
        if (!this.attached) {
            Activity activity = this.activity;
            if (activity != null) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listener;
                Window window = activity.getWindow();
                // The window or its decor view may be missing, which leaves the observer null and
                // skips registration on the decor tree without failing.
                ViewTreeObserver viewTreeObserver = null;
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        viewTreeObserver = decorView.getViewTreeObserver();
                    }
                }
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
            ViewTreeUtils layoutUtils = AdRuntime.INSTANCE.layoutUtils;
            ViewTreeUtils.addGlobalLayoutListener(this.view, this.listener);
            // Set even when the activity was null, so any further attach calls are ignored until
            // detach clears the flag.
            this.attached = true;
        }
    }

    public final void detach() {
        // Needs both a non-null activity and an earlier attach; otherwise the flag keeps its
        // current value.
        if (this.activity != null && this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listener;
            Window window = this.activity.getWindow();
            ViewTreeObserver viewTreeObserver = null;
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    viewTreeObserver = decorView.getViewTreeObserver();
                }
            }
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            this.attached = false;
        }
    }
}
