package unnamed

import android.content.DialogInterface
import pl.brilanex.asystentui.MainActivity

/** Confirms the exit dialog: kind 0 closes [activity]. */
class DialogPositiveListener(private val activity: MainActivity, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The activity finishes for every kind and every button index.
        activity.finish()
    }
}
