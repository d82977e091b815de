/*
 * Reverses the three steps of SpeedTestStartClickListener: the button is enabled and shown again,
 * and the status line is hidden.
 */
package app.result;

import android.view.View;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

/** No usable server: the start button comes back and the status line goes, with nothing saved. */
public final class NoServerRunnable implements Runnable {
    public final SpeedTestFrag fragment;

    public NoServerRunnable(SpeedTestFrag fragment) {
        this.fragment = fragment;
    }

    /**
     * This touches views, so it must run on the main thread; a background caller has to post it
     * there.
     */
    @Override
    public final void run() {
        this.fragment.binding.letsGoBtn.setEnabled(true);
        this.fragment.binding.letsGoBtn.setVisibility(View.VISIBLE);
        this.fragment.binding.statusTv.setVisibility(View.GONE);
    }
}
