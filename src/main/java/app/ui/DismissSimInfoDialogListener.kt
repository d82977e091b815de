/*
 * A stateless singleton, so both SIM info dialogs can share it to close themselves.
 */
package app.ui

import android.content.DialogInterface

/** Cancel on either SIM info dialog only closes it. */
object DismissSimInfoDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
