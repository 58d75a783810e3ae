/*
 * Exposes native features to script running in a WebView. Each @JavascriptInterface method can be
 * called from page script, logs the call through IBinding and forwards the work to it. Structured
 * arguments arrive as JSON strings, and Gson parses them into the json types before forwarding.
 * Getters return strings or booleans straight back to the script. Actions such as pickers, photos,
 * scans and location return nothing to the script. extensionCommands holds sample script calls
 * that exercise the bridge.
 */
package pl.brilanex.asystentui.extension

import android.view.Gravity
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.json.CodeInfoJson
import pl.brilanex.asystentui.common.json.IdInfoJson
import pl.brilanex.asystentui.common.json.PhotoInfoJson
import pl.brilanex.asystentui.common.json.RFIDTagJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.common.json.SmsMessageJson
import pl.brilanex.asystentui.common.json.ViewStateJson
import pl.brilanex.asystentui.interfaces.IBinding

/**
 * Android calls these methods on a WebView bridge thread, not the main thread. Any view work
 * behind IBinding therefore has to be moved onto the main thread.
 */
class JsExtension(private val ui: IBinding) {

    @JavascriptInterface
    fun printReceipt(id: String, xml: String) {
    }

    @JavascriptInterface
    fun printTestReceipt() {
    }

    /**
     * Position examples: "top" gives top centre, and "center" or "middle" gives centre. null or
     * any other text falls to bottom centre. A null color becomes "black", and any other value is
     * passed on unchecked.
     */
    @JavascriptInterface
    fun makeToast(message: String, color: String?, position: String?) {
        val p = when (position) {
            "top" -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            "center", "middle" -> Gravity.CENTER
            else -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        ui.makeToast(message, color ?: "black", p)
    }

    /**
     * Read from UI each time it is called, so the script always sees the current value.
     */
    @JavascriptInterface
    fun getHardwareKey(): String {
        return UI.deviceId
    }

    @JavascriptInterface
    fun getDeviceName(): String {
        return UI.deviceName
    }

    @JavascriptInterface
    fun getVersion(): String {
        return "1.18.2"
    }

    @JavascriptInterface
    fun testFiscalSettings() {
    }

    @JavascriptInterface
    fun getFiscalProtocols(): String {
        return ""
    }

    @JavascriptInterface
    fun getComPorts(): String {
        return ""
    }

    @JavascriptInterface
    fun saveSettings(json: String): String {
        return ""
    }

    @JavascriptInterface
    fun getConfig(configName: String): String {
        return ""
    }

    /**
     * Gson's fromJson parses leniently, which is why the single-quoted JSON in extensionCommands
     * is accepted. Malformed input makes Gson throw before ui.setViewState is reached.
     */
    @JavascriptInterface
    fun setViewState(state: String) {
        ui.log("Inside setViewState")
        val viewStateJson = Gson()
            .fromJson(state, ViewStateJson::class.java)
        ui.setViewState(viewStateJson)
    }

    /**
     * Only parses and forwards, and returns nothing to the script.
     */
    @JavascriptInterface
    fun scanBarcode(codeInfo: String) {
        ui.log("Inside scanBarcode")
        val info = Gson()
            .fromJson(codeInfo, CodeInfoJson::class.java)
        ui.scanBarcode(info)
    }

    /**
     * The photo request is parsed into PhotoInfoJson and handed to IBinding, which does the
     * capture.
     */
    @JavascriptInterface
    fun takePhoto(photoInfo: String) {
        ui.log("Inside takePhoto")
        val info = Gson()
            .fromJson(photoInfo, PhotoInfoJson::class.java)
        ui.takePhoto(info)
    }

    /**
     * The signature request is parsed into SignInfoJson and forwarded.
     */
    @JavascriptInterface
    fun sign(signInfo: String) {
        ui.log("Inside sign")
        val info = Gson()
            .fromJson(signInfo, SignInfoJson::class.java)
        ui.sign(info)
    }

    /**
     * This and the no-argument commands after it only log and delegate, and all their behaviour
     * lives in IBinding.
     */
    @JavascriptInterface
    fun showMenu() {
        ui.log("Inside showMenu")
        ui.showMenu()
    }

    @JavascriptInterface
    fun showFullscreenMenu() {
        ui.log("Inside showFullscreenMenu")
        ui.showFullscreenMenu()
    }

    @JavascriptInterface
    fun reload() {
        ui.log("Inside refresh")
        ui.reload()
    }

    @JavascriptInterface
    fun showConsole() {
        ui.log("Inside showConsole")
        ui.showConsole()
    }

    /**
     * Returns whatever UI.pushToken holds when the call is made.
     */
    @JavascriptInterface
    fun getPushToken(): String {
        ui.log("Inside getPushToken")
        return UI.pushToken
    }

    @JavascriptInterface
    fun startLocation() {
        ui.log("Inside startLocation")
        ui.startLocation()
    }

    @JavascriptInterface
    fun stopLocation() {
        ui.log("Inside stopLocation")
        ui.stopLocation()
    }

    /**
     * The Boolean goes straight back to the script as its return value.
     */
    @JavascriptInterface
    fun isLocationAvailable(): Boolean {
        ui.log("Inside isLocationAvailable")
        return ui.isLocationAvailable()
    }

    /**
     * The location string comes from IBinding and is returned to the script unchanged.
     */
    @JavascriptInterface
    fun getLocation(): String {
        ui.log("Inside getLocation")
        return ui.getLocation()
    }

    /**
     * The topic path is forwarded as given, with no check or change.
     */
    @JavascriptInterface
    fun subscribeToPushTopic(path: String) {
        ui.log("Inside subscribeToPushTopic")
        ui.subscribeToPushTopic(path)
    }

    @JavascriptInterface
    fun unsubscribeFromPushTopic(path: String) {
        ui.log("Inside unsubscribeFromPushTopic")
        ui.unsubscribeFromPushTopic(path)
    }

    /**
     * The SMS request is parsed into SmsMessageJson before it is forwarded.
     */
    @JavascriptInterface
    fun sendSms(smsInfo: String) {
        ui.log("Inside sendSms")
        val info = Gson()
            .fromJson(smsInfo, SmsMessageJson::class.java)
        ui.sendSms(info)
    }

    @JavascriptInterface
    fun getGivenPermissions(): String {
        ui.log("Inside getGivenPermissions")
        return ui.getGivenPermissions()
    }

    /**
     * Only the id is parsed here, and the method returns nothing to the script. The picked value
     * has to reach the page by another route.
     */
    @JavascriptInterface
    fun getDateTime(idInfo: String) {
        ui.log("Inside getDateTime")
        val info = Gson()
            .fromJson(idInfo, IdInfoJson::class.java)
        ui.getDateTime(info)
    }

    @JavascriptInterface
    fun getDate(idInfo: String) {
        ui.log("Inside getDate")
        val info = Gson()
            .fromJson(idInfo, IdInfoJson::class.java)
        ui.getDate(info)
    }

    @JavascriptInterface
    fun getTime(idInfo: String) {
        ui.log("Inside getTime")
        val info = Gson()
            .fromJson(idInfo, IdInfoJson::class.java)
        ui.getTime(info)
    }

    @JavascriptInterface
    fun onLoggedIn() {
        ui.log("Inside onLoggedIn")
        ui.onLoggedIn()
    }

    /**
     * A TypeToken is needed because List<RFIDTagJson> loses its element type to erasure. Without
     * it, Gson would fill the list with generic maps instead of RFIDTagJson objects.
     */
    @JavascriptInterface
    fun startTagLocationing(tags: String) {
        ui.log("Inside startTagLocationing")
        val itemType = object : TypeToken<List<RFIDTagJson>>() {}.type
        val itemList = Gson()
            .fromJson<List<RFIDTagJson>>(
                tags,
                itemType
            )
        ui.startTagLocation(itemList)
    }

    /**
     * Takes no argument and only tells IBinding to stop.
     */
    @JavascriptInterface
    fun stopTagLocationing() {
        ui.log("Inside stopTagLocationing")
        ui.stopTagLocation()
    }

    companion object {
        /**
         * Sample script calls grouped as getters, no-argument actions and callback-driven actions.
         * Getter calls are wrapped in console.log so their return value shows in the console. JSON
         * arguments are single-quoted inside double-quoted script strings, and they parse only
         * because Gson reads leniently.
         */
        val extensionCommands = arrayOf(
            //Getters - without callbacks
            "console.log(ui.getHardwareKey());",
            "console.log(ui.getDeviceName());",
            "console.log(ui.getVersion());",
            "console.log(ui.isLocationAvailable());",
            "console.log(ui.getLocation());",
            "console.log(ui.getPushToken());",
            "console.log(ui.getGivenPermissions());",

            "ui.makeToast('test', 'red', 'top');",
            "ui.getHardwareKey();",
            "ui.getDeviceName();",
            "ui.getVersion();",
            "ui.getPushToken();",

            //No args
            "ui.showMenu();",
            "ui.reload();",

            "ui.takePhoto(\"{'id': 'id'}\");",
            "ui.subscribeToPushTopic('cloud_id-user_id');",
            "ui.unsubscribeFromPushTopic('cloud_id-user_id');",
            "ui.sendSms(\"{'id': 'id', 'phoneNumber': 'xxxxxxxxxx', 'message': 'test'}\");",
            "ui.onLoggedIn();",
            "ui.startTagLocationing(\"[{'tagID': 'E28068940000402D81314C8F'},{'tagID': 'E28068940000402D81314C8R'}]\");",
            "ui.stopTagLocation();",
            "ui.setViewState(\"{ 'takePhotoButton': true, 'takePhotoInfo': {'resolution': '1920'}, 'scanBarcodeButton': true, 'scanBarcodeInfo': {'format': 'AZTEC', 'title': 'title', 'message': 'Zeskanuj kod kreskowy'}, 'locationInfo': {'updateInterval': '10000', 'minimalDistance': '5.0', 'accurateLocation': 'true'}, 'userName': 'user', 'userLogin': 'user', 'userEmail': 'user@company.example', 'cloudId': '5901', 'headerCaption': 'test', 'showTitlebar': 'true', 'showConsoleButton': 'true', 'refreshOnSwipe': 'true', 'fullScreenMenu': {" +
                "    'items': [" +
                "        { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }" +
                "   ] }}\")",
            "ui.scanBarcode(\"{'format': 'ALL', 'title': 'title', 'message': 'Zeskanuj kod kreskowy'}\");",
            "ui.sign(\"{'id': 'id', 'description': 'Podpis wypełniającego'}\");",

            //Callbacks
            "ui.startLocation();",
            "ui.stopLocation();",
            "ui.getDateTime(\"{'id': 'id'}\");",
            "ui.getDate(\"{'id': 'id'}\");",
            "ui.getTime(\"{'id': 'id'}\");"
        )
    }
}
