/*
 * Opens the system details page for this app, where the user can grant the permission by hand.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pellezo.lte4g5g.onlymode.ui.SimInfoFrag

/** "Go to Settings" opens this app's details page, where the permission can be granted by hand. */
class OpenAppDetailsSettingsListener(private val frag: SimInfoFrag) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Builds a "package:" URI from the app's own package name.
        // ACTION_APPLICATION_DETAILS_SETTINGS needs this URI to pick the app.
        val uri = Uri.fromParts("package", frag.requireContext().packageName, null)
        frag.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }
}
