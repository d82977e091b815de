package app.ui;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import a9.BuildersKt;
import app.databinding.SpeedTestBinding;
import app.history2.InsertNetworkDataContinuation;
import app.history2.NetworkViewModel;
import n8.Intrinsics;
import net.dalvetix.DownloadThread;
import net.dalvetix.PingTest;
import net.dalvetix.UploadTest;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

/**
 * Posted once, when upload finishes. It restores the start button as "Restart Test", hides the
 * progress bar and saves the result to history.
 */
public final class FinishTestRunnable implements Runnable {
    public final SpeedTestFrag fragment;
    public final PingTest pingTest;
    public final DownloadThread downloadTest;
    public final UploadTest uploadTest;
    public final DecimalFormat format;


    public FinishTestRunnable(SpeedTestFrag fragment, DecimalFormat format, PingTest pingTest, DownloadThread downloadTest, UploadTest uploadTest) {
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

        String paramName = "$dec";

        Intrinsics.f(numberFormat, paramName);

        PingTest ping = this.pingTest;

        paramName = "$pingTest";

        Intrinsics.f(ping, paramName);

        DownloadThread download = this.downloadTest;

        paramName = "$downloadTest";

        Intrinsics.f(download, paramName);

        UploadTest upload = this.uploadTest;

        paramName = "$uploadTest";

        Intrinsics.f(upload, paramName);

        SpeedTestBinding br = fragment.binding;

        if (br == null) {

            Intrinsics.i("binding");

            throw null;
        }

        br.btnStart.setText((CharSequence)"Restart Test");

        br = fragment.binding;

        if (br == null) {

            Intrinsics.i("binding");

            throw null;
        }

        br.btnStart.setEnabled(true);

        br = fragment.binding;

        if (br == null) {

            Intrinsics.i("binding");

            throw null;
        }

        // 0 is View.VISIBLE; the 8 below is View.GONE.
        br.btnStart.setVisibility(0);

        br = fragment.binding;

        if (br == null) {

            Intrinsics.i("binding");

            throw null;
        }

        br.progressBar.setVisibility(8);

        // Only the calendar day in the default time zone is stored, so tests on the same day share
        // one date string.
        LocalDate today = LocalDate.now();

        Intrinsics.e(today, "now(...)");

        DateTimeFormatter dtFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        String datetime = today.format(dtFormat);

        Intrinsics.e(datetime, "format(...)");

        // History stores display text with units and the caller's rounding, not raw numbers.
        String pingfinal = numberFormat.format(ping.ping) + " ms";

        String downloadfinal = numberFormat.format(download.getSpeed()) + " Mbps";

        String uploadSpeed = numberFormat.format(upload.getSpeed());

        String uploadfinal = uploadSpeed + " Mbps";

        NetworkViewModel viewmodel = fragment.viewModel;

        // viewModel must be set by now. A null throws after the button and progress bar have
        // already been updated, so nothing is saved.
        if (viewmodel == null) {

            Intrinsics.i("viewModel");

            throw null;
        }

        Intrinsics.f(pingfinal, "ping");

        Intrinsics.f(downloadfinal, "download");

        Intrinsics.f(uploadfinal, "upload");

        // Stores the finished result in the history
        BuildersKt.launch(androidx.activity.b0_2.k(viewmodel), null, new InsertNetworkDataContinuation(datetime, pingfinal, downloadfinal, uploadfinal, viewmodel, null), 3);
    }

}
