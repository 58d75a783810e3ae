/*
 * One click listener serves three targets, chosen by the type code. Code 0 reports a color picker
 * item's color, and 1 reports a filter item's selection. Any other code forwards a held menu item
 * to a fragment's options handler. Both generic arguments are cast according to the code, so a
 * mismatched pairing throws ClassCastException on click.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import kotlin.jvm.internal.Ref
import pl.brilanex.asystentui.ui.WebViewFragmentBase
import pl.brilanex.asystentui.ui.picture_editor.ColorPickerAdapter
import pl.brilanex.asystentui.ui.picture_editor.filters.FilterViewAdapter

class MultiClickListener<T : Any, U : Any>(private val type: Int, private val first: T, private val second: U) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = first as ColorPickerAdapter
                val holder = second as ColorPickerAdapter.ViewHolder

                adapter.onColorPickerClickListener.onColorPickerClickListener(adapter.colorPickerColors[holder.adapterPosition])
            }
            1 -> {
                val adapter = first as FilterViewAdapter
                val holder = second as FilterViewAdapter.ViewHolder

                adapter.filterListener.onFilterSelected(adapter.mPairList[holder.layoutPosition].second)
            }
            else -> {
                val fragment = first as WebViewFragmentBase
                // The item is read from the shared reference at click time; a null element throws
                // at the !! below.
                val item = (second as Ref.ObjectRef<MenuItem>).element

                fragment.onOptionsItemSelected(item!!)
            }
        }
    }
}
