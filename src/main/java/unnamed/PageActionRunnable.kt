/*
 * Runs one of four page actions for a WebViewFragmentBase, chosen by kind. Kind 0 hides the error
 * and loading UI and stops the refresh icon animation. Kind 1 shows the loading indicator and
 * reloads the web view. Kind 2 blocks its thread for two seconds, then posts kind 3 to the UI
 * thread. Any other kind calls the fragment's reload.
 */
package unnamed

import android.view.Menu
import android.view.View
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.helpers.MenuItemHelper
import pl.brilanex.asystentui.ui.WebViewFragmentBase

class PageActionRunnable(
    private val fragment: WebViewFragmentBase,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The error views are reset only when no error is flagged. If an error is flagged,
                // they stay as they are while the progress bar and refresh animation still stop.
                if (!this@PageActionRunnable.fragment.hasError) {
                    this@PageActionRunnable.fragment.tryAgainLayout.visibility = View.GONE
                    this@PageActionRunnable.fragment.offlineIndicator.visibility = View.GONE
                    this@PageActionRunnable.fragment.offlineIndicator.isActivated = false
                    this@PageActionRunnable.fragment.errorMessage.visibility = View.GONE
                    this@PageActionRunnable.fragment.errorMessage.text = ""
                    this@PageActionRunnable.fragment.appVersion.visibility = View.GONE
                    this@PageActionRunnable.fragment.systemVersion.visibility = View.GONE
                }
                // The progress bar and menu may be null. The safe calls skip them if they are.
                this@PageActionRunnable.fragment.progressBar?.visibility = View.GONE
                val menu: Menu? = this@PageActionRunnable.fragment.menu
                menu?.findItem(R.id.action_refresh)?.let { item ->
                    MenuItemHelper.stopAnimation(item)
                }
            }
            1 -> {
                this@PageActionRunnable.fragment.startLoadingIndicator()
                this@PageActionRunnable.fragment.webView.reload()
            }
            2 -> {
                // This sleep blocks the calling thread, so kind 2 belongs on a background thread.
                // The follow-up goes to the UI thread as kind 3, which takes the else branch and
                // reloads the fragment.
                Thread.sleep(2000L)
                this@PageActionRunnable.fragment.mainActivity.runOnUiThread(
                    PageActionRunnable(this@PageActionRunnable.fragment, 3)
                )
            }
            else -> this@PageActionRunnable.fragment.reload()
        }
    }
}
