/*
 * Base for fragments that host a BrilanexWebView. It holds the views, console state, download
 * bookkeeping and cookie string that WebViewPageClient and WebViewChromeClient read and write.
 * Scripts, reloads and page-loaded actions are posted to the UI thread. Downloads go through
 * DownloadManager, after a storage-permission check on Android 9 and below. The lifecycle
 * overrides pause, resume, save, restore and destroy the WebView along with the fragment, so the
 * lateinit views must be assigned before those callbacks run or access throws.
 */
package pl.brilanex.asystentui.ui

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.net.URLConnection

import kotlin.jvm.internal.Ref

import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.Console
import pl.brilanex.asystentui.common.helpers.MenuItemHelper
import pl.brilanex.asystentui.controls.BrilanexWebView
import pl.brilanex.asystentui.ui.console.ConsoleAdapter
import pl.brilanex.asystentui.ui.console.ConsoleModel
import pl.brilanex.asystentui.ui.home.HomeFragment

import unnamed.MultiClickListener
import unnamed.PageActionRunnable
import unnamed.PermissionResultCallback
import unnamed.ScriptRunnable

import android.webkit.WebView

open class WebViewFragmentBase : FragmentBase() {
    lateinit var webView: BrilanexWebView
    var menu: Menu? = null
    private lateinit var urlText: TextView
    private lateinit var headerText: TextView
    /**
     * Set by the page client on main-frame and SSL errors, cleared on each page start; onResume
     * reloads while it is true.
     */
    var hasError = false
    private var isPaused = false
    var consoleEnabled = false
    lateinit var downloadManager: DownloadManager
    /**
     * Download id to destination path, filled by WebViewPageClient.registerDownloadListener.
     */
    val downloadedFilesMap = HashMap<Long, String>()
    /**
     * Cookies of the last finished page, sent as the cookie header on each download request.
     */
    var cookieString: String? = ""

    /**
     * User agent given to popup WebViews created by WebViewChromeClient.
     */
    val USER_AGENT_FAKE =
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.6533.84 Mobile Safari/537.36"
    /**
     * Console entries, newest first, as inserted by WebViewConsoleBinding.
     */
    val consoleMessages = ArrayList<ConsoleModel>()

    /**
     * The single pending file-chooser callback; WebViewChromeClient answers any older one with
     * null before replacing it.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    val progress_bar_type = 0

    var progressBar: ProgressBar? = null
    var webViewClient: WebViewPageClient? = null
    var chromeClient: WebViewChromeClient? = null
    lateinit var console: Console
    lateinit var consoleList: RecyclerView
    lateinit var consoleContainer: ConstraintLayout
    lateinit var urlInput: AutoCompleteTextView
    lateinit var actionButton: Button
    lateinit var consoleAdapter: ConsoleAdapter
    lateinit var tryAgainLayout: ConstraintLayout
    lateinit var offlineIndicator: ProgressBar
    lateinit var errorMessage: TextView
    lateinit var appVersion: TextView
    lateinit var systemVersion: TextView

    companion object {
        /**
         * Same registration and toast as WebViewChromeClient's companion, split on API 33 the same
         * way.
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
                )
            }
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.downloading), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The script is logged, then run through a ScriptRunnable on the UI thread; when the fragment
     * has no activity nothing runs.
     */
    fun js(script: String) {
        Log.i("[JS]", script)
        activity?.runOnUiThread(ScriptRunnable(this, script, 0))
    }

    fun log(value: String) {
        console.log(value)
    }

    /**
     * Passes the DownloadManager id to callback. On Android 9 and below, missing storage
     * permissions are requested first. The same arguments go to PermissionResultCallback, so this
     * method returns without calling callback itself. Newer versions download at once.
     */
    fun downloadWithPermission(url: String, fileName: String, showNotification: Boolean, callback: (Long) -> Unit) {
        // Storage permissions are only needed up to Android 9
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (!mainActivity.permissionLauncher.hasPermissions(permissions.toTypedArray())) {
                mainActivity.permissionLauncher.requestPermissions(
                    permissions.toTypedArray(),
                    PermissionResultCallback(this, url, fileName, showNotification, callback)
                )
                return
            }
            callback(download(url, fileName, showNotification))
            return
        }
        callback(download(url, fileName, showNotification))
    }

    fun download(url: String, fileName: String, showNotification: Boolean): Long {
        // The extension and MIME type come from the URL for the Content-Type header, while the
        // request's own MIME type is guessed from fileName, so the two can differ.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else null
        // The file goes to the public Downloads directory under fileName; showNotification
        // controls both the system notification and the toast.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setDescription(getString(R.string.downloading))
            .addRequestHeader("Content-Type", mimeType)
            .setMimeType(URLConnection.guessContentTypeFromName(fileName))
            .setNotificationVisibility(
                if (showNotification) DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                else DownloadManager.Request.VISIBILITY_HIDDEN
            )
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .addRequestHeader("cookie", cookieString)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // The returned id is what callers map to a file path.
        val downloadId = downloadManager.enqueue(request)
        if (showNotification) {
            Toast.makeText(requireContext(), getString(R.string.downloading), Toast.LENGTH_SHORT).show()
        }
        return downloadId
    }

    fun navigate(url: String) {
        webView.loadUrl(url)
    }

    /**
     * Called from WebViewPageClient.onPageFinished; posts a PageActionRunnable to the UI thread.
     */
    open fun onPageLoaded(view: WebView, url: String) {
        mainActivity.runOnUiThread(PageActionRunnable(this, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(optionsMenu: Menu, inflater: MenuInflater) {
        this.menu = optionsMenu

        // The refresh item is held in a Ref.ObjectRef handed to MultiClickListener.
        val refresh = Ref.ObjectRef<MenuItem>()
        refresh.element = optionsMenu.findItem(R.id.action_refresh)

        // The menu is inflated only when the refresh item is missing, so repeated calls on a
        // filled menu add no duplicate items.
        if(refresh.element == null) {
            inflater.inflate(R.menu.web_view_menu, optionsMenu)
            refresh.element = optionsMenu.findItem(R.id.action_refresh)
        }
        // Only an action view gets the click listener; a refresh item without one gets none.
        refresh.element.actionView?.setOnClickListener(MultiClickListener(3, this, refresh))

        // Whichever console id the menu has is used; it is shown only when showConsoleButton is
        // exactly true, so null hides it.
        val showConsole = optionsMenu.findItem(R.id.action_show_console) ?:
            optionsMenu.findItem(R.id.action_console)

        showConsole?.isVisible = UI.viewStateJson.showConsoleButton == true

        val downloads = optionsMenu.findItem(R.id.action_downloads_brilanex)

        // Downloads is shown only when a downloads URL is set.
        downloads?.isVisible = UI.viewStateJson.downloadsUrl != null

        super.onCreateOptionsMenu(optionsMenu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (webView.parent as ViewGroup).removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Refresh consumes the event; both console ids open the console and then return the
        // superclass result.
        when (item.itemId) {
            R.id.action_refresh -> {
                reload()
                return true
            }

            R.id.action_console -> {
                showConsole()
            }

            R.id.action_show_console -> {
                showConsole()
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        isPaused = false
        super.onResume()
        webView.onResume()
        // A page that failed, or whose try-again layout is visible, is loaded again when the
        // fragment resumes.
        if (hasError || tryAgainLayout.visibility == View.VISIBLE) {
            reload()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // WebView history goes into the fragment's bundle and is restored in onViewStateRestored.
        webView.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            webView.restoreState(it)
        }
    }

    fun reload() {
        activity?.runOnUiThread {
            // Reloading is a new loadUrl of the current address, posted to the UI thread; a null
            // URL becomes an empty string.
            navigate(webView.url.orEmpty())
        }
    }

    fun showConsole() {
        console.show()
    }

    fun startLoadingIndicator() {
        // Before the options menu exists there is nothing to rotate.
        val currentMenu = menu ?: return
        val refreshMenuItem = currentMenu.findItem(R.id.action_refresh)
        MenuItemHelper.rotate(refreshMenuItem)
    }
}
