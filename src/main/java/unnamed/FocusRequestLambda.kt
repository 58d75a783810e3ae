/*
 * Serves as a one-argument callback whose kind picks the test: a View id match or a focus request
 * on a FocusTargetNode.
 */
package unnamed

import android.view.View
import androidx.compose.ui.focus.FocusTargetNode

class FocusRequestLambda(
    private val targetId: Int,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            // The cast depends on kind, so an item of the other type throws ClassCastException.
            2 -> (item as View).id == targetId
            else -> (item as FocusTargetNode).requestFocus_3ESFkO8(targetId)
        }
    }
}
