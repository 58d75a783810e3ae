/*
 * Exposes methods to JavaScript running in an Android WebView and forwards each call to the
 * IBinding given at construction. Methods that take a JSON string parse it into a typed object
 * with a new Gson instance per call, then hand the object to the binding. Getters return values
 * read from the UI object or from the binding. Most forwarding methods first log their entry
 * through the binding. The companion's extensionCommands array holds sample script calls against
 * these methods.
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
import pl.brilanex.asystentui.common.json.PrintLabelInfoJson
import pl.brilanex.asystentui.common.json.RFIDTagJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.common.json.SmsMessageJson
import pl.brilanex.asystentui.common.json.ViewStateJson
import pl.brilanex.asystentui.interfaces.IBinding

class JavaScriptExtension(ui: IBinding) {

    private val binding = ui

    companion object {

        /**
         * These sample snippets address the bridge as ui, so they only run where the object is
         * added to the WebView under that name. Their JSON arguments use single quotes, which
         * Gson's fromJson accepts because it parses leniently.
         */
        val extensionCommands: Array<String> = arrayOf(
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
                "ui.showMenu();",
                "ui.reload();",
                "ui.takePhoto(\"{'id': 'id'}\");",
                "ui.detectLicensePlate();",
                "ui.subscribeToPushTopic('cloud_id-user_id');",
                "ui.unsubscribeFromPushTopic('cloud_id-user_id');",
                "ui.sendSms(\"{'id': 'id', 'phoneNumber': 'xxxxxxxxxx', 'message': 'test'}\");",
                "ui.onLoggedIn();",
                "ui.startTagLocationing(\"[{'tagID': 'E28068940000402D81314C8F'},{'tagID': 'E28068940000402D81314C8R'}]\");",
                "ui.stopTagLocationing();",
                "ui.printLabel(\"{'id': 'id', 'address': '192.168.X.X:9100', 'brand': 'ZPL', 'connectionType': 'WIFI', 'data': 'XlhBDQoNCl5QVzQwMA0KXkxMNjQwDQpeTFMwDQpeTFQwDQoNCl5GTzUwLDUwDQpeQTBOLDQwLDQwDQpeRkR0ZXN0enBsXkZTDQoNCl5GTzUwLDEyMA0KXkJZMywzLDgwDQpeQkVOLDEwMCxZLE4NCl5GRDEyMzQ1Njc4OTAxMl5GUw0KDQpeRk8xMDAsMjUwDQpeQlFOLDIsNg0KXkZEUUEsaHR0cHM6Ly93d3cuZXhhbXBsZS5jb20vZGF0YS8xMjM0NV5GUw0KDQpeWFo'}\")",
                "ui.printLabel(\"{'id': 'id', 'address': '00:80:A3:7B:56:9B', 'brand': 'ZPL', 'connectionType': 'BLUETOOTH', 'data': 'XlhBDQoNCl5QVzQwMA0KXkxMNjQwDQpeTFMwDQpeTFQwDQoNCl5GTzUwLDUwDQpeQTBOLDQwLDQwDQpeRkR0ZXN0enBsXkZTDQoNCl5GTzUwLDEyMA0KXkJZMywzLDgwDQpeQkVOLDEwMCxZLE4NCl5GRDEyMzQ1Njc4OTAxMl5GUw0KDQpeRk8xMDAsMjUwDQpeQlFOLDIsNg0KXkZEUUEsaHR0cHM6Ly93d3cuZXhhbXBsZS5jb20vZGF0YS8xMjM0NV5GUw0KDQpeWFo'}\")",
                "ui.setViewState(\"{ 'takePhotoButton': true, 'takePhotoInfo': {'resolution': '1920', 'showDescriptionField': 'false'}, 'scanBarcodeButton': true, 'scanBarcodeInfo': {'format': 'EAN13', 'title': 'title', 'message': 'Zeskanuj kod kreskowy'}, 'locationInfo': {'updateInterval': '10000', 'minimalDistance': '5.0', 'accurateLocation': 'true'}, 'userName': 'tester', 'userLogin': 'tester', 'userEmail': 'tester@mail.example', 'cloudId': '5901', 'headerCaption': 'test', 'showTitlebar': 'true', 'showConsoleButton': 'true', 'refreshOnSwipe': 'true', 'downloadsUrl': 'https://downloads.example/pobieranie', 'fullScreenMenu': {" +
                        "    'items': [" +
                        "        { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                        "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                        "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                        "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                        "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }," +
                        "       { 'name': 'aaa', 'caption': 'AAA', 'url': 'www.wp.pl' }" +
                        "   ] " +
                        "}}\")",
                "ui.scanBarcode(\"{'format': 'ALL', 'title': 'title', 'message': 'Zeskanuj kod kreskowy'}\");",
                "ui.sign(\"{'id': 'id', 'description': 'Podpis wypełniającego'}\");",
                "ui.startLocation();",
                "ui.stopLocation();",
                "ui.getDateTime(\"{'id': 'id'}\");",
                "ui.getDate(\"{'id': 'id'}\");",
                "ui.getTime(\"{'id': 'id'}\");")
    }

    @JavascriptInterface
    fun detectLicensePlate() {
        binding.log("Inside detectLicensePlate")
        binding.detectLicensePlate()
    }

    @JavascriptInterface
    fun getComPorts(): String {
        return ""
    }

    @JavascriptInterface
    fun getConfig(configName: String): String {
        return ""
    }

    @JavascriptInterface
    fun getDate(idInfo: String) {
        binding.log("Inside getDate")
        // Gson throws JsonSyntaxException on malformed JSON, and the exception propagates out of
        // the bridge call. An empty string yields null instead of an IdInfoJson.
        val idInfoFromJson = Gson().fromJson(idInfo, IdInfoJson::class.java)
        binding.getDate(idInfoFromJson)
    }

    @JavascriptInterface
    fun getDateTime(idInfo: String) {
        binding.log("Inside getDateTime")
        val idInfoFromJson = Gson().fromJson(idInfo, IdInfoJson::class.java)
        binding.getDateTime(idInfoFromJson)
    }

    @JavascriptInterface
    fun getDeviceName(): String {
        return UI.deviceName
    }

    @JavascriptInterface
    fun getFiscalProtocols(): String {
        return ""
    }

    @JavascriptInterface
    fun getGivenPermissions(): String {
        binding.log("Inside getGivenPermissions")
        return binding.getGivenPermissions()
    }

    @JavascriptInterface
    fun getHardwareKey(): String {
        return UI.deviceId
    }

    @JavascriptInterface
    fun getLocation(): String {
        binding.log("Inside getLocation")
        return binding.getLocation()
    }

    @JavascriptInterface
    fun getPushToken(): String {
        binding.log("Inside getPushToken")
        return UI.pushToken
    }

    @JavascriptInterface
    fun getTime(idInfo: String) {
        binding.log("Inside getTime")
        val idInfoFromJson = Gson().fromJson(idInfo, IdInfoJson::class.java)
        binding.getTime(idInfoFromJson)
    }

    @JavascriptInterface
    fun getVersion(): String {
        // Page scripts see this literal as the version, whatever the rest of the app reports.
        return "1.28.11"
    }

    @JavascriptInterface
    fun isLocationAvailable(): Boolean {
        binding.log("Inside isLocationAvailable")
        return binding.isLocationAvailable()
    }

    @JavascriptInterface
    fun makeToast(message: String, color: String?, position: String?) {
        // Positions match exactly and case-sensitively: top gives top-centre, and center or middle
        // give centre. Null or anything else, such as Top or bottom, falls through to
        // bottom-centre.
        val gravity = when (position) {
            "top" -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            "center" -> Gravity.CENTER
            "middle" -> Gravity.CENTER
            else -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        // A null colour becomes black. For example, makeToast('hi', null, 'top') reaches the
        // binding as ('hi', black, TOP or CENTER_HORIZONTAL).
        binding.makeToast(message, color ?: "black", gravity)
    }

    @JavascriptInterface
    fun onLoggedIn() {
        binding.log("Inside onLoggedIn")
        binding.onLoggedIn()
    }

    @JavascriptInterface
    fun printLabel(printLabelInfo: String) {
        binding.log("Inside printLabel")
        // The whole label payload, including its data field, is passed on inside
        // PrintLabelInfoJson. Nothing here validates the address, brand or connection type.
        val printLabelInfoFromJson = Gson().fromJson(printLabelInfo, PrintLabelInfoJson::class.java)
        binding.printLabel(printLabelInfoFromJson)
    }

    @JavascriptInterface
    fun printReceipt(id: String, xml: String) {

    }

    @JavascriptInterface
    fun printTestReceipt() {

    }

    @JavascriptInterface
    fun reload() {
        // The log text says refresh, but the call goes to binding.reload.
        binding.log("Inside refresh")
        binding.reload()
    }

    @JavascriptInterface
    fun saveSettings(json: String): String {
        return ""
    }

    @JavascriptInterface
    fun scanBarcode(codeInfo: String) {
        binding.log("Inside scanBarcode")
        // Gson fills CodeInfoJson fields from keys with matching names and ignores unknown keys.
        // Fields absent from the JSON are left at null or their default.
        val barcodeFromJson = Gson().fromJson(codeInfo, CodeInfoJson::class.java)
        binding.scanBarcode(barcodeFromJson)
    }

    @JavascriptInterface
    fun sendSms(smsInfo: String) {
        binding.log("Inside sendSms")
        val smsFromJson = Gson().fromJson(smsInfo, SmsMessageJson::class.java)
        binding.sendSms(smsFromJson)
    }

    @JavascriptInterface
    fun setViewState(state: String) {
        binding.log("Inside setViewState")
        // In the sample, ViewStateJson carries nested objects such as takePhotoInfo, locationInfo
        // and the fullScreenMenu item list. A structural mismatch in any nested value, such as an
        // array where an object is expected, makes fromJson throw, and nothing reaches the
        // binding.
        val stateFromJson = Gson().fromJson(state, ViewStateJson::class.java)
        binding.setViewState(stateFromJson)
    }

    @JavascriptInterface
    fun showConsole() {
        binding.log("Inside showConsole")
        binding.showConsole()
    }

    @JavascriptInterface
    fun showFullscreenMenu() {
        binding.log("Inside showFullscreenMenu")
        binding.showFullscreenMenu()
    }

    @JavascriptInterface
    fun showMenu() {
        binding.log("Inside showMenu")
        binding.showMenu()
    }

    @JavascriptInterface
    fun sign(signInfo: String) {
        binding.log("Inside sign")
        val signInfoFromJson = Gson().fromJson(signInfo, SignInfoJson::class.java)
        // The sample sign call passes an id and a description. As with the other parsers, an empty
        // argument yields null rather than a SignInfoJson.
        binding.sign(signInfoFromJson)
    }

    @JavascriptInterface
    fun startLocation() {
        binding.log("Inside startLocation")
        binding.startLocation()
    }

    @JavascriptInterface
    fun startTagLocation(tags: String) {
        binding.log("Inside startTagLocation")
        // The anonymous TypeToken subclass keeps the generic List<RFIDTagJson> type at runtime.
        // Passing a plain List class instead would make Gson build untyped maps rather than
        // RFIDTagJson objects.
        val itemType = object : TypeToken<List<RFIDTagJson>>() {}.type
        val tagsFromJson = Gson().fromJson<List<RFIDTagJson>>(tags, itemType)
        binding.startTagLocation(tagsFromJson)
    }

    @JavascriptInterface
    fun startTagLocationing(tags: String) {
        binding.log("Inside startTagLocationing")
        val itemType = object : TypeToken<List<RFIDTagJson>>() {}.type
        // This uses the same parsing and binding call as startTagLocation, so both script names
        // reach binding.startTagLocation with an identical list. The sample expects an array of
        // objects that each have a tagID key.
        val tagsFromJson = Gson().fromJson<List<RFIDTagJson>>(tags, itemType)
        binding.startTagLocation(tagsFromJson)
    }

    @JavascriptInterface
    fun stopLocation() {
        binding.log("Inside stopLocation")
        binding.stopLocation()
    }

    @JavascriptInterface
    fun stopTagLocation() {
        binding.log("Inside stopTagLocation")
        binding.stopTagLocation()
    }

    @JavascriptInterface
    fun stopTagLocationing() {
        binding.log("Inside stopTagLocationing")
        // Alias of stopTagLocation; only the log text differs.
        binding.stopTagLocation()
    }

    @JavascriptInterface
    fun testFiscalSettings() {

    }

    @JavascriptInterface
    fun subscribeToPushTopic(path: String) {
        binding.log("Inside subscribeToPushTopic")
        // The topic path is forwarded unchanged. The sample joins a cloud id and a user id with a
        // hyphen.
        binding.subscribeToPushTopic(path)
    }

    @JavascriptInterface
    fun takePhoto(photoInfo: String) {
        binding.log("Inside takePhoto")
        val photoFromJson = Gson().fromJson(photoInfo, PhotoInfoJson::class.java)
        binding.takePhoto(photoFromJson)
    }

    @JavascriptInterface
    fun unsubscribeFromPushTopic(path: String) {
        binding.log("Inside unsubscribeFromPushTopic")
        binding.unsubscribeFromPushTopic(path)
    }

}
