/*
 * Drives the main activity's WebView clients under Robolectric and checks what the app does for
 * window.open, file inputs, downloads, link routing and scanner key events. Two shadows listed in
 * @Config take over FileChooserParams.parseResult and PrintManager.print, so a picker result can
 * be turned into Uris and print jobs can be counted. The web client, activity and helpers such as
 * idle() and events() come from AppTest. HostPrintService.jobs is static state shared by every
 * test, emptied by its @Resetter between tests.
 */
package pl.brilanex.asystentui

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import pl.brilanex.asystentui.ui.child_browser.ChildBrowserActivity

/**
 * The WebView provider's part that Robolectric lacks: it reads the picker's result for the page's
 * file input (the chosen file, or null when cancelled).
 */
@Implements(WebChromeClient.FileChooserParams::class)
class WebViewProviderFileChooser {
    companion object {
        @JvmStatic
        @Implementation
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
            if (resultCode == Activity.RESULT_OK) data?.data?.let { arrayOf(it) } else null
    }
}

/** Android's print service, which Robolectric lacks: it keeps the name of each job handed to it. */
@Implements(PrintManager::class)
class HostPrintService {
    /**
     * Only the job name is kept; the document adapter and attributes are ignored and no PrintJob
     * is returned.
     */
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
        jobs.add(printJobName)
        return null
    }

    /**
     * The list is static so a test can read it without reaching the shadow instance; reset runs
     * between tests, so jobs from one test never reach the next.
     */
    companion object {
        val jobs = mutableListOf<String>()

        @JvmStatic
        @Resetter
        fun reset() = jobs.clear()
    }
}

/** The WebView's extras: child windows, uploads, downloads, links and the keyboard-wedge scanner. */
@Config(shadows = [WebViewProviderFileChooser::class, HostPrintService::class])
class WebViewExtrasTest : AppTest() {
    /** The host's storage as on a device: the public Download folder lies in external storage. */
    @Before
    fun storage() = ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
    )

    /**
     * Shadow of the system DownloadManager, used to look up an enqueued request by the id the app
     * stored.
     */
    private val downloads get() = shadowOf(activity.getSystemService(DownloadManager::class.java))

    /** The page's window.open: the host asks the app for a new window with a transport message. */
    private fun windowOpen(): WebView.WebViewTransport {
        // WebViewTransport is an inner class of WebView, so it is made from the home WebView; the
        // app is expected to put the new window's WebView into it.
        val transport = home.webView.WebViewTransport()
        // isDialog is false and isUserGesture true; the Message targets the main looper and
        // carries the transport as its obj, which the app reads to attach the new WebView.
        home.chromeClient!!.onCreateWindow(home.webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        idle()
        return transport
    }

    /**
     * A main-frame GET with a user gesture and no redirect or headers, enough to feed
     * shouldOverrideUrlLoading.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun printPreviewWindowPrintsThePageAndCloses() {
        // With a printPreview=true page loaded, the next window.open starts ChildBrowserActivity
        // for a result instead of showing a dialog.
        home.webView.loadUrl("https://api.v2.examplehost.example/order?id=5&printPreview=true")
        val transport = windowOpen()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ChildBrowserActivity::class.java.name, started.component!!.className)

        // The child is built from the very intent the app started, so the transport ends up
        // holding the child's WebView.
        val child = Robolectric.buildActivity(ChildBrowserActivity::class.java, started).setup().get()
        assertSame(child.webView, transport.webView)
        child.findViewById<View>(R.id.print_btn).performClick()
        // The print job is named after the "title" extra of the starting intent.
        assertEquals(listOf(started.getStringExtra("title")), HostPrintService.jobs)
        child.findViewById<View>(R.id.cancel_btn).performClick()
        assertTrue(child.isFinishing)
        // Robolectric does not hand a finished child's result back to its parent, so it is
        // delivered by hand; 0 is the value of RESULT_CANCELED.
        shadowOf(activity).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        assertEquals("Print preview closed with result 0", ShadowLog.getLogsForTag("PrintPreview").last().msg)
    }

    @Test
    fun popupWindowDownloadGoesToDownloadsAndClosesThePopup() {
        // No print-preview page is loaded here, so window.open shows the popup as a dialog.
        val transport = windowOpen()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // A download started in the popup's WebView closes the dialog, shows one toast and records
        // id to path in downloadedFilesMap; the title comes from the Content-Disposition file
        // name.
        shadowOf(transport.webView).downloadListener
            .onDownloadStart("https://files.example/report.pdf", "", "attachment; filename=\"report.pdf\"", "application/pdf", 10)
        idle()
        assertFalse(popup.isShowing)
        assertEquals(1, ShadowToast.shownToastCount())
        val (id, path) = home.downloadedFilesMap.entries.single()
        assertEquals("report.pdf", shadowOf(downloads.getRequest(id)).title)
        assertTrue(path.endsWith("/Download/report.pdf"))
    }

    @Test
    fun fileInputGetsTheChosenFileOrNullOnCancel() {
        // Holds each value the page's callback receives, in order: index 0 for the OK pick, index
        // 1 for the cancel.
        val chosen = mutableListOf<Array<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        home.chromeClient!!.onShowFileChooser(home.webView, { chosen.add(it) }, params)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val file = Uri.parse("content://media/external/images/media/7")
        // The parseResult shadow turns RESULT_OK with this data into a one-element array.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(file))
        home.chromeClient!!.onShowFileChooser(home.webView, { chosen.add(it) }, params)
        // A cancel with no data makes parseResult return null, which must still reach the
        // callback.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(file), chosen[0]!!.toList())
        assertNull(chosen[1])
        // Once the second result is delivered, no pending callback remains.
        assertNull(home.uploadMessage)
    }

    @Test
    fun attachmentLinkDownloadsAndOffersToOpenTheFile() {
        // The name holds a slash; the expected title joins id and name with "_" and turns the
        // slash into "_": 42 and faktura/3.pdf give 42_faktura_3.pdf.
        val url = "https://api.v2.examplehost.example/attachment_get.php?id=42&name=faktura/3.pdf"
        // True means the app handles the link itself and the WebView does not load it.
        assertTrue(home.webViewClient!!.shouldOverrideUrlLoading(home.webView, request(url)))
        // At the test's default SDK no storage permission is requested; the test below covers
        // Android 9.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val id = home.downloadedFilesMap.keys.single()
        val download = shadowOf(downloads.getRequest(id))
        assertEquals("42_faktura_3.pdf", download.title)
        assertTrue(download.destination.path!!.endsWith("/Download/42_faktura_3.pdf"))

        // The completion broadcast carries the id the app recorded, so the app can find the file
        // again.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        assertEquals(activity.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast())
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The chooser's inner intent points at the app's content provider rather than a file path,
        // with the PDF MIME type.
        assertEquals("content://pl.brilanex.asystentui.provider/Download/Download/42_faktura_3.pdf", view.data.toString())
        assertEquals("application/pdf", view.type)
        // The chooser is the only activity started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun storagePermissionIsAskedUpToAndroid9AndARefusalDownloadsNothing() {
        val link = request("https://api.v2.examplehost.example/attachment_get.php?id=1&name=a.pdf")
        // SDK_INT is saved and put back in finally; otherwise every later test in the same JVM
        // would run as Android 9.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            home.webViewClient!!.shouldOverrideUrlLoading(home.webView, link)
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
            // Refusing both permissions shows the toast and enqueues nothing.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
            assertEquals(activity.getString(R.string.insufficient_permissions_to_write_files), ShadowToast.getTextOfLatestToast())
            assertEquals(0, downloads.requestCount)

            // Once both permissions are granted, the same link downloads at once: id 1 and a.pdf
            // give the title 1_a.pdf.
            shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            home.webViewClient!!.shouldOverrideUrlLoading(home.webView, link)
            assertEquals("1_a.pdf", shadowOf(downloads.getRequest(home.downloadedFilesMap.keys.single())).title)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun externalLinksLeaveTheWebViewAndApiLinksStay() {
        // A URL on the API host returns false and stays in the WebView; any other host returns
        // true and is handed to an ACTION_VIEW intent.
        assertFalse(home.webViewClient!!.shouldOverrideUrlLoading(home.webView, request("https://api.v2.examplehost.example/orders")))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(home.webViewClient!!.shouldOverrideUrlLoading(home.webView, request("https://maps.example/place/1")))
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://maps.example/place/1", view.dataString)
    }

    @Test
    fun keyboardWedgeScannerSendsTheCodeToThePage() {
        // This KeyEvent constructor builds an ACTION_MULTIPLE event carrying a whole string, as a
        // wedge scanner sends; the app consumes it. A plain ACTION_DOWN of one digit is not
        // consumed.
        assertTrue(home.webViewClient!!.shouldOverrideKeyEvent(home.webView, KeyEvent(0L, "5901234123457", 0, 0)))
        assertFalse(home.webViewClient!!.shouldOverrideKeyEvent(home.webView, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5)))
        idle()
        // Exactly one onBarcode event is sent, only from the multi-character event, tagged
        // HARDWARE_SCANNER.
        val event = events("onBarcode").single()
        assertEquals("HARDWARE_SCANNER", event["format"].asString)
        assertEquals("5901234123457", event["code"].asString)
    }
}
