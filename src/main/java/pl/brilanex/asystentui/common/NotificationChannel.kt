/*
 * Posts a system notification built from a NotificationJson. On Android O and above it first makes
 * sure the app's channel exists. It then wraps a MainActivity intent carrying the click action in
 * a back-stack pending intent, and shows the notification under a time-derived id.
 */
package pl.brilanex.asystentui.common

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.json.NotificationJson

/**
 * Used both to create the channel and to build the notification, so the two must match for the
 * notification to appear on Android O and above.
 */
const val NOTIFICATION_CHANNEL_ID = "pl.brilanex.asystentui.channel"

class NotificationChannel {

    companion object {

        /**
         * Shows [notificationJson]: its title, description, count and colour; a tap opens
         * MainActivity, which runs its clickAction on the page.
         */
        fun sendNotification(context: Context, notificationJson: NotificationJson) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26. Creation is skipped when one with this id
                // already exists, so its caption and importance are set only the first time.
                val channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)
                if (channel == null) {
                    notificationManager.createNotificationChannel(
                        android.app.NotificationChannel(
                            NOTIFICATION_CHANNEL_ID,
                            context.getString(R.string.notification_channel_caption),
                            NotificationManager.IMPORTANCE_DEFAULT,
                        ),
                    )
                }
            }

            // Add intent to launch app when clicking notification.
            val intent = MainActivity.newIntent(context.applicationContext)
                .putExtra(IntentExtras.NOTIFICATION_CLICK_ACTION, notificationJson.clickAction)
            // Adds the parent activities declared for MainActivity in the manifest, so Back from
            // the opened screen follows that hierarchy. FLAG_IMMUTABLE keeps the extras fixed.
            val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(MainActivity::class.java)
                .addNextIntent(intent).getPendingIntent(
                    getUniqueId(),
                    PendingIntent.FLAG_IMMUTABLE,
                )

            // Define how notification looks like.
            val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationJson.title)
                .setContentText(notificationJson.description)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            // Count and colour are optional. An unparsable colour string makes Color.parseColor
            // throw before anything is posted.
            notificationJson.notificationCount?.let { builder.setNumber(it) }
            notificationJson.color?.let { builder.setColor(Color.parseColor(it)) }
            val notification: Notification = builder.build()

            // Show created notification.
            notificationManager.notify(getUniqueId(), notification)
        }

        /**
         * Generates unique identifier based on current time.
         */
        private fun getUniqueId(): Int {
            // Keeps the last four digits of the millisecond clock, so ids fall in 0..9999; for
            // example, 123456789 gives 6789.
            val now: Long = System.currentTimeMillis() % 10000L
            return now.toInt()
        }

    }

}
