/*
 * Drives the app from a text script under Robolectric. Each script line is either a call on a
 * JavaScript bridge method of `ui`, found by reflection, or a `!event` that the `host` map turns
 * into the matching WebView callback, system broadcast, activity result, printer, SMS, push or
 * location input. After every line the loop idles, lets frames pass and calls report. report
 * compares the current state with the seen* fields and prints only what changed, then moves those
 * fields forward. report also records each started intent in lastStarted, and most answering
 * events (results, permission answers, opening screens, file choices) use it, so they must come
 * after the line that started that activity.
 */
package pl.brilanex.asystentui

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.telephony.SmsManager
import android.app.DownloadManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.bluetooth.BluetoothManager
import android.hardware.usb.UsbManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.zebra.rfid.api3.ReaderDevice
import com.zebra.rfid.api3.Readers
import org.junit.Before
import com.google.gson.JsonPrimitive
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowToast
import pl.brilanex.asystentui.common.PushMessagingService
import org.robolectric.shadows.ShadowEnvironment
import pl.brilanex.asystentui.ui.child_browser.ChildBrowserActivity
import pl.brilanex.asystentui.zebra.ZebraUtils
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.label_printer.zpl.BluetoothPrinterConnection
import org.robolectric.shadows.ShadowLog
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity
import pl.brilanex.asystentui.ui.camera_recognition.PlateResultCallback
import pl.brilanex.asystentui.ui.barcode.CodeScannerActivity
import pl.brilanex.asystentui.ui.barcode.CodeScannerCallback
import pl.brilanex.asystentui.ui.sign.SignActivity
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * The README's start: the app runs from UI and MainActivity under Robolectric, and a file plays the
 * page (`method argument`, called on the registered `ui` object) and the host (`!event arguments`:
 * what Android, a device or Google Play services would call into the app). After each line it
 * prints what came back. Run: mvn -B test -Dtest=StartApp -Dstart=start-example.txt
 */
@Config(shadows = [WebViewProviderFileChooser::class, HostPrintService::class, PrinterUsbManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    /**
     * The seen* fields hold what report has already printed: counts of scripts, toasts, dialogs
     * and console messages, and the last URL, reload count and visibility states. Each report
     * prints only the part beyond these values, then updates them.
     */
    private var seenScripts = 0
    private var seenToasts = 0
    private var seenDialogs = 0
    private var seenConsole = 0
    /**
     * Starts null, so the first report prints "page loading" whenever the WebView already has a
     * loaded URL.
     */
    private var seenUrl: String? = null
    private var seenReloads = 0
    /**
     * seenError and seenDrawer keep the last printed state, so only a change (shown/hidden,
     * open/closed) is printed, not the state on every line.
     */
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
        "open" to { _ -> openStarted() },
        "decoded" to { text -> decoded(text.substringBefore(' '), text.substringAfter(' ').trim().toInt()) },
        "screenClick" to { name -> screenView(name).performClick() },
        "stroke" to { points -> stroke(points) },
        "photoSaved" to { _ -> onCamera { photoSaved() } },
        "galleryPicked" to { count -> onCamera { galleryPicked(count.trim().toInt()) } },
        "cameraClick" to { name -> onCamera { click(name.trim()) } },
        "cameraText" to { text -> onCamera { type(text.substringBefore(' '), text.substringAfter(' ', "")) } },
        "cameraItem" to { text -> onCamera { item(text.substringBefore(' '), text.substringAfter(' ').trim().toInt()) } },
        "cameraBack" to { _ -> onCamera { back() } },
        "tapText" to { text -> tapText(screen.window.decorView, text.trim()) },
        "grant" to { name -> shadowOf(activity.application).grantPermissions(name.trim()) },
        "permissions" to { answer -> answerPermissions(answer.trim() == "grant") },
        "datePicked" to { ymd ->
            val (y, m, d) = ymd.trim().split(' ').map { it.toInt() }
            // The script gives a 1-based month and DatePickerDialog takes a 0-based one, so "Y 3
            // D" sets month 2. If the latest dialog is not a DatePickerDialog, the cast throws;
            // run catches it and prints "failed".
            val dialog = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            dialog.updateDate(y, m - 1, d)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        },
        "timePicked" to { hm ->
            val (h, m) = hm.trim().split(' ').map { it.toInt() }
            // Same pattern as datePicked: set the picker, then press its positive button so the
            // app's listener receives the time.
            val dialog = ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
            dialog.updateTime(h, m)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        },
        "location" to { text ->
            val (lat, lon) = text.trim().split(' ').map { it.toDouble() }
            // A "fused" fix stamped with the current time is wrapped in a one-element
            // LocationResult, as Play services would deliver it.
            val location = android.location.Location("fused").apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
            UI.locationManager.onLocationResult(com.google.android.gms.location.LocationResult.create(listOf(location)))
        },
        "locationAvailability" to { available ->
            // Play services' own values (its static AVAILABLE / UNAVAILABLE instances)
            val type = com.google.android.gms.location.LocationAvailability::class.java
            // Takes every static field whose type is LocationAvailability itself, then the first
            // whose isLocationAvailable matches the argument ("true" or anything else). If no
            // field matches, first() throws and the line fails.
            val availability = type.fields.filter { it.type == type }.map { it.get(null) as com.google.android.gms.location.LocationAvailability }
                .first { it.isLocationAvailable == (available.trim() == "true") }
            UI.locationManager.onLocationAvailability(availability)
        },
        "rfidReader" to { state -> if (state.trim() == "connected") Readers.attached.add(ReaderDevice("RFD4031")) else Readers.attached.clear() },
        "tagInRange" to { text -> Readers.attached.forEach { it.rfidReader.tagInRange(text.substringBefore(' '), text.substringAfter(' ').trim().toShort()) } },
        "smsPartSent" to { _ -> smsPartResult(Activity.RESULT_OK) },
        "smsPartFailed" to { _ -> smsPartResult(SmsManager.RESULT_ERROR_GENERIC_FAILURE) },
        "newToken" to { token -> Robolectric.setupService(PushMessagingService::class.java).onNewToken(token.trim()) },
        "pushMessage" to { json -> pushMessage(json) },
        "tapNotification" to { _ -> controller.newIntent(shadowOf(seenNotifications.last().contentIntent).savedIntents.last()) },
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
            // A blank argument means the chooser was cancelled: RESULT_CANCELED with no data.
            // Otherwise the URI becomes the result data with RESULT_OK. lastStarted must be the
            // chooser intent that report recorded.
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
        "labelPrinter" to { port -> labelPrinter(port.trim().toInt()) },
        "bluetoothPrinter" to { mac -> printerReceived = { bluetoothPrinterReceived(mac.trim()) } },
        "usbPrinter" to { _ -> usbPrinter() },
        "usbPermission" to { granted -> usbPermission(granted.trim().toBoolean()) },
        "labelPrinted" to { id -> labelPrinted(id.trim()) },
        "plateText" to { text -> plateScreen { PlateResultCallback(it).onResult(text, Rect(10, 10, 90, 40), Bitmap.createBitmap(80, 30, Bitmap.Config.ARGB_8888)) } },
        "plateRetry" to { _ -> plateScreen { it.findViewById<android.view.View>(R.id.retryButton).performClick() } },
        "plateBack" to { _ -> plateScreen { it.onBackPressedDispatcher.onBackPressed() } },
    )

    /** The host's storage as on a device: the public Download folder lies in external storage. */
    @Before
    fun storage() = ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
    )

    /** The screen on top: MainActivity, or the activity that `!open` started from the last started intent. */
    var screen: Activity = Activity()
    /**
     * The controller of the activity that openStarted built; screen holds the activity itself.
     */
    private var screenController: org.robolectric.android.controller.ActivityController<out Activity>? = null

    /**
     * Builds the class named in the last started intent's component and runs it through setup(),
     * so it is created and resumed, and makes it the screen that later events act on. Nothing
     * happens when no activity has been started yet; an intent without a component fails on the
     * `!!`.
     */
    private fun openStarted() {
        val intent = lastStarted ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        screenController = org.robolectric.Robolectric.buildActivity(type, intent).setup()
        screen = screenController!!.get()
        println("  screen: ${type.simpleName}")
    }

    /**
     * Depth-first search for the first TextView whose whole text equals [text]. A match whose
     * performClick returns false (no click listener) lets the search go on to later views.
     */
    private fun tapText(view: android.view.View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) return view.performClick()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) if (tapText(view.getChildAt(i), text)) return true
        return false
    }

    /** The user's answer to the app's last permission request (the permission screen it started). */
    private fun answerPermissions(granted: Boolean) {
        // lastStarted must be the permission request intent; its names extra lists what was asked.
        val request = lastStarted!!
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // On grant, every requested permission is granted to the application before the result
        // arrives, so the app's own permission checks also pass.
        if (granted) shadowOf(activity.application).grantPermissions(*names)
        // The same answer goes to every name; e.g. two names denied gives [DENIED, DENIED]. The
        // result code is RESULT_OK either way, because the answer travels in the per-permission
        // results.
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
    }

    /**
     * Compared by identity in report, so each request object is printed once.
     */
    private var seenPermissionRequest: Any? = null

    /** The photo screen's host: the camera, the gallery and the user's taps there (see CameraHost). */
    private val camera by lazy { CameraHost(this) { lastStarted } }

    /**
     * Runs [action] with CameraHost as receiver, then prints what the camera screen shows after
     * it.
     */
    private fun onCamera(action: CameraHost.() -> Unit) {
        camera.action()
        println("  camera screen: ${camera.shown}")
    }

    @Test
    fun run() {
        // The screen starts as MainActivity; report switches it back here whenever another screen
        // finishes.
        screen = activity
        // The script path comes from the "start" system property and defaults to
        // start-example.txt, relative to the working directory.
        val file = File(System.getProperty("start") ?: "start-example.txt")
        println("== started: ${activity.javaClass.simpleName}, page ${shadowOf(home.webView).lastLoadedUrl}")
        report()
        // Lines are trimmed; blank lines and lines starting with # are skipped.
        file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            println("> $line")
            // The name runs up to the first space and the argument is the rest, empty when there
            // is none. For example, "!pageError 404 Not found" gives "!pageError" and "404 Not
            // found", which pageError splits into code 404 and "Not found".
            val name = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "")
            try {
                if (name.startsWith("!")) {
                    // Each host lambda returns Unit, never null, so the elvis branch runs only
                    // when no event has that name.
                    host[name.removePrefix("!")]?.invoke(argument) ?: println("  unknown host event $name")
                } else {
                    val returned = callBridge(name, argument)
                    // Unit (void methods) and null are not printed.
                    if (returned != Unit && returned != null) println("  returned: $returned")
                }
            } catch (e: Exception) {
                // An exception ends only the current line; the loop goes on. For bridge calls,
                // e.cause is the bridge method's own exception, because Method.invoke wraps it in
                // InvocationTargetException.
                println("  failed: ${e.cause ?: e}")
            }
            // idle, frames and report run after every line, failed ones included, so the effects
            // of a partly run line are still printed.
            idle()
            frames()
            report()
        }
    }

    /** Calls the bridge method [name]; one parameter takes [argument] as it is, more take a JSON array. */
    private fun callBridge(name: String, argument: String): Any? {
        // The first public method with this name that carries @JavascriptInterface; with
        // overloads, whichever the reflection lookup lists first. A missing method is reported as
        // a returned string, not as an exception.
        val method = ui.javaClass.methods.firstOrNull { it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) }
            ?: return "no such bridge method"
        // Zero parameters ignore the argument, and one takes the raw text. More parameters parse
        // it as a JSON array: JSON null becomes null and every other element becomes its string,
        // so ["a", 2, null] gives "a", "2", null. A count that doesn't match makes invoke throw,
        // and run prints the failure.
        val args: Array<Any?> = when (method.parameterCount) {
            0 -> arrayOf()
            1 -> arrayOf(argument)
            else -> JsonParser.parseString(argument).asJsonArray.map { if (it.isJsonNull) null else it.asString }.toTypedArray()
        }
        return method.invoke(ui, *args)
    }

    private fun report() {
        // A secondary screen that is finishing is closed here. Its result and extras are printed
        // and then delivered to MainActivity as the answer to lastStarted. idle lets the app
        // handle that result before the rest of the report reads the state.
        screen.takeIf { it !== activity && it.isFinishing }?.let { closed ->
            val result = shadowOf(closed).resultIntent
            println("  screen closed: ${closed.javaClass.simpleName} result ${shadowOf(closed).resultCode} ${result?.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
            screen = activity
            shadowOf(activity).receiveResult(lastStarted!!, shadowOf(closed).resultCode, result)
            idle()
        }
        // Printed once per request object, since lastRequestedPermission keeps returning the same
        // one.
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== seenPermissionRequest }?.let {
            println("  permission asked: ${it.requestedPermissions.joinToString()}")
            seenPermissionRequest = it
        }
        val web = shadowOf(home.webView)
        // Compared with the URL printed last time; seenUrl is updated right after.
        if (web.lastLoadedUrl != seenUrl) println("  page loading: ${web.lastLoadedUrl}")
        // Any change in the reload count prints a single line; seenReloads is brought up to date
        // below.
        if (web.reloadInvocations != seenReloads) println("  page reloading")
        seenUrl = web.lastLoadedUrl
        // The error page counts as shown while tryAgainLayout is VISIBLE; its message text is
        // printed only when it appears.
        val errorShown = home.tryAgainLayout.visibility == android.view.View.VISIBLE
        if (errorShown != seenError) println(if (errorShown) "  error page: ${home.errorMessage.text}" else "  error page hidden")
        seenError = errorShown
        // The drawer is checked on the END side.
        val drawerOpen = activity.drawer.isDrawerVisible(androidx.core.view.GravityCompat.END)
        if (drawerOpen != seenDrawer) println("  drawer ${if (drawerOpen) "open" else "closed"}")
        seenDrawer = drawerOpen
        seenReloads = web.reloadInvocations
        // Takes the first (size − seenConsole) entries and prints them in reverse order; e.g. seen
        // 2 and size 5 prints three. coerceAtLeast(0) keeps take from getting a negative count if
        // the list shrank.
        home.consoleMessages.take((home.consoleMessages.size - seenConsole).coerceAtLeast(0)).reversed().forEach { println("  console: ${it.message}") }
        seenConsole = home.consoleMessages.size
        val all = scripts()
        // Long scripts are cut: a 1000-character script prints its first 400 characters, then "…
        // (1000 characters)".
        all.drop(seenScripts).forEach { println("  script: ${if (it.length > 400) it.take(400) + "… (${it.length} characters)" else it}") }
        seenScripts = all.size
        val toasts = shadowOf(activity.application).shownToasts
        toasts.drop(seenToasts).forEach { toast ->
            val text = (toast.view?.findViewById<TextView>(R.id.message)?.text) ?: ShadowToast.getTextOfLatestToast()
            // A colour is printed, in hex, only when the toast's background is a plain
            // ColorDrawable; otherwise it shows null.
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
        @Suppress("DEPRECATION")
        shadowOf(SmsManager.getDefault()).lastSentMultipartTextMessageParams?.takeIf { it !== seenSms }?.let {
            println("  sms to ${it.destinationAddress}: ${it.parts.size} part(s) ${it.parts}")
            seenSms = it
            smsPartsReported = 0
        }
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        // Notifications are kept in seenNotifications, so each one is printed once;
        // !tapNotification uses the last one kept.
        notifications.filter { it !in seenNotifications }.forEach {
            println("  notification: ${shadowOf(it).contentTitle} / ${shadowOf(it).contentText}")
            seenNotifications.add(it)
        }
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        (seenDownloads until downloads.requestCount).forEach { id ->
            val request = shadowOf(downloads.getRequest(id.toLong()))
            // Downloads are numbered by request index, from seenDownloads up to requestCount, so
            // each request is printed once.
            println("  download $id: ${request.uri} as ${request.title} into ${request.destination}")
        }
        seenDownloads = downloads.requestCount
        // Both MainActivity and the current screen can start activities; distinct() avoids
        // draining MainActivity twice when it is the screen.
        for (a in listOf<Activity>(activity, screen).distinct()) {
            while (true) {
                // peek only checks whether an intent is queued; nextStartedActivity then takes it
                // from the queue. After the loop, lastStarted is the last intent drained.
                val started = shadowOf(a).peekNextStartedActivity() ?: break
                lastStarted = shadowOf(a).nextStartedActivity
                println("  activity started: ${started.component?.className ?: started.action} ${started.dataString ?: ""}${started.extras?.keySet()?.associateWith { started.extras?.get(it) } ?: ""}")
            }
        }
    }

    /**
     * The most recent started intent seen by report; results, permission answers, file choices and
     * the secondary screens are all built from or answered to it.
     */
    private var lastStarted: Intent? = null
    private var seenSms: ShadowSmsManager.TextMultipartParams? = null
    /**
     * Index into the last SMS's sentIntents for the next part result.
     */
    private var smsPartsReported = 0
    private val seenNotifications = mutableListOf<Notification>()

    /** `!smsPartSent` / `!smsPartFailed`: the network's result for the next part of the last SMS. */
    private fun smsPartResult(code: Int) {
        // Fires the next part's sent PendingIntent with [code], as the radio would. More results
        // than parts throws IndexOutOfBounds, and the line fails.
        seenSms!!.sentIntents[smsPartsReported++].send(activity, code, null)
    }

    /** `!pushMessage {"type": "NOTIFICATION", ...}`: Firebase delivers a data message to the service. */
    private fun pushMessage(json: String) {
        // Every value of the JSON object is taken as a string, since data messages carry only
        // strings; a nested object or array makes asString throw.
        val data = JsonParser.parseString(json).asJsonObject.entrySet().associate { (k, v) -> k to v.asString }
        Robolectric.setupService(PushMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("123456789012@fcm.googleapis.com").setData(data).build())
    }

    private var popup: android.webkit.WebView? = null
    private var childBrowser: ChildBrowserActivity? = null
    private var seenDownloads = 0

    /**
     * A main-frame GET with a user gesture, as a tapped link produces.
     */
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
        // Loads the page first when a URL is given, so the window is opened from that page.
        if (pageUrl.isNotBlank()) home.webView.loadUrl(pageUrl.trim())
        val transport = home.webView.WebViewTransport()
        // Asks the app's chrome client for a new window (isDialog false, isUserGesture true), with
        // a message on the main looper that carries the transport. idle lets the message be
        // handled. popup is then whatever WebView the app put on the transport, and !popupDownload
        // needs it to be non-null.
        home.chromeClient!!.onCreateWindow(home.webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        idle()
        popup = transport.webView
    }

    /** `!printPreview print_btn|cancel_btn`: a button of the print preview window that the app started. */
    private fun printPreview(button: String) {
        // The print preview activity is built from lastStarted on first use, then reused until it
        // finishes.
        val child = childBrowser ?: Robolectric.buildActivity(ChildBrowserActivity::class.java, lastStarted).setup().get()
        childBrowser = child
        child.findViewById<android.view.View>(id(button)).performClick()
        // Print jobs are printed once and cleared, so the next preview starts with an empty list.
        HostPrintService.jobs.forEach { println("  print job: $it") }
        HostPrintService.jobs.clear()
        // Once the preview finishes, its result goes back to MainActivity and the field is
        // cleared, so the next call builds a new preview.
        if (child.isFinishing) {
            println("  print preview closed")
            shadowOf(activity).receiveResult(lastStarted!!, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            childBrowser = null
        }
    }

    /** `!fileInput TYPE`: the page's `<input type=file accept=TYPE>` is tapped. */
    private fun fileInput(accept: String) {
        // A single-file chooser for the given accept type, without capture; createIntent asks for
        // GET_CONTENT of that type.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType(accept)
        }
        // The callback stands for the WebView's input and prints what the app hands back; it
        // prints null when the app answers with no files.
        home.chromeClient!!.onShowFileChooser(home.webView, { files -> println("  file input got: ${files?.joinToString()}") }, params)
    }

    /** `!zebraDevice MANUFACTURER`: the app starts anew on a device of that maker. */
    private fun zebraDevice(manufacturer: String) {
        // The old MainActivity is torn down before the maker changes, so the new one starts its
        // Zebra setup under the new manufacturer.
        controller.pause().stop().destroy()
        ShadowBuild.setManufacturer(manufacturer.trim())
        // Broadcasts sent before the restart are counted and skipped, so only the new activity's
        // DataWedge commands are printed, each as the last dot segment of its extra keys.
        val before = shadowOf(activity.application).broadcastIntents.size
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(activity.application).broadcastIntents.drop(before).filter { it.action == "com.symbol.datawedge.api.ACTION" }
            .forEach { command -> println("  DataWedge: ${command.extras!!.keySet().joinToString { it.substringAfterLast('.') }}") }
    }

    /**
     * Reports a load error for the currently loaded URL as a main-frame request without a gesture.
     */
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
        // For example, `!result -1 {"k":"v"}` gives code -1 and an Intent with extra k = "v".
        // `!result 0` has no space, so the default "{}" gives an Intent with no extras.
        val code = text.substringBefore(' ').trim().toInt()
        val data = intentFrom(text.substringAfter(' ', "{}"))
        shadowOf(activity).receiveResult(lastStarted!!, code, data)
    }

    private var plateScreen: CameraRecognitionActivity? = null
    private var seenPlateErrors = 0

    /**
     * Runs [action] on the plate recognition screen that the app started (it is created on first
     * use), then prints what the screen shows; when it closes, its result goes back to the app.
     */
    private fun plateScreen(action: (CameraRecognitionActivity) -> Unit) {
        // Built from lastStarted on first use and reused until it finishes.
        val screen = plateScreen ?: Robolectric.buildActivity(CameraRecognitionActivity::class.java, lastStarted).setup().get()
            .also { println("  plate screen opened") }
        plateScreen = screen
        action(screen)
        idle()
        // Only ERROR entries under the screen's TAG are counted; ones printed before are skipped
        // through seenPlateErrors.
        val errors = ShadowLog.getLogsForTag(screen.TAG).filter { it.type == Log.ERROR }
        errors.drop(seenPlateErrors).forEach { println("  plate screen error: ${it.msg} ${it.throwable?.message ?: ""}") }
        seenPlateErrors = errors.size
        // The recognised plate is added only while resultContainer is VISIBLE.
        val result = if (screen.resultContainer.visibility == android.view.View.VISIBLE) ", result shown: ${screen.resultPlateTextView.text}" else ""
        println("  plate screen: '${screen.licensePlateTextView.text}'$result")
        // A finishing screen hands its result to MainActivity and is forgotten, so the next plate
        // event builds a new one.
        if (screen.isFinishing) {
            println("  plate screen closed")
            shadowOf(activity).receiveResult(lastStarted!!, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            plateScreen = null
        }
    }

    /** What the attached label printer has received, read once its print is over. */
    private var printerReceived: (() -> String)? = null

    /** `!labelPrinter PORT`: a network label printer listening on 127.0.0.1:PORT for one print. */
    private fun labelPrinter(port: Int) {
        // Listens on the loopback address only, with a backlog of 1.
        val server = ServerSocket(port, 1, InetAddress.getLoopbackAddress())
        var received = ""
        // The thread accepts one connection and reads until the app closes it; `use` then closes
        // both the socket and the server.
        val listener = thread { server.use { it.accept().use { socket -> received = String(socket.getInputStream().readBytes()) } } }
        // Waits at most 5000 ms for the thread. If the app hasn't closed the connection by then,
        // the value read so far (possibly empty) is returned.
        printerReceived = { listener.join(5000); received }
    }

    /** What the Bluetooth printer at [mac] got on its serial port (Robolectric keeps one RFCOMM socket). */
    private fun bluetoothPrinterReceived(mac: String): String {
        // Resolves the device by MAC address and opens the SPP socket for it to reach what the app
        // wrote.
        val adapter = activity.getSystemService(BluetoothManager::class.java).adapter
        val sink = shadowOf(adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(BluetoothPrinterConnection.SPP_UUID)).outputStreamSink
        // Reads only the bytes available now, so it has to run after the print has been written.
        return String(sink.readNBytes(sink.available()))
    }

    /**
     * Looked up from the current activity on each use, so it follows the activity rebuilt by
     * !zebraDevice.
     */
    private val usbManager get() = activity.getSystemService(UsbManager::class.java)

    /** `!usbPrinter`: a label printer plugged into the USB port, not yet allowed. */
    private fun usbPrinter() {
        // Added without permission (false), so the app has to ask for it; !usbPermission answers.
        shadowOf(usbManager).addOrUpdateUsbDevice(PrinterUsbManager.printer, false)
        printerReceived = { PrinterUsbManager.received() }
    }

    /** `!usbPermission true|false`: the user's answer to the USB permission dialog, as the system broadcasts it. */
    private fun usbPermission(granted: Boolean) {
        // Permission is granted only on "true". The broadcast is sent to the app's own package in
        // both cases, with the device and the answer, as the system's permission dialog would send
        // it.
        if (granted) usbManager.grantPermission(PrinterUsbManager.printer)
        activity.sendBroadcast(Intent(IntentExtras.USB_PERMISSION).setPackage(activity.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, PrinterUsbManager.printer).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted))
    }

    /** `!labelPrinted ID`: waits for the page's printLabel event for ID, then shows what the printer received. */
    private fun labelPrinted(id: String) {
        // Polls up to 500 times at 10 ms, about 5 seconds, for the latest printLabel event whose
        // id matches.
        repeat(500) {
            val event = events("printLabel").lastOrNull { it["id"].asString == id }
            if (event != null) {
                // Printer output is printed only for a print without an error, as a JSON string so
                // control characters show escaped. printerReceived is cleared either way, so every
                // print needs a new printer event.
                if (!event.has("error")) printerReceived?.let { println("  printer received: ${JsonPrimitive(it())}") }
                printerReceived = null
                return
            }
            Thread.sleep(10)
        }
        // After the timeout, printerReceived is kept for a later !labelPrinted.
        println("  no printLabel event for $id")
    }

    /** `!decoded CODE FORMAT`: the scanner's analyzer read CODE (an ML Kit format number), on the camera executor. */
    private fun decoded(code: String, format: Int) {
        // The screen must be the code scanner (the cast fails otherwise). get() blocks until the
        // callback has run on the camera executor and rethrows its failure as an
        // ExecutionException.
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
        // A showing dialog is searched first; when it has no such view, the lookup falls back to
        // the screen.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return dialog?.findViewById(id(name)) ?: screen!!.findViewById(id(name))
    }

    /** `!stroke x,y x,y ...`: a finger drawn on the signature pad through these points. */
    private fun stroke(text: String) {
        // Each point is "x,y", separated by whitespace. The first is ACTION_DOWN, the last
        // ACTION_UP and the rest ACTION_MOVE, 20 ms apart from one down time. For example, "10,10
        // 50,50 90,10" gives DOWN at t, MOVE at t+20 and UP at t+40; a single point sends only
        // DOWN.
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

    /**
     * Each field of the JSON object becomes a string extra; a blank text gives an empty Intent,
     * and a nested value makes asString throw.
     */
    private fun intentFrom(json: String): Intent {
        val intent = Intent()
        if (json.isNotBlank()) {
            JsonParser.parseString(json).asJsonObject.entrySet().forEach { (k, v) -> intent.putExtra(k, v.asString) }
        }
        return intent
    }

    /**
     * Refresh is clicked through its action view when it has one; every other item, or a refresh
     * without a view, goes through the options-menu callback.
     */
    private fun clickMenuItem(name: String) {
        val menu = home.menu!!
        val item = menu.findItem(id(name))
        if (name == "action_refresh" && item.actionView != null) item.actionView!!.performClick()
        else activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item)
    }

    /**
     * Looks up a view id by resource name in the app's package; an unknown name gives 0, so the
     * later lookup finds nothing.
     */
    private fun id(name: String): Int = activity.resources.getIdentifier(name.trim(), "id", activity.packageName)
}
