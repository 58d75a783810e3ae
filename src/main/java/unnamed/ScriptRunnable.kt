package unnamed

import android.view.View
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.helpers.MenuItemHelper
import pl.brilanex.asystentui.ui.WebViewFragmentBase

/**
 * Kind 0 runs [text] as a script in the page; kind 1 shows the error page with [text] as the
 * message and, when the device is offline, retries the page until it loads.
 */
class ScriptRunnable(
    private val fragment: WebViewFragmentBase,
    private val text: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // The null callback means the script's result is dropped.
            0 -> fragment.webView.evaluateJavascript(text, null)
            else -> {
                // Read once, so the message, the indicator and the retry all agree.
                val online = UI.isOnline()
                fragment.tryAgainLayout.visibility = View.VISIBLE
                // When offline, the disconnected message replaces [text].
                fragment.errorMessage.text = if (online) text else fragment.getString(R.string.internet_disconnected)
                fragment.errorMessage.visibility = View.VISIBLE
                fragment.appVersion.visibility = View.VISIBLE
                fragment.systemVersion.visibility = View.VISIBLE
                fragment.offlineIndicator.visibility = if (online) View.GONE else View.VISIBLE
                fragment.offlineIndicator.isActivated = !online
                fragment.progressBar?.visibility = View.GONE
                fragment.menu?.findItem(R.id.action_refresh)?.let { MenuItemHelper.stopAnimation(it) }
                if (!online) {
                    // Runs only when offline, on a new thread so the UI thread is not blocked;
                    // each offline run starts another one.
                    Thread(PageActionRunnable(fragment, 2)).start()
                }
            }
        }
    }
}
