/*
 * Handles the WebView's browser-side callbacks for a HomeFragment: console messages, new-window
 * requests, page progress and file uploads. Console output and the pending upload callback live on
 * the fragment, so it must be attached when these callbacks fire. A new-window request takes one
 * of two paths. For a print-preview page it hands the pending Message to WebViewMessageHandler and
 * launches ChildBrowserActivity. Otherwise it opens a fresh WebView in a Dialog that shares this
 * client's download receiver.
 */
package pl.brilanex.asystentui.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat

import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.child_browser.ChildBrowserActivity
import pl.brilanex.asystentui.ui.child_browser.WebViewMessageHandler
import pl.brilanex.asystentui.ui.home.HomeFragment

import unnamed.FileChooserCallback
import unnamed.PopupDownloadListener
import unnamed.PrintResultCallback
import unnamed.ProgressRunnable

/**
 * Takes the hosting fragment and the receiver that popup WebViews pass to PopupDownloadListener.
 */
open class WebViewChromeClient(private val fragment: HomeFragment, private val receiver: BroadcastReceiver): WebChromeClient() {
    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Registers for download-complete broadcasts on the fragment's activity and shows the
         * downloading toast; API 33 and up call the platform overload with the export flag, older
         * versions go through ContextCompat.
         */
        fun registerDownloadReceiverWithToast(fragment: HomeFragment, receiver: BroadcastReceiver) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.requireActivity().registerReceiver(
                    receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED
                )
            } else {
                ContextCompat.registerReceiver(
                    fragment.requireActivity(),
                    receiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                );
            }
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.downloading), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Returning true marks the message as handled; false when the console is off lets WebView
     * apply its default handling.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if(fragment.consoleEnabled) {
            Log.d("WebView", consoleMessage.message())
            fragment.console.out(consoleMessage)
            return true
        }
        return false
    }

    /**
     * Create new window to handle multiple windows
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateWindow(view: WebView?, isDialog: Boolean,
                                isUserGesture: Boolean, resultMsg: Message?): Boolean {

        val currentUrl = view?.url;

        // The opener's URL is checked, since the requested window has no URL until a WebView is
        // attached to the Message.
        if (currentUrl?.contains("printPreview=true") == true)
        {
            if(resultMsg != null) {
                // On this path sendToTarget is not called here; with a null resultMsg nothing is
                // launched but true is still returned.
                WebViewMessageHandler.resultMsg = resultMsg
                val intent =
                    Intent(fragment.requireContext(), ChildBrowserActivity::class.java)
                intent.putExtra("title", view?.title)

                fragment.mainActivity.activityLauncher.launch(intent, PrintResultCallback())
            }
            return true
        }

        // Any other popup gets its own JavaScript-enabled WebView in a Dialog, using the
        // fragment's user agent and no cache.
        val newWebView = WebView(fragment.requireActivity())
        val dialog = Dialog(fragment.requireActivity())
        dialog.setContentView(newWebView)

        newWebView.settings.javaScriptEnabled = true
        newWebView.settings.setSupportZoom(true)
        newWebView.settings.builtInZoomControls = true
        newWebView.settings.pluginState = WebSettings.PluginState.ON
        newWebView.settings.loadWithOverviewMode = true

        newWebView.settings.useWideViewPort = true

        newWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        newWebView.settings.userAgentString = fragment.USER_AGENT_FAKE


        newWebView.setDownloadListener(PopupDownloadListener(dialog, fragment, receiver))

        // Returning false keeps every link the popup follows inside the popup WebView.
        newWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return false;
            }
        }
        (resultMsg?.obj as WebView.WebViewTransport?)?.webView = newWebView
        resultMsg?.sendToTarget()
        dialog.show()
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Progress, from 0 to 100, is posted to the UI thread inside a ProgressRunnable.
        fragment.mainActivity.runOnUiThread(ProgressRunnable(fragment, newProgress, 10))
    }

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
    ): Boolean {
        // Only one upload callback is kept: an earlier one is answered with null before the new
        // one is stored.
        if (fragment.uploadMessage != null) {
            fragment.uploadMessage!!.onReceiveValue(null)
            fragment.uploadMessage = null
        }
        fragment.uploadMessage = filePathCallback

        val intent = fileChooserParams.createIntent()
        return try {
            fragment.mainActivity.activityLauncher.launch(intent, FileChooserCallback(fragment, 27))
            true
        } catch (e: ActivityNotFoundException) {
            fragment.uploadMessage = null
            Toast.makeText(fragment.requireContext(), "Cannot open file chooser", Toast.LENGTH_LONG).show()
            false
        }
    }
}
