package pl.brilanex.asystentui.ui.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import pl.brilanex.asystentui.BuildConfig
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.Console
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.common.Receiver
import pl.brilanex.asystentui.common.helpers.ImageHelper
import pl.brilanex.asystentui.common.json.CodeInfoJson
import pl.brilanex.asystentui.common.json.IdInfoJson
import pl.brilanex.asystentui.common.json.PhotoInfoJson
import pl.brilanex.asystentui.common.json.PrintLabelInfoJson
import pl.brilanex.asystentui.common.json.RFIDTagJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.common.json.SmsMessageJson
import pl.brilanex.asystentui.common.json.ViewStateJson
import pl.brilanex.asystentui.databinding.ToastLayoutBinding
import pl.brilanex.asystentui.databinding.WebviewFragmentBaseBinding
import pl.brilanex.asystentui.extension.JavaScriptExtension
import pl.brilanex.asystentui.interfaces.IBinding
import pl.brilanex.asystentui.interfaces.IRFIDCallback
import pl.brilanex.asystentui.ui.WebViewChromeClient
import pl.brilanex.asystentui.ui.WebViewConsoleBinding
import pl.brilanex.asystentui.ui.WebViewFragmentBase
import pl.brilanex.asystentui.ui.WebViewPageClient
import pl.brilanex.asystentui.ui.camera.CameraActivity
import pl.brilanex.asystentui.ui.console.ConsoleAdapter
import unnamed.DispatchRunnable
import unnamed.PageActionRunnable

/**
 * The WebView screen: loads the web app, hosts the page's `ui` bridge and sends each job's
 * result back to the page as a DOM event named after the job (see dispatchEvent).
 */
class HomeFragment : WebViewFragmentBase(), IBinding, IRFIDCallback {
    private val gson = Gson()

    /** Download-complete broadcasts for the downloads this screen started. */
    val receiver = Receiver.receive { _, _ -> }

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

        appVersion.text = BuildConfig.VERSION_NAME
        systemVersion.text = "Android ${Build.VERSION.RELEASE}"
        binding.tryAgainButton.setOnClickListener(View.OnClickListener { PageActionRunnable(this, 1).run() })

        consoleAdapter = ConsoleAdapter(consoleMessages)
        consoleList.layoutManager = LinearLayoutManager(requireContext())
        consoleList.adapter = consoleAdapter
        console = Console()
        console.bindingCallback = WebViewConsoleBinding(this)
        urlInput.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, JavaScriptExtension.extensionCommands)
        )
        actionButton.setOnClickListener { console.execute(urlInput.text.toString()) }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.userAgentString = USER_AGENT_FAKE
        webViewClient = WebViewPageClient(this, receiver)
        chromeClient = WebViewChromeClient(this, receiver)
        webView.webViewClient = webViewClient!!
        webView.webChromeClient = chromeClient
        webView.addJavascriptInterface(JavaScriptExtension(this), "ui")
        if (savedInstanceState == null) {
            navigate(UI.getApiURL())
        }
        return binding.root
    }

    /** Sends a job's result to the page: `window` gets a CustomEvent [name] with [data] as its detail. */
    override fun dispatchEvent(name: String?, data: HashMap<String, String>?) {
        js("window.dispatchEvent(new CustomEvent(${gson.toJson(name)}, {detail: ${gson.toJson(data)}}));")
    }

    override fun onRFID(tags: String) {
        js("window.dispatchEvent(new CustomEvent('onRFID', {detail: $tags}));")
    }

    override fun onLocatedRFID(locatedTags: String) {
        js("window.dispatchEvent(new CustomEvent('onLocatedRFID', {detail: $locatedTags}));")
    }

    override fun makeToast(message: String, color: String, gravity: Int) {
        mainActivity.runOnUiThread {
            val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
            toastBinding.container.setBackgroundColor(Color.parseColor(color))
            toastBinding.message.text = message
            val toast = Toast(requireContext())
            @Suppress("DEPRECATION")
            toast.view = toastBinding.root
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }
    }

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
        val requested = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        return gson.toJson(requested.associateWith { mainActivity.permissionLauncher.hasPermission(it) })
    }

    override fun onLoggedIn() {
    }

    override fun scanBarcode(codeInfo: CodeInfoJson) {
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
                    val resolution = photoInfo.resolution ?: 1920
                    uris.forEachIndexed { i, uri ->
                        val bitmap = requireContext().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                        val scale = minOf(1f, resolution.toFloat() / maxOf(bitmap.width, bitmap.height))
                        val scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * scale), Math.round(bitmap.height * scale), true)
                        val photo = JsonObject()
                        photo.addProperty("data", ImageHelper.bitmapToBase64(scaled, Bitmap.CompressFormat.JPEG, photoInfo.compressionRatio ?: 80, true))
                        photo.addProperty("description", descriptions[i])
                        photo.addProperty("guid", guids[i])
                        photos.add(photo)
                    }
                }
                dispatchEvent("takePhoto", hashMapOf("id" to photoInfo.id, "photos" to photos.toString()))
            }
        }
    }

    override fun sign(signInfo: SignInfoJson) {
    }

    override fun showFullscreenMenu() {
    }

    override fun startLocation() {
    }

    override fun stopLocation() {
    }

    override fun isLocationAvailable(): Boolean {
        return false
    }

    override fun getLocation(): String {
        return ""
    }

    override fun subscribeToPushTopic(path: String) {
    }

    override fun unsubscribeFromPushTopic(path: String) {
    }

    override fun sendSms(sms: SmsMessageJson) {
    }

    override fun getDateTime(idInfo: IdInfoJson) {
    }

    override fun getDate(idInfo: IdInfoJson) {
    }

    override fun getTime(idInfo: IdInfoJson) {
    }

    override fun startTagLocation(tags: List<RFIDTagJson>) {
    }

    override fun stopTagLocation() {
    }

    override fun detectLicensePlate() {
    }

    override fun printLabel(printLabelInfo: PrintLabelInfoJson) {
    }
}
