/*
 * Tests SMS sending and Firebase push handling through ui and PushMessagingService. SMS requests
 * go through a runtime permission, which answerPermission settles by feeding a result to the main
 * activity. Delivery is confirmed by firing the sent PendingIntents that Robolectric's SmsManager
 * kept. push builds a RemoteMessage from the given data and hands it to a newly set-up service.
 * awaitEvent polls for replies that Firebase produces on its own threads.
 */
package pl.brilanex.asystentui

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.telephony.SmsManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.brilanex.asystentui.common.PushMessagingService

class SmsPushTest : AppTest() {
    /**
     * SmsManager.getDefault is deprecated; its shadow records the last multipart send.
     */
    @Suppress("DEPRECATION")
    private val smsManager get() = shadowOf(SmsManager.getDefault())
    private val notificationManager get() = activity.getSystemService(NotificationManager::class.java)!!

    /**
     * Each push sets up a new service instance.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(PushMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("123456789012@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** Firebase answers on its own threads: waits (up to 5 s) until the page has had event [name]. */
    private fun awaitEvent(name: String): JsonObject {
        // Up to 500 tries 10 ms apart, with idle() after each so main-thread work queued from
        // Firebase threads runs; after that, single() fails if nothing arrived.
        repeat(500) {
            events(name).firstOrNull()?.let { return it }
            Thread.sleep(10)
            idle()
        }
        return events(name).single()
    }

    /** The user answers the permission request the app started. */
    private fun answerPermission(granted: Boolean) {
        // The permission request arrives as an activity started for result, whose intent lists the
        // permission names asked for.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granting also updates the shadow application, so later checks see the permission as
        // held.
        if (granted) shadowOf(activity.application).grantPermissions(*names)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The answer is RESULT_OK plus the names and one result per name, in the extras the
        // permission request reads.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        idle()
    }

    @Test
    fun sendSmsSendsEveryPartAndReportsSent() {
        // 200 characters is more than one SMS part, so the message goes out as two parts.
        ui.sendSms("{'id': '7', 'phoneNumber': '600100200', 'message': '${"a".repeat(200)}'}")
        idle()
        answerPermission(true)
        val sent = smsManager.lastSentMultipartTextMessageParams
        assertEquals("600100200", sent.destinationAddress)
        assertEquals(2, sent.parts.size)
        sent.sentIntents[0].send(activity, Activity.RESULT_OK, null)
        idle()
        // After only the first part's sent intent, the page has no event yet; it is told once
        // every part has reported.
        assertTrue(events("sendSms").isEmpty())
        sent.sentIntents[1].send(activity, Activity.RESULT_OK, null)
        idle()
        val event = events("sendSms").single()
        assertEquals("7" to "true", event["id"].asString to event["sent"].asString)
    }

    @Test
    fun refusedPermissionOrFailedPartReportsTheError() {
        ui.sendSms("{'id': '8', 'phoneNumber': '600100200', 'message': 'test'}")
        idle()
        // Request 8 is refused its permission; request 9 gets it but its first part fails, and
        // both report the same error.
        answerPermission(false)
        ui.sendSms("{'id': '9', 'phoneNumber': '600100200', 'message': 'test'}")
        idle()
        answerPermission(true)
        smsManager.lastSentMultipartTextMessageParams.sentIntents[0].send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null)
        idle()
        val error = activity.getString(R.string.cannot_send_sms_message)
        assertEquals(listOf("8" to error, "9" to error), events("sendSms").map { it["id"].asString to it["error"].asString })
    }

    @Test
    fun newTokenIsTheOneGetPushTokenReturns() {
        // The token passed to onNewToken is what ui.getPushToken returns.
        Robolectric.setupService(PushMessagingService::class.java).onNewToken("token-1")
        assertEquals("token-1", ui.getPushToken())
    }

    @Test
    fun notificationMessageIsShownAndItsTapRunsTheClickAction() {
        // A NOTIFICATION push posts a notification from title and description and keeps
        // clickAction to run when it is tapped.
        push("type" to "NOTIFICATION", "title" to "Nowe zlecenie", "description" to "Zlecenie 12", "clickAction" to "openOrder(12);")
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Nowe zlecenie", shadowOf(notification).contentTitle)
        assertEquals("Zlecenie 12", shadowOf(notification).contentText)
        assertEquals(activity.getString(R.string.notification_channel_caption),
            notificationManager.getNotificationChannel(notification.channelId).name)
        // The tap is replayed by delivering the notification's saved intent to the running
        // activity.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntents.last())
        idle()
        assertEquals("openOrder(12);", scripts().last())
    }

    @Test
    fun smsMessageIsSent() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.SEND_SMS)
        // SEND_SMS is granted first, so the SMS_MESSAGE push sends without a permission request.
        push("type" to "SMS_MESSAGE", "id" to "10", "phoneNumber" to "600100200", "message" to "test")
        idle()
        assertEquals(listOf("test"), smsManager.lastSentMultipartTextMessageParams.parts)
    }

    @Test
    fun aTopicCallThatFailsIsReportedToThePage() {
        ui.subscribeToPushTopic("cloud id")
        ui.unsubscribeFromPushTopic("cloud id")
        // The test expects subscribe to answer with the topic in path, and unsubscribe to answer
        // with an error starting with Invalid topic name.
        assertEquals("cloud id", awaitEvent("subscribeToPushTopic")["path"].asString)
        assertTrue(awaitEvent("unsubscribeFromPushTopic")["error"].asString.startsWith("Invalid topic name"))
    }

    @Test
    fun onLoggedInAsksToShowNotifications() {
        ui.onLoggedIn()
        idle()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        answerPermission(false)
        // Refusing POST_NOTIFICATIONS shows the notifications_blocked toast.
        assertEquals(activity.getString(R.string.notifications_blocked), ShadowToast.getTextOfLatestToast())
    }
}
