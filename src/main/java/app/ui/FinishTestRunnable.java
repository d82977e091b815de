/*
 * Runs on the UI thread after the upload phase ends. It turns the start button back into an
 * enabled, visible restart control and hides the status text. It then saves the results: ping,
 * download and upload are formatted with the shared DecimalFormat plus unit suffixes and paired
 * with today's date as yyyy-MM-dd. These go to InsertNetworkDataContinuation.insertNetworkData
 * inside a coroutine launched in the NetworkViewModel's viewModelScope.
 */
package app.ui;

import android.view.View;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.SpeedTestBinding;
import app.history2.InsertNetworkDataContinuation;
import app.history2.NetworkViewModel;
import kotlin.jvm.internal.Intrinsics;
import net.dalvetix.DownloadThread;
import net.dalvetix.PingTest;
import net.dalvetix.UploadTest;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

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

        // A null fragment or null captured value throws here, before any view is touched.
        Objects.requireNonNull(fragment, "this$0");

        NumberFormat numberFormat = this.format;

        String paramName = "$dec";

        Intrinsics.checkNotNullParameter(numberFormat, paramName);

        PingTest ping = this.pingTest;

        paramName = "$pingTest";

        Intrinsics.checkNotNullParameter(ping, paramName);

        DownloadThread download = this.downloadTest;

        paramName = "$downloadTest";

        Intrinsics.checkNotNullParameter(download, paramName);

        UploadTest upload = this.uploadTest;

        paramName = "$uploadTest";

        Intrinsics.checkNotNullParameter(upload, paramName);

        // fragment.binding is reread before each view change. A null binding throws the Kotlin
        // uninitialized-property exception, and changes made before the throw stay applied.
        SpeedTestBinding br = fragment.binding;

        if (br == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        br.letsGoBtn.setText("Restart Test");

        br = fragment.binding;

        if (br == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        br.letsGoBtn.setEnabled(true);

        br = fragment.binding;

        if (br == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        br.letsGoBtn.setVisibility(View.VISIBLE);

        br = fragment.binding;

        if (br == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        br.statusTv.setVisibility(View.GONE);

        // LocalDate.now uses the default time zone, so the stored date is the device's local
        // calendar day.
        LocalDate today = LocalDate.now();

        Intrinsics.checkNotNullExpressionValue(today, "now(...)");

        DateTimeFormatter dtFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        String datetime = today.format(dtFormat);

        Intrinsics.checkNotNullExpressionValue(datetime, "format(...)");

        // The history receives display strings rather than numbers. Their digits depend on the
        // pattern of the DecimalFormat passed in.
        String pingfinal = numberFormat.format(ping.ping) + " ms";

        String downloadfinal = numberFormat.format(download.getSpeed()) + " Mbps";

        String uploadSpeed = numberFormat.format(upload.getSpeed());

        String uploadfinal = uploadSpeed + " Mbps";

        // A null viewModel throws before anything is saved, but only after the button and status
        // views have already been updated.
        NetworkViewModel viewmodel = fragment.viewModel;

        if (viewmodel == null) {

            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            throw null;
        }

        // launch returns at once. The insert runs later, inside the view model's scope, and is
        // cancelled together with that scope.
        Intrinsics.checkNotNullParameter(pingfinal, "ping");

        Intrinsics.checkNotNullParameter(downloadfinal, "download");

        Intrinsics.checkNotNullParameter(uploadfinal, "upload");

        // Stores the finished result in the history
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InsertNetworkDataContinuation.insertNetworkData(viewmodel, datetime, pingfinal, downloadfinal, uploadfinal, continuation));
    }

}
