package pl.brilanex.asystentui

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import pl.brilanex.asystentui.ui.child_browser.ChildBrowserActivity
import pl.brilanex.asystentui.zebra.ZebraUtils
import java.io.File

/**
 * The README's start: the app runs from UI and MainActivity under Robolectric, and a file plays the
 * page (`method argument`, called on the registered `ui` object) and the host (`!event arguments`:
 * what Android, a device or Google Play services would call into the app). After each line it
 * prints what came back. Run: mvn -B test -Dtest=StartApp -Dstart=start-example.txt
 */
@Config(shadows = [WebViewProviderFileChooser::class, HostPrintService::class])
class StartApp : AppTest() {
    private var seenScripts = 0
    private var seenToasts = 0
    private var seenDialogs = 0
    private var seenConsole = 0
    private var seenUrl: String? = null
    private var seenReloads = 0
    private var seenError = false
    private var seenDrawer = false

    /** The host's part, by event name; each gets the rest of its line. */
    val host = mutableMapOf<String, (String) -> Unit>(
        "pageStarted" to { url -> home.webViewClient!!.onPageStarted(home.webView, url, null) },
        "pageFinished" to { url -> home.webViewClient!!.onPageFinished(home.webView, url) },
        "pageError" to { text -> pageError(text.substringBefore(' ').toInt(), text.substringAfter(' ')) },
        "progress" to { value -> home.chromeClient!!.onProgressChanged(home.webView, value.trim().toInt()) },
        "consoleMessage" to { text ->
            home.chromeClient!!.onConsoleMessage(ConsoleMessage(text, "page.js", 1, ConsoleMessage.MessageLevel.LOG))
        },
        "typeCommand" to { script -> home.urlInput.setText(script); home.actionButton.performClick() },
        "menuItem" to { name -> clickMenuItem(name) },
        "drawerItem" to { name -> activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(id(name))) },
        "click" to { name -> activity.findViewById<android.view.View>(id(name)).performClick() },
        "back" to { _ -> activity.onBackPressedDispatcher.onBackPressed() },
        "history" to { url -> shadowOf(home.webView).pushEntryToHistory(url); shadowOf(home.webView).setCanGoBack(true) },
        "dialogButton" to { which -> (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which.trim().toInt()).performClick() },
        "scannerKeys" to { code ->
            home.webViewClient!!.shouldOverrideKeyEvent(home.webView, KeyEvent(0L, code, 0, 0))
        },
        "intent" to { json -> controller.newIntent(intentFrom(json)) },
        "result" to { json -> deliverResult(json) },
        "link" to { url -> if (!home.webViewClient!!.shouldOverrideUrlLoading(home.webView, linkRequest(url))) println("  stays in the WebView") },
        "windowOpen" to { pageUrl -> windowOpen(pageUrl) },
        "printPreview" to { button -> printPreview(button.trim()) },
        "popupDownload" to { url -> shadowOf(popup!!).downloadListener.onDownloadStart(url, "", "", "", 0) },
        "downloadComplete" to { id ->
            activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id.trim().toLong()))
        },
        "fileInput" to { accept -> fileInput(accept.trim()) },
        "fileChosen" to { uri ->
            val data = if (uri.isBlank()) null else Intent().setData(android.net.Uri.parse(uri.trim()))
            shadowOf(activity).receiveResult(lastStarted!!, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        },
        "zebraDevice" to { manufacturer -> zebraDevice(manufacturer) },
        "dataWedgeScan" to { text ->
            activity.sendBroadcast(Intent("${activity.packageName}.SCAN")
                .putExtra(ZebraUtils.DATAWEDGE_KEY_LABEL_TYPE, text.substringBefore(' ')).putExtra(ZebraUtils.DATAWEDGE_KEY_DATA, text.substringAfter(' ')))
        },
        "dataWedgeRfid" to { tags ->
            activity.sendBroadcast(Intent("${activity.packageName}.RFID").putExtra(ZebraUtils.DATAWEDGE_KEY_DATA, tags.split(' ').joinToString("\n")))
        },
    )

    /** The host's storage as on a device: the public Download folder lies in external storage. */
    @Before
    fun storage() = ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
    )

    @Test
    fun run() {
        val file = File(System.getProperty("start") ?: "start-example.txt")
        println("== started: ${activity.javaClass.simpleName}, page ${shadowOf(home.webView).lastLoadedUrl}")
        report()
        file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            println("> $line")
            val name = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "")
            try {
                if (name.startsWith("!")) {
                    host[name.removePrefix("!")]?.invoke(argument) ?: println("  unknown host event $name")
                } else {
                    val returned = callBridge(name, argument)
                    if (returned != Unit && returned != null) println("  returned: $returned")
                }
            } catch (e: Exception) {
                println("  failed: ${e.cause ?: e}")
            }
            idle()
            frames()
            report()
        }
    }

    /** Calls the bridge method [name]; one parameter takes [argument] as it is, more take a JSON array. */
    private fun callBridge(name: String, argument: String): Any? {
        val method = ui.javaClass.methods.firstOrNull { it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) }
            ?: return "no such bridge method"
        val args: Array<Any?> = when (method.parameterCount) {
            0 -> arrayOf()
            1 -> arrayOf(argument)
            else -> JsonParser.parseString(argument).asJsonArray.map { if (it.isJsonNull) null else it.asString }.toTypedArray()
        }
        return method.invoke(ui, *args)
    }

    private fun report() {
        val web = shadowOf(home.webView)
        if (web.lastLoadedUrl != seenUrl) println("  page loading: ${web.lastLoadedUrl}")
        if (web.reloadInvocations != seenReloads) println("  page reloading")
        seenUrl = web.lastLoadedUrl
        val errorShown = home.tryAgainLayout.visibility == android.view.View.VISIBLE
        if (errorShown != seenError) println(if (errorShown) "  error page: ${home.errorMessage.text}" else "  error page hidden")
        seenError = errorShown
        val drawerOpen = activity.drawer.isDrawerVisible(androidx.core.view.GravityCompat.END)
        if (drawerOpen != seenDrawer) println("  drawer ${if (drawerOpen) "open" else "closed"}")
        seenDrawer = drawerOpen
        seenReloads = web.reloadInvocations
        home.consoleMessages.take(home.consoleMessages.size - seenConsole).reversed().forEach { println("  console: ${it.message}") }
        seenConsole = home.consoleMessages.size
        val all = scripts()
        all.drop(seenScripts).forEach { println("  script: $it") }
        seenScripts = all.size
        val toasts = shadowOf(activity.application).shownToasts
        toasts.drop(seenToasts).forEach { toast ->
            val text = (toast.view?.findViewById<TextView>(R.id.message)?.text) ?: ShadowToast.getTextOfLatestToast()
            val colour = (toast.view?.background as? android.graphics.drawable.ColorDrawable)?.color
            println("  toast: $text (gravity ${toast.gravity}, colour ${colour?.let { Integer.toHexString(it) }})")
        }
        seenToasts = toasts.size
        val dialogs = ShadowDialog.getShownDialogs()
        dialogs.drop(seenDialogs).forEach { dialog ->
            val message = (dialog as? AlertDialog)?.let { shadowOf(it).message }
            println("  dialog: ${dialog.javaClass.simpleName} ${message ?: ""}")
        }
        seenDialogs = dialogs.size
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        (seenDownloads until downloads.requestCount).forEach { id ->
            val request = shadowOf(downloads.getRequest(id.toLong()))
            println("  download $id: ${request.uri} as ${request.title} into ${request.destination}")
        }
        seenDownloads = downloads.requestCount
        for (a in listOf<Activity>(activity)) {
            while (true) {
                val started = shadowOf(a).peekNextStartedActivity() ?: break
                lastStarted = shadowOf(a).nextStartedActivity
                println("  activity started: ${started.component?.className ?: started.action} ${started.dataString ?: ""}${started.extras?.keySet()?.associateWith { started.extras?.get(it) } ?: ""}")
            }
        }
    }

    private var lastStarted: Intent? = null
    private var popup: android.webkit.WebView? = null
    private var childBrowser: ChildBrowserActivity? = null
    private var seenDownloads = 0

    private fun linkRequest(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url.trim())
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** `!windowOpen [URL]`: the page (at URL, when given) calls window.open. */
    private fun windowOpen(pageUrl: String) {
        if (pageUrl.isNotBlank()) home.webView.loadUrl(pageUrl.trim())
        val transport = home.webView.WebViewTransport()
        home.chromeClient!!.onCreateWindow(home.webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        idle()
        popup = transport.webView
    }

    /** `!printPreview print_btn|cancel_btn`: a button of the print preview window that the app started. */
    private fun printPreview(button: String) {
        val child = childBrowser ?: Robolectric.buildActivity(ChildBrowserActivity::class.java, lastStarted).setup().get()
        childBrowser = child
        child.findViewById<android.view.View>(id(button)).performClick()
        HostPrintService.jobs.forEach { println("  print job: $it") }
        HostPrintService.jobs.clear()
        if (child.isFinishing) {
            println("  print preview closed")
            shadowOf(activity).receiveResult(lastStarted!!, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            childBrowser = null
        }
    }

    /** `!fileInput TYPE`: the page's `<input type=file accept=TYPE>` is tapped. */
    private fun fileInput(accept: String) {
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType(accept)
        }
        home.chromeClient!!.onShowFileChooser(home.webView, { files -> println("  file input got: ${files?.joinToString()}") }, params)
    }

    /** `!zebraDevice MANUFACTURER`: the app starts anew on a device of that maker. */
    private fun zebraDevice(manufacturer: String) {
        controller.pause().stop().destroy()
        ShadowBuild.setManufacturer(manufacturer.trim())
        val before = shadowOf(activity.application).broadcastIntents.size
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(activity.application).broadcastIntents.drop(before).filter { it.action == "com.symbol.datawedge.api.ACTION" }
            .forEach { command -> println("  DataWedge: ${command.extras!!.keySet().joinToString { it.substringAfterLast('.') }}") }
    }

    private fun pageError(code: Int, description: String) {
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(shadowOf(home.webView).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = code
            override fun getDescription(): CharSequence = description
        }
        home.webViewClient!!.onReceivedError(home.webView, request, error)
    }

    /** `!result CODE {"extra": "value"}`: the last started activity returns CODE with these extras. */
    private fun deliverResult(text: String) {
        val code = text.substringBefore(' ').trim().toInt()
        val data = intentFrom(text.substringAfter(' ', "{}"))
        shadowOf(activity).receiveResult(lastStarted!!, code, data)
    }

    private fun intentFrom(json: String): Intent {
        val intent = Intent()
        if (json.isNotBlank()) {
            JsonParser.parseString(json).asJsonObject.entrySet().forEach { (k, v) -> intent.putExtra(k, v.asString) }
        }
        return intent
    }

    private fun clickMenuItem(name: String) {
        val menu = home.menu!!
        val item = menu.findItem(id(name))
        if (name == "action_refresh" && item.actionView != null) item.actionView!!.performClick()
        else activity.onOptionsItemSelected(item)
    }

    private fun id(name: String): Int = activity.resources.getIdentifier(name.trim(), "id", activity.packageName)
}
