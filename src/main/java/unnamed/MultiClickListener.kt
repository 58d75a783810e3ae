package unnamed

import android.view.MenuItem
import android.view.View
import kotlin.jvm.internal.Ref
import pl.brilanex.asystentui.ui.WebViewFragmentBase

class MultiClickListener<T : Any, U : Any>(private val type: Int, private val first: T, private val second: U) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The type code fixes which casts apply to first and second; a mismatched pair throws
        // ClassCastException on click.
        when (type) {
            else -> {
                val fragment = first as WebViewFragmentBase
                val item = (second as Ref.ObjectRef<MenuItem>).element

                // The menu item is read at click time from the shared reference; it must be set by
                // then or this throws.
                fragment.onOptionsItemSelected(item!!)
            }
        }
    }
}
