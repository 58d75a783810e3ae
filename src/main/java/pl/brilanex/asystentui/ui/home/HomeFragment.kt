/*
 * Runs the web app in a WebView and serves as the native side of its `ui` bridge. onCreateView
 * sets the base class's view fields, sets up the debug console and WebView, and loads the start
 * page. Each bridge method starts native work: scanning, photos, signatures, location, date
 * pickers, RFID, label printing, push topics or SMS. Its outcome goes back to the page through
 * dispatchEvent. Bridge calls arrive off the UI thread, so most methods post their work to
 * mainActivity. Activity results come back through activityLauncher callbacks, and location
 * callbacks fill lastLocation and locationAvailable for getLocation and isLocationAvailable.
 */
package pl.brilanex.asystentui.ui.home

import android.Manifest
import android.app.DownloadManager
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.location.Location
import android.os.Bundle
import android.text.format.Time
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import pl.brilanex.asystentui.BuildConfig
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.Console
import pl.brilanex.asystentui.common.DialogHelper
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.common.Receiver
import pl.brilanex.asystentui.common.SmsSender
import pl.brilanex.asystentui.common.helpers.ImageHelper
import pl.brilanex.asystentui.common.json.CodeInfoJson
import pl.brilanex.asystentui.common.json.CurrentLocationJson
import pl.brilanex.asystentui.common.json.IdInfoJson
import pl.brilanex.asystentui.common.json.PhotoInfoJson
import pl.brilanex.asystentui.common.json.PrintLabelInfoJson
import pl.brilanex.asystentui.common.json.RFIDTagJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.common.json.SmsMessageJson
import pl.brilanex.asystentui.common.json.ViewStateJson
import pl.brilanex.asystentui.databinding.ToastLayoutBinding
import pl.brilanex.asystentui.databinding.WebviewFragmentBaseBinding
import pl.brilanex.asystentui.device_specific.zebra.RFIDHandler
import pl.brilanex.asystentui.extension.JavaScriptExtension
import pl.brilanex.asystentui.extension.KotlinExtension
import pl.brilanex.asystentui.interfaces.IBinding
import pl.brilanex.asystentui.interfaces.IDateTimeCallback
import pl.brilanex.asystentui.interfaces.ILocationCallback
import pl.brilanex.asystentui.interfaces.IConnectionCallback
import pl.brilanex.asystentui.interfaces.IRFIDCallback
import pl.brilanex.asystentui.label_printer.PrinterWrapper
import pl.brilanex.asystentui.ui.WebViewChromeClient
import pl.brilanex.asystentui.ui.WebViewConsoleBinding
import pl.brilanex.asystentui.ui.WebViewFragmentBase
import pl.brilanex.asystentui.ui.WebViewPageClient
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity
import pl.brilanex.asystentui.ui.camera.CameraActivity
import pl.brilanex.asystentui.ui.console.ConsoleAdapter
import pl.brilanex.asystentui.ui.menu.FullscreenMenuActivity
import pl.brilanex.asystentui.ui.barcode.CodeScannerActivity
import pl.brilanex.asystentui.ui.sign.SignActivity
import java.io.File
import java.net.URI
import unnamed.DispatchRunnable
import unnamed.PageActionRunnable
import java.util.Date
import java.net.URLConnection

/**
 * The WebView screen: loads the web app, hosts the page's `ui` bridge and sends each job's
 * result back to the page as a DOM event named after the job (see dispatchEvent).
 */
class HomeFragment : WebViewFragmentBase(), IBinding, IRFIDCallback, IDateTimeCallback, ILocationCallback {
    /**
     * One Gson turns event names and details into JavaScript literals and location fixes into
     * JSON.
     */
    private val gson = Gson()
    /**
     * Set by onLocationResult and null until the first fix, which makes getLocation return "".
     */
    private var lastLocation: Location? = null
    /**
     * Mirrors the last LocationAvailability report and stays false until one arrives.
     */
    private var locationAvailable = false

    /**
     * Download-complete broadcasts for the downloads this screen started: the finished file is
     * offered to open with another app. Each download registers the receiver again, so a download
     * is taken out of the map to be handled once.
     */
    val receiver = Receiver.receive { context, intent ->
        val filePath = downloadedFilesMap.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))
            ?: return@receive
        // Runs only for ids found in downloadedFilesMap, so broadcasts for other downloads are
        // ignored.
        Toast.makeText(context, R.string.download_completed, Toast.LENGTH_SHORT).show()
        // The authority must match a FileProvider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "pl.brilanex.asystentui.provider", File(filePath))
        // The MIME type is guessed from the path's extension; the read-grant flag lets the chosen
        // app open the content URI.
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, URLConnection.guessContentTypeFromName(filePath))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is shown for every download, so the user picks the viewer each time.
        startActivity(Intent.createChooser(view, getString(R.string.open_with)))
    }

    /**
     * The base class's view fields are filled first because the console, clients and navigation
     * set up below use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebviewFragmentBaseBinding.inflate(inflater, container, false)
        webView = binding.webView
        progressBar = binding.progressBar
        tryAgainLayout = binding.tryAgainLayout
        offlineIndicator = binding.offlineIndicator
        errorMessage = binding.errorMessage
        appVersion = binding.appVersion
        systemVersion = binding.systemVersion
        consoleList = binding.consoleOutput
        consoleContainer = binding.consoleLayout
        urlInput = binding.consoleCommands
        actionButton = binding.consoleSendCommand
        downloadManager = requireContext().getSystemService(android.app.DownloadManager::class.java)

        // These labels show the app version and the OS release, for example "Android 14".
        appVersion.text = BuildConfig.VERSION_NAME
        systemVersion.text = "Android ${Build.VERSION.RELEASE}"
        binding.tryAgainButton.setOnClickListener(View.OnClickListener { PageActionRunnable(this, 1).run() })

        // The debug console shows consoleMessages. Commands typed in urlInput, with suggestions
        // from JavaScriptExtension.extensionCommands, run through console.execute.
        consoleAdapter = ConsoleAdapter(consoleMessages)
        consoleList.layoutManager = LinearLayoutManager(requireContext())
        consoleList.adapter = consoleAdapter
        console = Console()
        console.bindingCallback = WebViewConsoleBinding(this)
        urlInput.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, JavaScriptExtension.extensionCommands)
        )
        actionButton.setOnClickListener { console.execute(urlInput.text.toString()) }

        // The web app needs JavaScript and DOM storage. Multiple-window support makes window.open
        // calls go to the chrome client instead of replacing the current page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.userAgentString = USER_AGENT_FAKE
        // Both clients get the download receiver, so downloads started from the page end up in its
        // handling.
        webViewClient = WebViewPageClient(this, receiver)
        chromeClient = WebViewChromeClient(this, receiver)
        // The non-null assertion holds because the client was assigned on the line above.
        webView.webViewClient = webViewClient!!
        webView.webChromeClient = chromeClient
        // The page reaches this fragment as window.ui. Such calls run on a WebView background
        // thread, which is why the methods below post UI work with runOnUiThread.
        webView.addJavascriptInterface(JavaScriptExtension(this), "ui")
        // After recreation savedInstanceState is non-null, so no new navigation starts here.
        if (savedInstanceState == null) {
            navigate(UI.getApiURL())
        }
        return binding.root
    }

    /** Sends a job's result to the page: `window` gets a CustomEvent [name] with [data] as its detail. */
    override fun dispatchEvent(name: String?, data: HashMap<String, String>?) {
        // Gson quotes the name and escapes the values. For example, "sign" with {id: "7"} becomes
        // new CustomEvent("sign", {detail: {"id":"7"}}). Nested data such as takePhoto's photos
        // arrives as a JSON string the page must parse itself.
        js("window.dispatchEvent(new CustomEvent(${gson.toJson(name)}, {detail: ${gson.toJson(data)}}));")
    }

    override fun onRFID(tags: String) {
        // tags is inserted unquoted, so it must already be a valid JavaScript/JSON literal.
        js("window.dispatchEvent(new CustomEvent('onRFID', {detail: $tags}));")
    }

    /**
     * Same rule as onRFID: locatedTags must already be JSON text.
     */
    override fun onLocatedRFID(locatedTags: String) {
        js("window.dispatchEvent(new CustomEvent('onLocatedRFID', {detail: $locatedTags}));")
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for anything else. gravity is a Gravity constant, for example
     * Gravity.TOP.
     */
    override fun makeToast(message: String, color: String, gravity: Int) {
        mainActivity.runOnUiThread {
            val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
            toastBinding.container.setBackgroundColor(Color.parseColor(color))
            toastBinding.message.text = message
            val toast = Toast(requireContext())
            // A custom view on a Toast is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            toast.view = toastBinding.root
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }
    }

    /**
     * The state is stored before both posts, so the menu rebuilt by invalidateOptionsMenu and a
     * later showFullscreenMenu both read the new state.
     */
    override fun setViewState(state: ViewStateJson) {
        UI.viewStateJson = state
        mainActivity.runOnUiThread(DispatchRunnable(17, state, mainActivity))
        mainActivity.runOnUiThread { mainActivity.invalidateOptionsMenu() }
    }

    override fun showMenu() {
        mainActivity.runOnUiThread { mainActivity.drawer.openDrawer(GravityCompat.END) }
    }

    /** Each permission the app asks for, with whether it is granted, as a JSON object. */
    override fun getGivenPermissions(): String {
        val context = requireContext()
        // requestedPermissions can be null when the manifest requests none, so orEmpty yields an
        // empty object. Otherwise the result looks like {"android.permission.CAMERA":true}.
        val requested = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        return gson.toJson(requested.associateWith { mainActivity.permissionLauncher.hasPermission(it) })
    }

    /** Once the user is in, asks leave to show notifications (Android 13 on); refused, says so. */
    override fun onLoggedIn() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so nothing is asked on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainActivity.runOnUiThread {
                mainActivity.permissionLauncher.requestPermission(Manifest.permission.POST_NOTIFICATIONS) { granted ->
                    if (!granted) {
                        Toast.makeText(requireContext(), R.string.notifications_blocked, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Opens the code scanner once the camera may be used; an approved code goes to the page as
     * `scanBarcode` {id, code, format}, a refused camera as `scanBarcode` {id, error}.
     */
    override fun scanBarcode(codeInfo: CodeInfoJson) {
        // A missing id becomes "", so every scanBarcode event still carries an id key.
        val id = codeInfo.id ?: ""
        // CodeScannerActivity reads FORMAT back as a CodeFormat; an empty title or message keeps
        // the scanner's own text.
        val intent = Intent(mainActivity, CodeScannerActivity::class.java)
            .putExtra(IntentExtras.FORMAT, codeInfo.format)
            .putExtra(IntentExtras.TITLE, codeInfo.title)
            .putExtra(IntentExtras.MESSAGE, codeInfo.message)
        mainActivity.runOnUiThread {
            mainActivity.permissionLauncher.requestPermission(Manifest.permission.CAMERA) { granted ->
                if (!granted) {
                    dispatchEvent("scanBarcode", hashMapOf("id" to id, "error" to getString(R.string.scanner_cannot_be_turned_on)))
                    return@requestPermission
                }
                // A cancelled scan, or one with no result data, sends no event to the page.
                mainActivity.activityLauncher.launch(intent) { result ->
                    val data = result.data
                    if (result.resultCode == Activity.RESULT_OK && data != null) {
                        // format is the ML Kit format number as text, as CodeScannerCallback
                        // writes it.
                        dispatchEvent("scanBarcode", hashMapOf(
                            "id" to id,
                            "code" to data.getStringExtra(IntentExtras.DATA).orEmpty(),
                            "format" to data.getStringExtra(IntentExtras.FORMAT).orEmpty(),
                        ))
                    }
                }
            }
        }
    }

    /**
     * Opens the camera screen; its photos go to the page each scaled down to the request's
     * resolution (longer side) as a Base64 JPEG at its compressionRatio, with description and guid.
     * Closing the screen sends no photos.
     */
    override fun takePhoto(photoInfo: PhotoInfoJson) {
        mainActivity.runOnUiThread {
            val intent = Intent(requireContext(), CameraActivity::class.java)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoInfo.allowMultiple ?: false)
            mainActivity.activityLauncher.launch(intent) { result ->
                val photos = JsonArray()
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    val uris = data.getParcelableArrayListExtra<Uri>(IntentExtras.PICTURE_URI).orEmpty()
                    val descriptions = data.getStringArrayListExtra(IntentExtras.DESCRIPTION).orEmpty()
                    val guids = data.getStringArrayListExtra(IntentExtras.GUID).orEmpty()
                    // With no resolution given, the longer side is capped at 1920 pixels.
                    val resolution = photoInfo.resolution ?: 1920
                    uris.forEachIndexed { i, uri ->
                        val bitmap = requireContext().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                        // The scale is capped at 1, so images are never enlarged. For example,
                        // 4000x3000 at 1920 gives 0.48 and an output of 1920x1440, while an
                        // 800x600 image keeps its size.
                        val scale = minOf(1f, resolution.toFloat() / maxOf(bitmap.width, bitmap.height))
                        val scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * scale), Math.round(bitmap.height * scale), true)
                        val photo = JsonObject()
                        // JPEG quality defaults to 80 when the request gives no compressionRatio.
                        photo.addProperty("data", ImageHelper.bitmapToBase64(scaled, Bitmap.CompressFormat.JPEG, photoInfo.compressionRatio ?: 80, true))
                        // descriptions and guids match uris by index, in the order
                        // CameraActivity.returnPhotos wrote them.
                        photo.addProperty("description", descriptions[i])
                        photo.addProperty("guid", guids[i])
                        photos.add(photo)
                    }
                }
                // photos is sent as JSON text inside the string map, not as a nested object.
                dispatchEvent("takePhoto", hashMapOf("id" to photoInfo.id, "photos" to photos.toString()))
            }
        }
    }

    /** Opens the signature pad; a saved signature goes to the page as `sign` {id, data: base64 PNG}. */
    override fun sign(signInfo: SignInfoJson) {
        val intent = Intent(mainActivity, SignActivity::class.java)
            .putExtra(IntentExtras.DESCRIPTION, signInfo.description)
        mainActivity.runOnUiThread {
            mainActivity.activityLauncher.launch(intent) { result ->
                @Suppress("DEPRECATION")
                val uri = result.data?.getSerializableExtra(IntentExtras.DATA) as URI?
                if (result.resultCode == Activity.RESULT_OK && uri != null) {
                    // NO_WRAP keeps the Base64 text on one line, so it sits in one JSON string.
                    val png = Base64.encodeToString(File(uri).readBytes(), Base64.NO_WRAP)
                    dispatchEvent("sign", hashMapOf("id" to signInfo.id, "data" to png))
                }
            }
        }
    }

    /** Opens the fullscreen menu with the items of the page's last view state. */
    override fun showFullscreenMenu() {
        mainActivity.runOnUiThread {
            startActivity(
                Intent(requireContext(), FullscreenMenuActivity::class.java)
                    .putExtra(IntentExtras.MENU, UI.viewStateJson.fullScreenMenuJson)
            )
        }
    }

    /** Location updates after the location permission; each fix goes to the page as a `startLocation` event. */
    override fun startLocation() {
        // Fine and coarse are asked together; if either one is granted, updates start.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        mainActivity.runOnUiThread {
            if (mainActivity.permissionLauncher.hasPermissions(permissions)) {
                // This fragment is the ILocationCallback, so fixes and availability changes come
                // back through onLocationResult and onLocationAvailability.
                UI.locationManager.start(this)
            } else {
                mainActivity.permissionLauncher.requestPermissions(permissions) { granted ->
                    if (granted.values.any { it }) {
                        UI.locationManager.start(this)
                    } else {
                        Toast.makeText(requireContext(), R.string.insufficient_permissions_to_use_location, Toast.LENGTH_LONG).show()
                        // A refusal goes out under the same event name as the fixes, with only an
                        // error key.
                        dispatchEvent("startLocation", hashMapOf("error" to getString(R.string.location_permission_denied)))
                    }
                }
            }
        }
    }

    override fun stopLocation() {
        mainActivity.runOnUiThread { UI.locationManager.stop() }
    }

    override fun isLocationAvailable(): Boolean {
        return locationAvailable
    }

    /** The last fix as a CurrentLocationJson, or "" before the first one. */
    override fun getLocation(): String {
        return lastLocation?.let { gson.toJson(CurrentLocationJson.fromLocation(it)) } ?: ""
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        locationAvailable = locationAvailability.isLocationAvailable
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // A result with no last location is ignored and keeps the previous fix.
        val location = locationResult.lastLocation ?: return
        lastLocation = location
        // The round trip through JSON turns the fix into a string map. Gson reads numbers as their
        // text, so a latitude of 52.2 becomes "52.2".
        val fields: HashMap<String, String> = gson.fromJson(
            gson.toJson(CurrentLocationJson.fromLocation(location)), object : TypeToken<HashMap<String, String>>() {}.type
        )
        dispatchEvent("startLocation", fields)
    }

    /** A failed topic call goes to the page as an event named after it, with the path and error. */
    override fun subscribeToPushTopic(path: String) {
        // A successful subscription is silent; only a failure produces an event.
        FirebaseMessaging.getInstance().subscribeToTopic(path).addOnFailureListener {
            dispatchEvent("subscribeToPushTopic", hashMapOf("path" to path, "error" to it.message.orEmpty()))
        }
    }

    override fun unsubscribeFromPushTopic(path: String) {
        // Same as subscribing: only a failure is reported to the page.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(path).addOnFailureListener {
            dispatchEvent("unsubscribeFromPushTopic", hashMapOf("path" to path, "error" to it.message.orEmpty()))
        }
    }

    override fun sendSms(sms: SmsMessageJson) {
        SmsSender(mainActivity).send(sms)
    }

    override fun getDateTime(idInfo: IdInfoJson) {
        // DialogHelper reports the picked value to this fragment's callbacks together with the id,
        // and the page uses that id to match the answer.
        mainActivity.runOnUiThread { DialogHelper.getDateTime(requireContext(), idInfo.id, this) }
    }

    override fun getDate(idInfo: IdInfoJson) {
        mainActivity.runOnUiThread { DialogHelper.getDate(requireContext(), idInfo.id, this) }
    }

    override fun getTime(idInfo: IdInfoJson) {
        mainActivity.runOnUiThread { DialogHelper.getTime(requireContext(), idInfo.id, this) }
    }

    override fun onDateCallback(id: String, date: Date) {
        // The date is sent as a four-digit year, a two-digit month and a two-digit day, joined by
        // hyphens.
        dispatchEvent("getDate", hashMapOf("id" to id, "date" to with(KotlinExtension) { date.format("yyyy-MM-dd") }))
    }

    override fun onTimeCallback(id: String, time: Time) {
        // Time.format uses strftime patterns; %H:%M gives 24-hour time such as 09:05.
        dispatchEvent("getTime", hashMapOf("id" to id, "time" to time.format("%H:%M")))
    }

    override fun onDateTimeCallback(id: String, dateTime: Date) {
        dispatchEvent("getDateTime", hashMapOf("id" to id, "dateTime" to with(KotlinExtension) { dateTime.format() }))
    }

    /** The Zebra RFID reader's locate, reporting to this screen as its IRFIDCallback. */
    private val rfidHandler by lazy { RFIDHandler(requireContext(), this) }

    override fun startTagLocation(tags: List<RFIDTagJson>) {
        // The first call creates the handler lazily; requireContext needs the fragment to be
        // attached at that point.
        rfidHandler.start(tags)
    }

    override fun stopTagLocation() {
        rfidHandler.stop()
    }

    /**
     * Opens the plate recognition screen (builds with OCR only), with the camera permission; the
     * plate it returns goes to the page as a detectLicensePlate event.
     */
    override fun detectLicensePlate() {
        // Builds without OCR return at once and send no event at all.
        if (!BuildConfig.OCR_RECOGNITION_ENABLED) return
        mainActivity.runOnUiThread {
            mainActivity.permissionLauncher.requestPermission(Manifest.permission.CAMERA) { granted ->
                if (!granted) {
                    dispatchEvent("detectLicensePlate", hashMapOf("error" to getString(R.string.insufficient_permissions_to_use_camera)))
                    return@requestPermission
                }
                mainActivity.activityLauncher.launch(Intent(mainActivity, CameraRecognitionActivity::class.java)) { result ->
                    val plate = result.data?.getStringExtra(CameraRecognitionActivity.PLATE)
                    if (result.resultCode == Activity.RESULT_OK && plate != null) {
                        dispatchEvent("detectLicensePlate", hashMapOf("plate" to plate))
                    }
                }
            }
        }
    }

    /**
     * Prints the label in [printLabelInfo]'s data (base64 of the printer's language) count times
     * and answers the page with a printLabel event: the id, and error when it failed.
     */
    override fun printLabel(printLabelInfo: PrintLabelInfoJson) {
        val id = printLabelInfo.id
        // The message is read now, while the fragment is attached, because the callbacks that use
        // it may run later.
        val cantConnect = getString(R.string.cant_connect_to_label_printer)
        mainActivity.runOnUiThread {
            try {
                // Any exception while creating the wrapper or starting the connection is caught
                // below and answered with the generic error.
                val printer = PrinterWrapper(
                    requireContext(), printLabelInfo.brand, printLabelInfo.connectionType, printLabelInfo.address
                )
                printer.connect(mainActivity.permissionLauncher, object : IConnectionCallback {
                    override fun onSuccess() {
                        try {
                            // The order is clear buffer, send the label, then print count copies
                            // of it.
                            printer.clearBuffer()
                            // The page's Base64 is decoded into a String with the platform default
                            // charset, which is UTF-8 on Android.
                            printer.sendCommand(String(Base64.decode(printLabelInfo.data, Base64.DEFAULT)))
                            printer.print(printLabelInfo.count)
                            dispatchEvent("printLabel", hashMapOf("id" to id))
                        } catch (e: Exception) {
                            // The null message makes the event carry the generic cantConnect text,
                            // even for a failure during printing.
                            onFailure(null, e)
                        } finally {
                            // The connection is released whether printing worked or threw.
                            printer.disconnect()
                        }
                    }

                    override fun onFailure(message: String?, exception: Exception?) {
                        dispatchEvent("printLabel", hashMapOf("id" to id, "error" to (message ?: cantConnect)))
                    }
                })
            } catch (e: Exception) {
                dispatchEvent("printLabel", hashMapOf("id" to id, "error" to cantConnect))
            }
        }
    }
}
