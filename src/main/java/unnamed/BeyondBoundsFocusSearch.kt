package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.`searchChildren-4C6V_qg`
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.requireOwner

class BeyondBoundsFocusSearch(
    private val initialFocusNode: FocusTargetNode,
    private val searchNode: FocusTargetNode,
    private val bounds: Rect,
    private val searchDirection: Int,   // focus direction
    private val callback: (FocusTargetNode) -> Boolean
) : Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean?> {

    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val activeNode =
            searchNode.requireOwner().focusOwner.activeFocusTargetNode
        // Compared by identity: a different active node means the search no longer applies.
        if (initialFocusNode !== activeNode) {
            // Focus has changed elsewhere. Cancel the beyond bounds search.
            return true
        }

        // Searches only within searchNode's children, limited to bounds and direction.
        val foundNode = `searchChildren-4C6V_qg`(
                searchNode,
                bounds,
                searchDirection,
            callback)
        // No suitable child was found.
        if (!foundNode && scope.hasMoreContent) {
            // More content may follow, so keep searching.
            return null
        }
        // Either a node was found or there is no more content in this scope; this ends the search.
        return foundNode
    }
}
