package pl.brilanex.asystentui.common

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.telephony.SmsManager
import androidx.core.content.ContextCompat
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.json.SmsMessageJson
import java.util.UUID

/**
 * Sends an SMS once SEND_SMS is granted: the text goes out in parts, each with its own sent-intent,
 * and SmsMessage counts the parts' broadcasts back in. The page gets a `sendSms` event with the id
 * when every part is sent or one has failed.
 */
class SmsSender(private val activity: MainActivity) {

    fun send(sms: SmsMessageJson) {
        val message = SmsMessage()
        message.id = sms.id
        message.text = sms.message
        message.phoneNumber = sms.phoneNumber
        // Firebase calls onMessageReceived off the main thread, and the permission request has to
        // start on it.
        activity.runOnUiThread {
            activity.permissionLauncher.requestPermission(Manifest.permission.SEND_SMS) { granted ->
                if (granted) {
                    sendParts(message)
                } else {
                    message.fail(activity.getString(R.string.cannot_send_sms_message))
                    report(message)
                }
            }
        }
    }

    private fun sendParts(message: SmsMessage) {
        @Suppress("DEPRECATION")
        val smsManager = SmsManager.getDefault()
        val parts = smsManager.divideMessage(message.text)
        // Both counts start at the number of parts. For example, a 200-character GSM text splits
        // into two parts, so two sent broadcasts are awaited.
        message.parts = parts.size
        message.partsToSend = parts.size

        // One action per message, so that each receiver counts only its own parts.
        val action = "${IntentExtras.SMS_SENT}.${UUID.randomUUID()}"
        val context = activity.applicationContext
        // lateinit lets the lambda refer to its own receiver so that it can unregister itself.
        lateinit var receiver: BroadcastReceiver
        receiver = Receiver.receive { _, _ ->
            if (receiver.resultCode == Activity.RESULT_OK) {
                message.reportPartSent()
            } else {
                message.fail(context.getString(R.string.cannot_send_sms_message))
            }
            // The receiver goes at the first failure or the last part, so the page gets exactly
            // one event. Parts still pending after a failure find no receiver.
            if (message.isSent() || message.isFailed()) {
                context.unregisterReceiver(receiver)
                report(message)
            }
        }
        // The receiver is registered before sending so no sent broadcast is missed. It is not
        // exported because the intents target this package.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)

        val sentIntents = ArrayList(parts.indices.map {
            // The part index is the request code. Equal intents with one code would share a single
            // PendingIntent.
            PendingIntent.getBroadcast(context, it, Intent(action).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
        })
        smsManager.sendMultipartTextMessage(message.phoneNumber, null, parts, sentIntents, null)
    }

    private fun report(message: SmsMessage) {
        // A message without an id is reported with "".
        val data = hashMapOf("id" to message.id.orEmpty())
        if (message.isSent()) {
            data["sent"] = "true"
        } else {
            // Every outcome other than sent reports the same generic text.
            data["error"] = activity.getString(R.string.cannot_send_sms_message)
        }
        UI.mainActivity.findWebViewFragment()?.dispatchEvent("sendSms", data)
    }
}
