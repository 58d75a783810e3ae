package unnamed

import android.view.View
import pl.brilanex.asystentui.ui.home.HomeFragment

/**
 * Kind 1 shows or hides the console, 2 lists a new console message at the top, 3 shows that a
 * page started loading.
 */
class ConsoleRunnable(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                fragment.consoleEnabled = !fragment.consoleEnabled
                fragment.consoleContainer.visibility = if (fragment.consoleEnabled) View.VISIBLE else View.GONE
            }
            2 -> {
                // New messages go in at index 0, so the newest is listed first and scrolled to.
                fragment.consoleAdapter.notifyItemInserted(0)
                fragment.consoleList.scrollToPosition(0)
            }
            else -> {
                // Every kind other than 1 and 2 lands here. The progress bar may be null.
                fragment.progressBar?.visibility = View.VISIBLE
                fragment.startLoadingIndicator()
            }
        }
    }
}
