/*
 * Holds a placement callback that places nothing when invoked.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyPlacementBlock : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
    }
}
