/*
 * Records in ref the last visited hover icon node with overrideDescendants and w both true;
 * returns true for every node.
 */
package unnamed

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import kotlin.jvm.internal.Ref

class HoverNodeCapture(
    val ref: Ref.ObjectRef<HoverIconModifierNode?>,
) : (Any?) -> Boolean {
    override fun invoke(node: Any?): Boolean {
        val it = node as HoverIconModifierNode
        if (it.overrideDescendants && it.w) {
            ref.element = it
        }
        return true
    }
}
