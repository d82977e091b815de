/*
 * Starts a speed test. The click disables and hides the start button and shows the status line. It
 * then runs SpeedTestTask on a new thread named "SpeedTest", so the main thread stays free.
 */
package app.ui;

import android.view.View;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import java.text.DecimalFormat;

/**
 * Let's Go: the button makes way for the status line while SpeedTestTask runs on its own thread.
 * FinishTestRunnable or NoServerRunnable bring the button back.
 */
public final class SpeedTestStartClickListener implements View.OnClickListener {
    public final SpeedTestFrag fragment;
    public final DecimalFormat format;

    public SpeedTestStartClickListener(SpeedTestFrag fragment, DecimalFormat format) {
        this.fragment = fragment;
        this.format = format;
    }

    @Override
    public final void onClick(View it) {
        // The button is disabled as well as hidden, so a second click cannot start a parallel test
        // before the view updates.
        this.fragment.binding.letsGoBtn.setEnabled(false);
        this.fragment.binding.letsGoBtn.setVisibility(View.GONE);
        this.fragment.binding.statusTv.setVisibility(View.VISIBLE);
        final SpeedTestTask task = new SpeedTestTask(this.fragment, this.format);
        // A method reference to invoke is the thread's body; the DecimalFormat is handed on to the
        // task.
        new Thread(task::invoke, "SpeedTest").start();
    }
}
