package unnamed

import android.widget.Toast
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI

/** Error reports of the merged callbacks; the caller stops after reporting. */
object ErrorUtils {
    /** The code scanner got a format it has no analyzer for: the user sees the scanner error. */
    @JvmStatic
    fun reportError() {
        // The toast is shown with UI.context rather than an activity, so callers need none.
        Toast.makeText(UI.context, R.string.scanner_error, Toast.LENGTH_LONG).show()
    }
}
