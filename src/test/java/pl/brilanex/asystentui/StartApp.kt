package pl.brilanex.asystentui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The README's start: the app runs from UI and MainActivity under Robolectric, and a file plays the
 * page (`method argument`, called on the registered `ui` object) and the host (`!event arguments`:
 * what Android, a device or Google Play services would call into the app). After each line it
 * prints what came back. Run: mvn -B test -Dtest=StartApp -Dstart=start-example.txt
 */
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
        "photoSaved" to { _ -> onCamera { photoSaved() } },
        "galleryPicked" to { count -> onCamera { galleryPicked(count.trim().toInt()) } },
        "cameraClick" to { name -> onCamera { click(name.trim()) } },
        "cameraText" to { text -> onCamera { type(text.substringBefore(' '), text.substringAfter(' ', "")) } },
        "cameraItem" to { text -> onCamera { item(text.substringBefore(' '), text.substringAfter(' ').trim().toInt()) } },
        "cameraBack" to { _ -> onCamera { back() } },
    )

    /** The photo screen's host: the camera, the gallery and the user's taps there (see CameraHost). */
    private val camera by lazy { CameraHost(this) { lastStarted } }

    private fun onCamera(action: CameraHost.() -> Unit) {
        camera.action()
        println("  camera screen: ${camera.shown}")
    }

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
        for (a in listOf<Activity>(activity)) {
            while (true) {
                val started = shadowOf(a).peekNextStartedActivity() ?: break
                lastStarted = shadowOf(a).nextStartedActivity
                println("  activity started: ${started.component?.className ?: started.action} ${started.extras?.keySet()?.associateWith { started.extras?.get(it) } ?: ""}")
            }
        }
    }

    private var lastStarted: Intent? = null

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
