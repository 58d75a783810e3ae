/*
 * Process-wide slot for one pending WebView Message, read and cleared by ChildBrowserActivity.
 */
package pl.brilanex.asystentui.ui.child_browser

import android.os.Message

object WebViewMessageHandler {
    var resultMsg: Message? = null
}
