package pl.brilanex.asystentui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.brilanex.asystentui.ui.barcode.CodeScannerActivity
import pl.brilanex.asystentui.ui.barcode.CodeScannerCallback
import pl.brilanex.asystentui.ui.sign.SignActivity
import java.io.File

/**
 * The README's start: the app runs from UI and MainActivity under Robolectric, and a file plays the
 * page (`method argument`, called on the registered `ui` object) and the host (`!event arguments`:
 * what Android, a device or Google Play services would call into the app). After each line it
 * prints what came back. Run: mvn -B test -Dtest=StartApp -Dstart=start-example.txt
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        "permission" to { answer -> answerPermission(answer.trim() == "allow") },
        "open" to { _ -> openStarted() },
        "decoded" to { text -> decoded(text.substringBefore(' '), text.substringAfter(' ').trim().toInt()) },
        "screenClick" to { name -> screenView(name).performClick() },
        "stroke" to { points -> stroke(points) },
    )

    /** The screen that `!open` started from the last started activity's intent, until it finishes. */
    private var screen: Activity? = null
    private var seenPermissionRequest: Any? = null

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
        screen?.takeIf { it.isFinishing }?.let { closed ->
            val result = shadowOf(closed).resultIntent
            println("  screen closed: ${closed.javaClass.simpleName} result ${shadowOf(closed).resultCode} ${result?.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
            screen = null
            shadowOf(activity).receiveResult(lastStarted!!, shadowOf(closed).resultCode, result)
            idle()
        }
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== seenPermissionRequest }?.let {
            println("  permission asked: ${it.requestedPermissions.joinToString()}")
            seenPermissionRequest = it
        }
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
        all.drop(seenScripts).forEach { println("  script: ${if (it.length > 400) it.take(400) + "… (${it.length} characters)" else it}") }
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
            // A dialog with a view of its own shows the texts in it.
            val message = (dialog as? AlertDialog)?.let { shadowOf(it).message }?.takeIf { it.isNotEmpty() } ?: dialog.window?.decorView?.let { texts(it) }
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

    /** `!permission allow|deny`: the user answers the last permission request. */
    private fun answerPermission(allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /** `!open`: Android starts the last started activity; its result goes back when it finishes. */
    @Suppress("UNCHECKED_CAST")
    private fun openStarted() {
        val intent = lastStarted!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        screen = Robolectric.buildActivity(type, intent).setup().get()
        println("  screen: ${type.simpleName}")
    }

    /** `!decoded CODE FORMAT`: the scanner's analyzer read CODE (an ML Kit format number), on the camera executor. */
    private fun decoded(code: String, format: Int) {
        val scanner = screen as CodeScannerActivity
        scanner.cameraExecutor.submit { CodeScannerCallback(scanner).onCodeFound(code, format) }.get()
    }

    /** The texts shown in [view], in order. */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" | ")
        else -> ""
    }

    /** A view of the open screen, in its dialog when one is showing. */
    private fun screenView(name: String): View {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return dialog?.findViewById(id(name)) ?: screen!!.findViewById(id(name))
    }

    /** `!stroke x,y x,y ...`: a finger drawn on the signature pad through these points. */
    private fun stroke(text: String) {
        val pad = (screen as SignActivity).binding.signaturePad
        val points = text.trim().split(Regex("\\s+")).map { point -> point.split(',').map { it.toFloat() } }
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, action, x, y, 0))
        }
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
