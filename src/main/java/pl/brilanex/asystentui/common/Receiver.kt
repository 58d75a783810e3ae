/*
 * Wraps a lambda in an anonymous BroadcastReceiver, so callers can register a receiver without
 * declaring a subclass; each onReceive passes context and intent straight to the lambda.
 */
package pl.brilanex.asystentui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class Receiver {
    companion object {
        fun receive(callback: (context: Context, intent: Intent) -> Unit): BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    callback(context, intent)
                }

            }
    }
}
