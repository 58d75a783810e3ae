package unnamed

import android.view.View
import pl.brilanex.asystentui.ui.home.HomeFragment

/** Shows the page's load [progress] on the fragment's progress bar; [kind] 10 is the page load. */
class ProgressRunnable(
    private val fragment: HomeFragment,
    private val progress: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // No bar means nothing to show, and the run ends here.
        val progressBar = fragment.progressBar ?: return
        progressBar.progress = progress
        // At 100 the bar hides; a value of 40, for example, shows it.
        progressBar.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }
}
