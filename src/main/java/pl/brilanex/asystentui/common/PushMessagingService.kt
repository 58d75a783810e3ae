package pl.brilanex.asystentui.common

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.enums.PushMessageType
import pl.brilanex.asystentui.common.json.NotificationJson
import pl.brilanex.asystentui.common.json.SmsMessageJson

/**
 * Firebase messaging: a new token is stored as UI.pushToken. A data message names its
 * PushMessageType in "type"; its other fields are those of NotificationJson (shown as a
 * notification) or of SmsMessageJson (sent as an SMS).
 */
class PushMessagingService : FirebaseMessagingService() {
    private val gson = Gson()

    override fun onNewToken(token: String) {
        UI.pushToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // message.data maps strings to strings, so every field arrives as a JSON string. The tree
        // lets both "type" and the payload be read from one object.
        val data = gson.toJsonTree(message.data).asJsonObject
        // A missing "type" or an unknown name comes back from Gson as null, so the message is
        // dropped.
        when (gson.fromJson(data.get("type"), PushMessageType::class.java)) {
            PushMessageType.NOTIFICATION ->
                NotificationChannel.sendNotification(this, gson.fromJson(data, NotificationJson::class.java))
            PushMessageType.SMS_MESSAGE ->
                SmsSender(UI.mainActivity).send(gson.fromJson(data, SmsMessageJson::class.java))
            null -> {}
        }
    }
}
