package pl.brilanex.asystentui.ui.barcode

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.databinding.DialogScanResultBinding
import pl.brilanex.asystentui.interfaces.ICodeCallback

/**
 * Takes the analyzer's codes (on the camera executor) and shows each in the result dialog on the
 * UI thread: approve returns the code and its ML Kit format to the caller, cancel goes back to
 * scanning. Codes read while the dialog is open are dropped.
 */
class CodeScannerCallback(private val activity: CodeScannerActivity) : ICodeCallback {
    private var dialog: AlertDialog? = null

    override fun onCodeFound(code: String, format: Int) {
        activity.runOnUiThread {
            // While a dialog is showing, new codes are ignored. After cancel dismisses it, the
            // next code opens a fresh dialog. No dialog is opened on a finishing activity.
            if (activity.isFinishing || dialog?.isShowing == true) return@runOnUiThread
            val binding = DialogScanResultBinding.inflate(activity.layoutInflater)
            binding.result.text = code
            binding.format.text = format.toString()
            // The dialog cannot be cancelled, so only approve or cancel closes it.
            val resultDialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).create()
            binding.cancel.setOnClickListener { resultDialog.dismiss() }
            binding.approve.setOnClickListener {
                resultDialog.dismiss()
                val result = Intent()
                    .putExtra(IntentExtras.DATA, code)
                    .putExtra(IntentExtras.FORMAT, format.toString())
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
            dialog = resultDialog
            resultDialog.show()
        }
    }
}
