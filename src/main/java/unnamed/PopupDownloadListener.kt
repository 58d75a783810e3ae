/*
 * Handles a download that a popup WebView starts. It guesses a file name from the URL, headers and
 * MIME type, and hands the download to the home fragment's permission-checked download. It then
 * dismisses the popup dialog at once, without waiting for the permission answer or the download
 * id.
 */
package unnamed

import android.app.Dialog
import android.content.BroadcastReceiver
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import pl.brilanex.asystentui.ui.WebViewChromeClient
import pl.brilanex.asystentui.ui.home.HomeFragment
import java.io.File

/** A download started in a popup window: it goes through the main screen's download, then the popup closes. */
class PopupDownloadListener(
    private val dialog: Dialog,
    private val fragment: HomeFragment,
    private val receiver: BroadcastReceiver,
) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        // The lambda receives the download id. It maps that id to the file's path in the public
        // Downloads folder, then registers [receiver] with a toast.
        fragment.downloadWithPermission(url, fileName, false) { downloadId ->
            fragment.downloadedFilesMap[downloadId] =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName).toString()
            WebViewChromeClient.registerDownloadReceiverWithToast(fragment, receiver)
        }
        dialog.dismiss()
    }
}
