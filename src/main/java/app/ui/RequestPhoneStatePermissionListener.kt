/*
 * Asks for READ_PHONE_STATE with the fragment's own request code. The fragment's result callback
 * then matches the answer by that code.
 */
package app.ui

import android.Manifest
import android.content.DialogInterface
import com.pellezo.lte4g5g.onlymode.ui.SimInfoFrag

/** OK on the rationale dialog asks for READ_PHONE_STATE; the answer reaches onRequestPermissionsResult. */
class RequestPhoneStatePermissionListener(private val frag: SimInfoFrag) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        frag.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), frag.permissionRequestCode)
    }
}
