/*
 * Handles navigation events for the fragment's WebView. It sets and clears the fragment's error
 * flag, stores cookies after each page, turns hardware-scanner key events into barcodes and routes
 * each link. Attachment links become DownloadManager downloads whose ids are mapped to destination
 * paths. Links whose host contains the API base URL stay in the WebView, and all others go to an
 * external app.
 */
package pl.brilanex.asystentui.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Environment
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import java.io.File

import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.ui.home.HomeFragment

import unnamed.ConsoleRunnable
import unnamed.ScriptRunnable

/**
 * Brilanex WebView Client
 */
open class WebViewPageClient(private val fragment: HomeFragment, private val receiver: BroadcastReceiver): WebViewClient() {

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Registers the receiver for download-complete broadcasts and records filePath under
         * downloadId in the fragment's downloadedFilesMap.
         */
        fun registerDownloadListener(fragment: HomeFragment, receiver: BroadcastReceiver, filePath: String, downloadId: Long) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.requireActivity().registerReceiver(
                    receiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                ContextCompat.registerReceiver(
                    fragment.requireActivity(),
                    receiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                );
            }

            fragment.downloadedFilesMap[downloadId] = filePath;
        }
    }


    override fun onPageFinished(view: WebView, weburl: String) {
        fragment.onPageLoaded(view, weburl)
        // Cookies are read after each load so the next download request carries them.
        fragment.cookieString = CookieManager.getInstance().getCookie(weburl)
        super.onPageFinished(view, weburl)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Every new page starts without an error; a ConsoleRunnable is posted to the UI thread.
        fragment.hasError = false
        fragment.mainActivity.runOnUiThread(ConsoleRunnable(fragment, 3))
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The != false test treats a null request as main-frame; subresource failures leave
        // hasError unchanged.
        if(request?.isForMainFrame != false) {
            // The message is "code: description", for example "404: Not Found" style pairs.
            val errorStr = "${error?.errorCode}: ${error?.description}"
            fragment.hasError = true
            fragment.mainActivity.runOnUiThread(ScriptRunnable(fragment, errorStr, 1))
        }

        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        val errorStr = error.toString()

        fragment.hasError = true
        fragment.mainActivity.runOnUiThread(ScriptRunnable(fragment, errorStr, 1))

        // The default super implementation cancels the load.
        super.onReceivedSslError(view, handler, error)
    }

    // Hardware Scanner
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // Virtual key code cannot be mapped to real one
        if (event?.action == KeyEvent.ACTION_MULTIPLE && event.scanCode == 0) {
            // Text sent as ACTION_MULTIPLE with scan code 0 carries the whole string in
            // characters; a non-empty string goes to onBarcode and the event is consumed.
            val code = event.characters
            if(code?.isNotEmpty() == true){
                fragment.mainActivity.onBarcode("HARDWARE_SCANNER", code)
                return true
            }
        }
        return super.shouldOverrideKeyEvent(view, event)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean
    {
        if(request.url?.path?.contains("/attachment_get.php") == true)  {
            // The name is "<id>_<name>" with both slash kinds replaced, so id 7 and name a/b.pdf
            // give 7_a_b.pdf; a missing parameter yields the text "null".
            val fileName = "${request.url.getQueryParameter("id")}_${request.url.getQueryParameter("name")}"
                .replace('/', '_')
                .replace('\\', '_')
            val destinationFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
            // No notification or toast is shown; once an id exists, the receiver is registered
            // with the destination path.
            fragment.downloadWithPermission(request.url.toString(), fileName,false
            ) { downloadId -> registerDownloadListener(fragment, receiver, destinationFile.toString(), downloadId) }
            return true
        }

        // The host must contain the API base URL string to load inside the WebView.
        if(request.url?.host?.contains(UI.getApiBaseURL()) == true)  {
            return false
        }

        // startActivity throws ActivityNotFoundException if no app handles the URL.
        fragment.startActivity(Intent( Intent.ACTION_VIEW, request.url) )
        return true
    }
}
