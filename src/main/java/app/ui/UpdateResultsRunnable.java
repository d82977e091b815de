/*
 * Refreshes the three result labels from the live ping, download and upload test objects. It then
 * passes the reading of the phase still running, with its type string, to the fragment's
 * showMetric. SpeedTestTask creates a new instance and posts it to the UI thread on every
 * one-second pass of its test loop.
 */
package app.ui;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import app.databinding.SpeedTestBinding;
import kotlin.jvm.internal.Intrinsics;
import net.dalvetix.DownloadThread;
import net.dalvetix.PingTest;
import net.dalvetix.UploadTest;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

/** Updates UI metrics after each test phase. */
public final class UpdateResultsRunnable implements Runnable {
    public final SpeedTestFrag fragment;
    public final PingTest pingTest;
    public final DownloadThread downloadTest;
    public final UploadTest uploadTest;
    public final DecimalFormat format;

    public UpdateResultsRunnable(SpeedTestFrag fragment, DecimalFormat format, PingTest pingTest, DownloadThread downloadTest, UploadTest uploadTest) {
        this.fragment = fragment;
        this.format = format;
        this.pingTest = pingTest;
        this.downloadTest = downloadTest;
        this.uploadTest = uploadTest;
    }

    @Override
    public final void run() {

        SpeedTestFrag fragment = this.fragment;

        Objects.requireNonNull(fragment, "this$0");

        NumberFormat numberFormat = this.format;

        Intrinsics.checkNotNullParameter(numberFormat, "$dec");

        PingTest pingTest = this.pingTest;

        Intrinsics.checkNotNullParameter(pingTest, "$pingTest");

        DownloadThread downloadTest = this.downloadTest;

        Intrinsics.checkNotNullParameter(downloadTest, "$downloadTest");

        UploadTest uploadTest = this.uploadTest;

        Intrinsics.checkNotNullParameter(uploadTest, "$uploadTest");

        // The binding is reread before each label. A null binding throws the Kotlin
        // uninitialized-property exception, and labels set before the throw stay updated.
        SpeedTestBinding b = fragment.binding;

        if (b == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // Values are read while the tests run, so an unfinished phase shows whatever value it
        // holds now.
        double pingValue = pingTest.ping;

        b.pingTv.setText(numberFormat.format(pingValue) + " ms");

        b = fragment.binding;

        if (b == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        double downloadSpeed = downloadTest.getSpeed();

        b.downloadTv.setText(numberFormat.format(downloadSpeed) + " Mbps");

        b = fragment.binding;

        if (b == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        double uploadSpeed = uploadTest.getSpeed();

        b.uploadTv.setText(numberFormat.format(uploadSpeed) + " Mbps");

        String gaugeType;

        double v;

        // The gauge follows the phase that is still running
        if (!pingTest.finished) {

            // Ping is checked first, so while ping is unfinished the gauge shows ping, even if the
            // download already has a value.
            v = pingTest.ping;

            gaugeType = "ping";

        }
        else if (!downloadTest.finished) {

            v = downloadTest.getSpeed();

            gaugeType = "download";

        } else {

            // Once all three phases have finished, showMetric is not called; FinishTestRunnable
            // handles the final screen state.
            if (uploadTest.finished) {

                return;

            }

            v = uploadTest.getSpeed();

            gaugeType = "upload";
        }

        // The type string is ping, download or upload, matching the strings AnimateGaugeRunnable
        // compares against ping.
        fragment.showMetric(v, gaugeType);
    }

}
