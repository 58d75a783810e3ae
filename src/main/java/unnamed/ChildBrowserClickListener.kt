/*
 * Handles the two buttons of ChildBrowserActivity by kind: 0 prints the WebView's page, and any
 * other kind cancels and closes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.print.PrintManager
import android.view.View
import pl.brilanex.asystentui.ui.child_browser.ChildBrowserActivity

/** Print preview buttons: kind 0 prints the window's page through Android's print service, 1 closes it. */
class ChildBrowserClickListener(private val activity: ChildBrowserActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The title falls back from the intent extra to the page title to an empty string;
                // the same title names both the print job and its adapter.
                val title = activity.intent.getStringExtra("title") ?: activity.webView.title ?: ""
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(title, activity.webView.createPrintDocumentAdapter(title), null)
                // RESULT_OK is set once the job is handed over, but the activity stays open.
                activity.setResult(Activity.RESULT_OK)
            }
            else -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
