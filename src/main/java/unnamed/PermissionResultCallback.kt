/*
 * Handles the answer to a multiple-permission request made before a download. Only when every
 * requested permission comes back granted does it start the fragment's download and pass the
 * returned id to [callback]. Otherwise it shows a long toast, and the callback is never called.
 */
package unnamed

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.WebViewFragmentBase

/** Storage permission answer for a download: granted starts it, refused tells the user why not. */
class PermissionResultCallback(
    private val fragment: WebViewFragmentBase,
    private val url: String,
    private val fileName: String,
    private val showNotification: Boolean,
    private val callback: (Long) -> Unit,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty map counts as refused, because all() over no values is true.
        if (result.isNotEmpty() && result.values.all { it }) {
            callback(fragment.download(url, fileName, showNotification))
        } else {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.insufficient_permissions_to_write_files),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
