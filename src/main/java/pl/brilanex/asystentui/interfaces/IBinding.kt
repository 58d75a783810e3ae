/*
 * Lists everything the page's ui bridge can ask of its hosting screen: toasts and view state,
 * scanning, photos, signatures, menus, location, push topics, SMS, date and time pickers, RFID tag
 * location, plate detection and label printing. Every call arrives on the WebView's JavaBridge
 * thread, not the UI thread.
 */
package pl.brilanex.asystentui.interfaces

import pl.brilanex.asystentui.common.json.CodeInfoJson
import pl.brilanex.asystentui.common.json.IdInfoJson
import pl.brilanex.asystentui.common.json.PhotoInfoJson
import pl.brilanex.asystentui.common.json.PrintLabelInfoJson
import pl.brilanex.asystentui.common.json.RFIDTagJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.common.json.SmsMessageJson
import pl.brilanex.asystentui.common.json.ViewStateJson

/**
 * What the page's `ui` bridge (JavaScriptExtension, JsExtension) asks of the screen that hosts it.
 * Called on the WebView's JavaBridge thread.
 */
interface IBinding : ILog {
    fun makeToast(message: String, color: String, gravity: Int)
    fun setViewState(state: ViewStateJson)
    fun scanBarcode(codeInfo: CodeInfoJson)
    fun takePhoto(photoInfo: PhotoInfoJson)
    fun sign(signInfo: SignInfoJson)
    fun showMenu()
    fun showFullscreenMenu()
    fun reload()
    fun showConsole()
    fun startLocation()
    fun stopLocation()
    fun isLocationAvailable(): Boolean
    fun getLocation(): String
    fun subscribeToPushTopic(path: String)
    fun unsubscribeFromPushTopic(path: String)
    fun sendSms(sms: SmsMessageJson)
    fun getGivenPermissions(): String
    fun getDateTime(idInfo: IdInfoJson)
    fun getDate(idInfo: IdInfoJson)
    fun getTime(idInfo: IdInfoJson)
    fun onLoggedIn()
    /**
     * An implementation must hand back the whole list; RFIDHandler.start treats one tag
     * differently from several.
     */
    fun startTagLocation(tags: List<RFIDTagJson>)
    fun stopTagLocation()
    fun detectLicensePlate()
    fun printLabel(printLabelInfo: PrintLabelInfoJson)
}
