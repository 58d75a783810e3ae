package unnamed

import android.content.DialogInterface

/** Declines a confirmation dialog: it only closes the dialog. */
class DialogNegativeListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Every kind only dismisses the dialog; nothing else changes.
        dialog.dismiss()
    }
}
