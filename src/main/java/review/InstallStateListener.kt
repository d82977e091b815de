/*
 * Listens to in-app update install states. Only when a download has completed does it ask the main
 * activity to show its snackbar, handing over the update manager it was built with.
 */
package review

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.pellezo.lte4g5g.onlymode.MainActivity

/** Offers the restart once a flexible update has finished downloading. */
class InstallStateListener(
    private val activity: MainActivity,
    private val appUpdateManager: AppUpdateManager,
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // Every other status, such as pending, installing or failed, is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDownloadedSnackbar(appUpdateManager)
        }
    }
}
